/*
 * Binds the game info image pod layout: a ConstraintLayout root holding an info text, the layout
 * around it, a volatility image and a volatility text. Both inflate methods funnel into bind,
 * which fills every field or throws. Instead of one throw per lookup, bind uses a single labelled
 * block, so all missing-view failures share one exit point.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameInfoImagePodBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast rather than looked up, because child lookup never matches the root.
   */
  @NonNull
  public final ConstraintLayout gameInfoImagePodContainer;

  @NonNull
  public final TextView gameInfoText;

  @NonNull
  public final RelativeLayout gameInfoText1Layout;

  @NonNull
  public final ImageView volatilityImage;

  @NonNull
  public final TextView volatilityText;

  private GameInfoImagePodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gameInfoImagePodContainer, @NonNull TextView gameInfoText,
      @NonNull RelativeLayout gameInfoText1Layout, @NonNull ImageView volatilityImage,
      @NonNull TextView volatilityText) {
    this.rootView = rootView;
    this.gameInfoImagePodContainer = gameInfoImagePodContainer;
    this.gameInfoText = gameInfoText;
    this.gameInfoText1Layout = gameInfoText1Layout;
    this.volatilityImage = volatilityImage;
    this.volatilityText = volatilityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoImagePodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added with addView
   * after inflating detached.
   */
  @NonNull
  public static GameInfoImagePodBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.game_info_image_pod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInfoImagePodBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw below only when a child is missing.
    missingId: {
      ConstraintLayout gameInfoImagePodContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that it still holds the failing id after a break.
      id = ViewIds.gameInfoText;
      TextView gameInfoText = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoText == null) {
        break missingId;
      }

      id = ViewIds.gameInfoText1Layout;
      RelativeLayout gameInfoText1Layout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoText1Layout == null) {
        break missingId;
      }

      id = ViewIds.volatilityImage;
      ImageView volatilityImage = ViewBindings.findChildViewById(rootView, id);
      if (volatilityImage == null) {
        break missingId;
      }

      id = ViewIds.volatilityText;
      TextView volatilityText = ViewBindings.findChildViewById(rootView, id);
      if (volatilityText == null) {
        break missingId;
      }

      return new GameInfoImagePodBinding((ConstraintLayout) rootView,
          gameInfoImagePodContainer, gameInfoText, gameInfoText1Layout, volatilityImage,
          volatilityText);
    }
    // id holds the last id tried. If gameInfoText is found but gameInfoText1Layout is not, the
    // message names gameInfoText1Layout, and the later two ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
