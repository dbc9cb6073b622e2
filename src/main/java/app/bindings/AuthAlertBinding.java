/*
 * Binds the views of the auth_alert layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the button and two text views by id
 * and throws with the missing view's resource name if any is absent. The root also serves as
 * wrapperLayout, so both fields point at the same RelativeLayout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.orchestrator.auth.ui.views.LoadingButton;
import com.calbeza.orchestrator.OrchestratorIds;
import com.calbeza.orchestrator.OrchestratorLayouts;

/**
 * A {@link View} binding class for {@code auth_alert.xml}.
 */
@SuppressWarnings ("all")
public final class AuthAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingButton btnOK;

  @NonNull
  public final TextView txtViewHeader;

  @NonNull
  public final TextView txtViewTxt;

  @NonNull
  public final RelativeLayout wrapperLayout;

  // Private so instances only come from bind, which has already found every child view.
  private AuthAlertBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LoadingButton btnOK, @NonNull final TextView txtViewHeader,
      @NonNull final TextView txtViewTxt, @NonNull final RelativeLayout wrapperLayout) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.txtViewHeader = txtViewHeader;
    this.txtViewTxt = txtViewTxt;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthAlertBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthAlertBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterward, so parent only
    // supplies layout params here; passing true with a null parent throws NullPointerException at
    // addView.
    final View root = inflater.inflate(OrchestratorLayouts.auth_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthAlertBinding bind(@NonNull final View rootView) {
    // On the first missing view, break out with its id left in {@code id}.
    int id;
    missingId: {
      id = OrchestratorIds.btnOK;
      final LoadingButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = OrchestratorIds.txtView_header;
      final TextView txtViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtViewHeader == null) {
        break missingId;
      }

      id = OrchestratorIds.txtView_txt;
      final TextView txtViewTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTxt == null) {
        break missingId;
      }

      // The layout root itself is the wrapper, so this cast and the one below throw
      // ClassCastException if the root is not a RelativeLayout.
      final RelativeLayout wrapperLayout = (RelativeLayout) rootView;

      return new AuthAlertBinding((RelativeLayout) rootView, btnOK, txtViewHeader, txtViewTxt,
          wrapperLayout);
    }
    // Reached only through a break; getResourceName turns the saved id into its package:type/entry
    // name for the message. For example, a missing header yields the name of txtView_header.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
