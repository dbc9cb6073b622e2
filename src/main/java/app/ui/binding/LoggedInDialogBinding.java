/*
 * Binds a dialog layout with continue and deposit buttons and four text views, including a header,
 * a header value and a balance, under a LinearLayout root. inflate creates the view tree from the
 * layout id and passes its root to bind, which resolves all six children before building the
 * object. Each field is final and non-null, so a binding either exists with every view present or
 * is never created.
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

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoggedInDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final AppCompatButton buttonDeposit;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewHeaderValue;

  private LoggedInDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull AppCompatButton buttonDeposit,
      @NonNull TextView textView3, @NonNull TextView textViewBalance,
      @NonNull TextView textViewHeader, @NonNull TextView textViewHeaderValue) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonDeposit = buttonDeposit;
    this.textView3 = textView3;
    this.textViewBalance = textViewBalance;
    this.textViewHeader = textViewHeader;
    this.textViewHeaderValue = textViewHeaderValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggedInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not asked to attach, so it returns the dialog root itself. When attachToParent
   * is true the root is added to parent afterwards, and parent must then be non-null.
   */
  @NonNull
  public static LoggedInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.logged_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in the order the fields are declared, and the first null breaks out with
   * id holding that view's id. For example, if textView3 and textViewHeader are both absent, the
   * third lookup breaks and the message names only textView3's resource.
   */
  @NonNull
  public static LoggedInDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = ViewIds.buttonDeposit;
      AppCompatButton buttonDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeposit == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = ViewIds.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = ViewIds.textViewHeaderValue;
      TextView textViewHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderValue == null) {
        break missingId;
      }

      return new LoggedInDialogBinding((LinearLayout) rootView, buttonContinue, buttonDeposit,
          textView3, textViewBalance, textViewHeader, textViewHeaderValue);
    }
    // The name comes from the root's resources, so an id those resources do not know makes
    // getResourceName throw before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
