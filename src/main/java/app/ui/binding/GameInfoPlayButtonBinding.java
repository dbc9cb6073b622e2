/*
 * Wraps the game info play button layout, whose LinearLayout root holds an AppCompatButton. bind
 * requires only the button by id and uses the root both for getRoot and for playButtonContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.R;

public final class GameInfoPlayButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonPlay;

  /**
   * This is the same object as the root view, not a separate child, so changing its visibility or
   * padding changes the whole bound layout.
   */
  @NonNull
  public final LinearLayout playButtonContainer;

  private GameInfoPlayButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonPlay, @NonNull LinearLayout playButtonContainer) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.playButtonContainer = playButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoPlayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached, because no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameInfoPlayButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.game_info_play_btn_pod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInfoPlayButtonBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.buttonPlay;
      AppCompatButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      // The root layout is also the play button container.
      return new GameInfoPlayButtonBinding((LinearLayout) rootView, buttonPlay,
          (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
