/*
 * Binds a confirmation dialog layout with a header, a body text, a plain negative button and a
 * LoadingButton as the positive button, all under a LinearLayout root. inflate builds the tree,
 * and bind resolves the four children in order, throwing with the first absent view's name.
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
import com.calbeza.component.widgets.LoadingButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyOffersCancelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  /**
   * Typed as LoadingButton, so the generic lookup result is cast to that type on assignment. A
   * view with this id of another class would fail there with ClassCastException.
   */
  @NonNull
  public final LoadingButton btnPositive;

  @NonNull
  public final TextView txtViewHeader;

  @NonNull
  public final TextView txtViewTxt;

  private MyOffersCancelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull LoadingButton btnPositive,
      @NonNull TextView txtViewHeader, @NonNull TextView txtViewTxt) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.txtViewHeader = txtViewHeader;
    this.txtViewTxt = txtViewTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; addView attaches afterwards when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static MyOffersCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.myoffers_cancel_action_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is negative button, positive button, header, then text. The labelled break skips the
   * constructor, so a partially found set never becomes a binding.
   */
  @NonNull
  public static MyOffersCancelDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.btnNegative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ViewIds.btnPositive;
      LoadingButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.txtView_header;
      TextView txtViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtViewHeader == null) {
        break missingId;
      }

      id = ViewIds.txtView_txt;
      TextView txtViewTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new MyOffersCancelDialogBinding((LinearLayout) rootView, btnNegative, btnPositive,
          txtViewHeader, txtViewTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
