/*
 * Wraps a LinearLayout whose root is itself the container exposed to callers. No children are
 * looked up, so bind only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class GameInfoItemsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one cast.
   */
  @NonNull
  public final LinearLayout lnLayoutGamesInfoItemsContainer;

  private GameInfoItemsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnLayoutGamesInfoItemsContainer) {
    this.rootView = rootView;
    this.lnLayoutGamesInfoItemsContainer = lnLayoutGamesInfoItemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoItemsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching, when asked, happens after inflation through addView, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static GameInfoItemsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.game_info_items_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with the message rootView, and a root of another type
   * throws ClassCastException at the cast. No other input is rejected.
   */
  @NonNull
  public static GameInfoItemsContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout lnLayoutGamesInfoItemsContainer = (LinearLayout) rootView;

    return new GameInfoItemsContainerBinding((LinearLayout) rootView,
        lnLayoutGamesInfoItemsContainer);
  }
}
