/*
 * Binds the confirmation dialog layout: a title and a message text view, a negative button, a
 * positive loading button and a wrapper layout. bind looks these five up in order under the root,
 * stops at the first missing one, and throws with its resource name. Otherwise the private
 * constructor stores all five in final fields next to the root. The inflate overloads only create
 * the view tree and hand its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonNegative;

  /**
   * Typed as the custom LoadingButton rather than AppCompatButton like the negative button, so
   * code driving the two buttons must use their distinct types.
   */
  @NonNull
  public final LoadingButton buttonPositive;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final RelativeLayout wrapperLayout;

  private ConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonNegative, @NonNull LoadingButton buttonPositive,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle,
      @NonNull RelativeLayout wrapperLayout) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params, and the
    // manual addView keeps bind working on the dialog root rather than the parent.
    View root = inflater.inflate(LayoutIds.confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.buttonNegative;
      AppCompatButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = ViewIds.buttonPositive;
      LoadingButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = ViewIds.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The ID constant is snake case, unlike the field and the other IDs, and the lookup uses the
      // constant exactly as written.
      id = ViewIds.wrapper_layout;
      RelativeLayout wrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ConfirmationDialogBinding((LinearLayout) rootView, buttonNegative, buttonPositive,
          textViewMessage, textViewTitle, wrapperLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
