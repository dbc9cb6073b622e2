/*
 * Binds the slots_spain_session_end_dialog layout: a LinearLayout root holding two
 * AppCompatButtons, a TextView and an inner LinearLayout named group1. bind resolves them in the
 * order continue button, end button, text, group1. The first one not found breaks out with its ID
 * kept in id, and the block then throws a NullPointerException naming it. If all four are found,
 * the root is cast to LinearLayout and the holder is built with them in the constructor's order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class SlotsSpainSessionEndDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton continuePlayingButton;

  @NonNull
  public final AppCompatButton endSessionButton;

  @NonNull
  public final TextView endSessionTextView;

  /**
   * A LinearLayout found by ID under the root, held separately from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout group1;

  private SlotsSpainSessionEndDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton continuePlayingButton, @NonNull AppCompatButton endSessionButton,
      @NonNull TextView endSessionTextView, @NonNull LinearLayout group1) {
    this.rootView = rootView;
    this.continuePlayingButton = continuePlayingButton;
    this.endSessionButton = endSessionButton;
    this.endSessionTextView = endSessionTextView;
    this.group1 = group1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotsSpainSessionEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it a parent, so the user of this binding must add
    // getRoot() to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsSpainSessionEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.slots_spain_session_end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsSpainSessionEndDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both buttons share the AppCompatButton type. Swapping the two ID constants would still
      // compile, but each field would then point at the other button.
      id = ViewIds.continuePlayingButton;
      AppCompatButton continuePlayingButton = ViewBindings.findChildViewById(rootView, id);
      if (continuePlayingButton == null) {
        break missingId;
      }

      id = ViewIds.endSessionButton;
      AppCompatButton endSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (endSessionButton == null) {
        break missingId;
      }

      id = ViewIds.endSessionTextView;
      TextView endSessionTextView = ViewBindings.findChildViewById(rootView, id);
      if (endSessionTextView == null) {
        break missingId;
      }

      id = ViewIds.group1;
      // group1 is the last check, so bind fails here if the layout lacks it even when every other
      // view is present.
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      return new SlotsSpainSessionEndDialogBinding((LinearLayout) rootView, continuePlayingButton,
          endSessionButton, endSessionTextView, group1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
