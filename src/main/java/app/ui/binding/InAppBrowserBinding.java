/*
 * Inflates an in-app browser layout and binds a close ImageView, a top bar LinearLayout, a title
 * TextView and an included web view section. The web view section is bound as a nested
 * WebviewScreenBinding, so its own children are resolved by that class's bind rather than here.
 * Both inflate overloads end in bind, which throws when any of the four required views is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} for {@code R.layout.inappbrowser_layout}.
 */
public final class InAppBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageButtonClose;

  @NonNull
  public final LinearLayout lnLayoutTopNavBar;

  @NonNull
  public final TextView txtViewTitleInAppBrowser;

  /**
   * A nested binding whose root is the view with id web_view_layout, rather than a view itself.
   */
  @NonNull
  public final WebviewScreenBinding webViewLayout;

  private InAppBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageButtonClose, @NonNull LinearLayout lnLayoutTopNavBar,
      @NonNull TextView txtViewTitleInAppBrowser, @NonNull WebviewScreenBinding webViewLayout) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.lnLayoutTopNavBar = lnLayoutTopNavBar;
    this.txtViewTitleInAppBrowser = txtViewTitleInAppBrowser;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call guarded
    // by attachToParent.
    View root = inflater.inflate(LayoutIds.inappbrowser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imageButtonClose;
      ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = ViewIds.lnLayoutTopNavBar;
      LinearLayout lnLayoutTopNavBar = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutTopNavBar == null) {
        break missingId;
      }

      id = ViewIds.txtViewTitleInAppBrowser;
      TextView txtViewTitleInAppBrowser = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTitleInAppBrowser == null) {
        break missingId;
      }

      id = ViewIds.web_view_layout;
      // Fetched as a plain View because it is only handed on as the root for the nested binding.
      View webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }
      // Runs only after the web_view_layout view is found. Any exception from
      // WebviewScreenBinding.bind propagates out of this call rather than through the missingId
      // path below.
      WebviewScreenBinding binding_webViewLayout = WebviewScreenBinding.bind(webViewLayout);

      return new InAppBrowserBinding((LinearLayout) rootView, imageButtonClose, lnLayoutTopNavBar,
          txtViewTitleInAppBrowser, binding_webViewLayout);
    }
    // id still holds the last id tried, so the message names whichever of the four lookups failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
