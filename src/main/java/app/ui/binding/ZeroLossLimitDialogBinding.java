/*
 * Binds a ConstraintLayout-rooted dialog layout to its continue button, close image and text view.
 * bind looks the three ids up in order and throws a NullPointerException naming the first one it
 * cannot find; otherwise it returns an instance whose fields never change. Both inflate overloads
 * inflate the layout and then hand the new root to bind, attaching it to a parent only when asked.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * An immutable binding class for a View.
 *  Instances of this class guarantee that their {@link #rootView} are non-null.
*/
public final class ZeroLossLimitDialogBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonContinue;

  /**
   * Declared as ImageView, so the close control in the layout must be an ImageView or a subclass,
   * or bind fails with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView closeBtn;

  @androidx.annotation.NonNull
  public final TextView txtViewZeroLost;

  /**
   * Returned by getRoot; must be a ConstraintLayout because bind casts to that type.
   */
  private final @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView;

  private ZeroLossLimitDialogBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatButton buttonContinue, @androidx.annotation.NonNull ImageView closeBtn,
      @androidx.annotation.NonNull TextView txtViewZeroLost
  ) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.closeBtn = closeBtn;
    this.txtViewZeroLost = txtViewZeroLost;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ZeroLossLimitDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go continue button, close image, text; for example, a layout lacking only the text
    // view fails on the third check and the message names txtViewZeroLost's id.
    missingId: {
      id = ViewIds.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = ViewIds.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.txtViewZeroLost;
      TextView txtViewZeroLost = ViewBindings.findChildViewById(rootView, id);
      if (txtViewZeroLost == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after every child was found.
      return new ZeroLossLimitDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          buttonContinue, closeBtn, txtViewZeroLost);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ZeroLossLimitDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ZeroLossLimitDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the dialog's root, not parent; attaching, if
    // requested, follows and needs a non-null parent.
    android.view.View root = inflater.inflate(com.calbeza.component.LayoutIds.zero_loss_limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
