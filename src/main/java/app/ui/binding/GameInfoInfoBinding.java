/*
 * Binds the game info details section, whose root is a ConstraintLayout. It holds two text views,
 * a relative layout around the first text, and a volatility image. inflate creates the tree from
 * the casino game info container layout and passes the root to bind. bind finds the four children
 * in order and throws, naming the first missing one, if any lookup returns null.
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

public final class GameInfoInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameInfoText1;

  /**
   * A separate layout view from gameInfoText1 itself, so visibility or spacing can be set on the
   * wrapper independently of the text.
   */
  @NonNull
  public final RelativeLayout gameInfoText1Layout;

  @NonNull
  public final TextView gameInfoText2;

  @NonNull
  public final ImageView volatilityImage;

  private GameInfoInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gameInfoText1,
      @NonNull RelativeLayout gameInfoText1Layout, @NonNull TextView gameInfoText2,
      @NonNull ImageView volatilityImage) {
    this.rootView = rootView;
    this.gameInfoText1 = gameInfoText1;
    this.gameInfoText1Layout = gameInfoText1Layout;
    this.gameInfoText2 = gameInfoText2;
    this.volatilityImage = volatilityImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameInfoInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout constant is named casino_game_info_info_container, not after this class, so
    // search for that name when tracing which layout this binding expects.
    View root = inflater.inflate(LayoutIds.casino_game_info_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInfoInfoBinding bind(@NonNull View rootView) {
    // Set before each of the four lookups, so the exception below names the first child that could
    // not be found.
    int id;
    missingId: {
      id = ViewIds.gameInfoText1;
      TextView gameInfoText1 = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoText1 == null) {
        break missingId;
      }

      id = ViewIds.gameInfoText1Layout;
      RelativeLayout gameInfoText1Layout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoText1Layout == null) {
        break missingId;
      }

      id = ViewIds.gameInfoText2;
      TextView gameInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoText2 == null) {
        break missingId;
      }

      id = ViewIds.volatilityImage;
      ImageView volatilityImage = ViewBindings.findChildViewById(rootView, id);
      if (volatilityImage == null) {
        break missingId;
      }

      // The cast means the layout root must be a ConstraintLayout, matching the type getRoot
      // returns.
      return new GameInfoInfoBinding((ConstraintLayout) rootView, gameInfoText1,
          gameInfoText1Layout, gameInfoText2, volatilityImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
