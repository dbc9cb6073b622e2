/*
 * Binds the freespins_reel layout, whose RelativeLayout root holds two ImageViews and a
 * LinearLayout that bind requires. Both inflate overloads end in bind, which searches for each
 * child in the order frame, item container, shadow and throws a NullPointerException naming the
 * first absent id. reelsView is not searched for; it is the root itself, the same object getRoot
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class FreespinsReelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reelFrame;

  @NonNull
  public final LinearLayout reelItemContainer;

  @NonNull
  public final ImageView reelShadow;

  @NonNull
  public final RelativeLayout reelsView;

  private FreespinsReelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView reelFrame,
      @NonNull LinearLayout reelItemContainer, @NonNull ImageView reelShadow,
      @NonNull RelativeLayout reelsView) {
    this.rootView = rootView;
    this.reelFrame = reelFrame;
    this.reelItemContainer = reelItemContainer;
    this.reelShadow = reelShadow;
    this.reelsView = reelsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreespinsReelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreespinsReelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(LayoutIds.freespins_reel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreespinsReelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With frame and shadow both missing, the block exits at the first check while id equals
      // ViewIds.reelFrame, so only reelFrame is named in the message.
      id = ViewIds.reelFrame;
      ImageView reelFrame = ViewBindings.findChildViewById(rootView, id);
      if (reelFrame == null) {
        break missingId;
      }

      id = ViewIds.reelItemContainer;
      LinearLayout reelItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (reelItemContainer == null) {
        break missingId;
      }

      id = ViewIds.reelShadow;
      ImageView reelShadow = ViewBindings.findChildViewById(rootView, id);
      if (reelShadow == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would raise ClassCastException.
      RelativeLayout reelsView = (RelativeLayout) rootView;

      return new FreespinsReelBinding((RelativeLayout) rootView, reelFrame, reelItemContainer,
          reelShadow, reelsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
