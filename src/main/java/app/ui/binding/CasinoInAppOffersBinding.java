/*
 * Inflates or wraps the in-app offers layout and holds typed references to its top bar, its back
 * and close images, its title text and an embedded web view section. Both inflate overloads hand
 * the root to bind. bind finds each child by id, binds the web view section through
 * WebviewScreenBinding, and only then calls the private constructor. Every field is final and set
 * once, so an instance reflects the view tree as it was when bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.R;

public final class CasinoInAppOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout casinoInAppOffersTopBar;

  @NonNull
  public final ImageView imageButtonBack;

  @NonNull
  public final ImageView imageButtonClose;

  @NonNull
  public final TextView txtViewTitleInAppBrowser;

  /**
   * Holds the nested section's own binding, not the raw view found under R.id.webviewLayout.
   */
  @NonNull
  public final WebviewScreenBinding webviewLayout;

  private CasinoInAppOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout casinoInAppOffersTopBar, @NonNull ImageView imageButtonBack,
      @NonNull ImageView imageButtonClose, @NonNull TextView txtViewTitleInAppBrowser,
      @NonNull WebviewScreenBinding webviewLayout) {
    this.rootView = rootView;
    this.casinoInAppOffersTopBar = casinoInAppOffersTopBar;
    this.imageButtonBack = imageButtonBack;
    this.imageButtonClose = imageButtonClose;
    this.txtViewTitleInAppBrowser = txtViewTitleInAppBrowser;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoInAppOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout's layout_ attributes are not resolved against any
    // container and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoInAppOffersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done below by hand. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.casino_inapp_offers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoInAppOffersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.casinoInAppOffersTopBar;
      LinearLayout casinoInAppOffersTopBar = ViewBindings.findChildViewById(rootView, id);
      if (casinoInAppOffersTopBar == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageView imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.txtViewTitleInAppBrowser;
      TextView txtViewTitleInAppBrowser = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTitleInAppBrowser == null) {
        break missingId;
      }

      id = R.id.webviewLayout;
      View webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }
      // The found view is handed to the nested binding class, and that binding, not the view, is
      // stored in the new instance.
      WebviewScreenBinding binding_webviewLayout = WebviewScreenBinding.bind(webviewLayout);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new CasinoInAppOffersBinding((ConstraintLayout) rootView, casinoInAppOffersTopBar,
          imageButtonBack, imageButtonClose, txtViewTitleInAppBrowser, binding_webviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
