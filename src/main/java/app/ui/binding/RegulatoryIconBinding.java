/*
 * Inflates a footer layout holding one required ImageView under a LinearLayout root, and exposes
 * that image as a final field. inflate delegates to bind, which either returns a complete binding
 * or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} for {@code R.layout.footer_regulatory_icon_container}.
 */
public final class RegulatoryIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id imgViewRegulatoryIcon; it cannot be null once construction succeeds, because
   * bind checks it first.
   */
  @NonNull
  public final ImageView imgViewRegulatoryIcon;

  private RegulatoryIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewRegulatoryIcon) {
    this.rootView = rootView;
    this.imgViewRegulatoryIcon = imgViewRegulatoryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulatoryIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulatoryIconBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. addView attaches the root when
    // attachToParent is true and throws on a null parent.
    View root = inflater.inflate(LayoutIds.footer_regulatory_icon_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulatoryIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imgViewRegulatoryIcon;
      ImageView imgViewRegulatoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRegulatoryIcon == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new RegulatoryIconBinding((LinearLayout) rootView, imgViewRegulatoryIcon);
    }
    // There is only one lookup, so the message always names imgViewRegulatoryIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
