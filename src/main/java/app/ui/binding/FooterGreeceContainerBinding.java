/*
 * Binds the footer_greece_container layout: two border views, an image and a text, under a
 * ConstraintLayout root. inflate produces the tree and hands it to bind, which checks all four
 * children in turn and constructs the immutable holder only when none is missing. The border
 * fields are typed as plain View, so whatever widget class carries those ids is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterGreeceContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so no cast narrows it; only presence by id is required.
   */
  @NonNull
  public final View bottomBorderView;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View topBorderView;

  private FooterGreeceContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBorderView, @NonNull ImageView footerImage,
      @NonNull TextView footerText, @NonNull View topBorderView) {
    this.rootView = rootView;
    this.bottomBorderView = bottomBorderView;
    this.footerImage = footerImage;
    this.footerText = footerText;
    this.topBorderView = topBorderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterGreeceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterGreeceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent, if non-null, only
    // shapes its LayoutParams.
    View root = inflater.inflate(LayoutIds.footer_greece_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterGreeceContainerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.bottomBorderView;
      View bottomBorderView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorderView == null) {
        break missingId;
      }

      id = ViewIds.footerImage;
      // Assigning to ImageView inserts a cast, so a view with this id of another class throws
      // ClassCastException instead of reaching the null check.
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.topBorderView;
      View topBorderView = ViewBindings.findChildViewById(rootView, id);
      if (topBorderView == null) {
        break missingId;
      }

      // Argument order matches the constructor; bottomBorderView and topBorderView share the View
      // type, so swapping them would still compile.
      return new FooterGreeceContainerBinding((ConstraintLayout) rootView, bottomBorderView,
          footerImage, footerText, topBorderView);
    }
    // Example: with bottomBorderView and footerImage present but footerText absent, id equals
    // ViewIds.footerText and topBorderView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
