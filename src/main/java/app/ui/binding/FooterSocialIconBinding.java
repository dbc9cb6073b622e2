/*
 * Binds the footer_social_icon_container layout, exposing an icon image, a label and two
 * LinearLayout containers. The outer container is not looked up. bind casts the root to
 * LinearLayout and stores that same object both as socialLinkOuterContainer and as the value
 * getRoot returns. The image, inner container and text are found by ID in that order, and the
 * first missing one ends the lookup with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class FooterSocialIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewSocialIcon;

  /**
   * Found by ID beneath the root, unlike the outer container.
   */
  @NonNull
  public final LinearLayout socialLinkInnerContainer;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout socialLinkOuterContainer;

  @NonNull
  public final TextView txtViewSocialIcon;

  private FooterSocialIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewSocialIcon, @NonNull LinearLayout socialLinkInnerContainer,
      @NonNull LinearLayout socialLinkOuterContainer, @NonNull TextView txtViewSocialIcon) {
    this.rootView = rootView;
    this.imgViewSocialIcon = imgViewSocialIcon;
    this.socialLinkInnerContainer = socialLinkInnerContainer;
    this.socialLinkOuterContainer = socialLinkOuterContainer;
    this.txtViewSocialIcon = txtViewSocialIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSocialIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSocialIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever layout this constant points at must provide a LinearLayout root and the
    // imgViewSocialIcon, socialLinkInnerContainer and txtViewSocialIcon IDs, or bind throws.
    View root = inflater.inflate(LayoutIds.footer_social_icon_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSocialIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imgViewSocialIcon;
      ImageView imgViewSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSocialIcon == null) {
        break missingId;
      }

      id = ViewIds.socialLinkInnerContainer;
      LinearLayout socialLinkInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkInnerContainer == null) {
        break missingId;
      }

      // The root view itself is the outer container
      LinearLayout socialLinkOuterContainer = (LinearLayout) rootView;

      id = ViewIds.txtViewSocialIcon;
      TextView txtViewSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSocialIcon == null) {
        break missingId;
      }

      return new FooterSocialIconBinding((LinearLayout) rootView, imgViewSocialIcon,
          socialLinkInnerContainer, socialLinkOuterContainer, txtViewSocialIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
