/*
 * Binds a dialog layout with title and message text, a LinearLayout group and two buttons, all
 * under a LinearLayout root. inflate turns the layout into a view tree and passes its root to
 * bind. bind looks up the five children in order and builds the binding only if every one is
 * found. It looks up the same button, message and title ids as CustomisableCloseDialogBinding, and
 * differs only in the extra group lookup.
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

public final class WithholdingTaxDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonNegative;

  @NonNull
  public final AppCompatButton buttonPositive;

  /**
   * group1 is a child found by id, unlike the root, and must be a LinearLayout or the assignment
   * from the lookup fails.
   */
  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private WithholdingTaxDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonNegative, @NonNull AppCompatButton buttonPositive,
      @NonNull LinearLayout group1, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.group1 = group1;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithholdingTaxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the root unattached; addView attaches it when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static WithholdingTaxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.withholding_tax_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * group1 is checked third, between the buttons and the texts. For instance, if group1 and
   * titleText are both absent, the message names group1's resource.
   */
  @NonNull
  public static WithholdingTaxDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.buttonNegative;
      AppCompatButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = ViewIds.buttonPositive;
      AppCompatButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = ViewIds.group1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WithholdingTaxDialogBinding((LinearLayout) rootView, buttonNegative, buttonPositive,
          group1, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
