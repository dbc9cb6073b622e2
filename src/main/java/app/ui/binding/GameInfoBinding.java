/*
 * Binds the game info screen: a view pager for its pages and an included top bar wrapped in its
 * own binding. bind looks up the pager and the include under the root, and throws with the
 * resource name of the first one missing. The controls container is not looked up; it is the root
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final ViewPager fragmentPagerContainer;

  @NonNull
  public final GameInfoTopBarBinding includeTopBar;

  private GameInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout controlsContainer,
      @NonNull ViewPager fragmentPagerContainer, @NonNull GameInfoTopBarBinding includeTopBar) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.fragmentPagerContainer = fragmentPagerContainer;
    this.includeTopBar = includeTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here, because the root serves as the controls container. This field, rootView
      // and getRoot therefore all refer to the same LinearLayout.
      LinearLayout controlsContainer = (LinearLayout) rootView;

      id = ViewIds.fragmentPagerContainer;
      ViewPager fragmentPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPagerContainer == null) {
        break missingId;
      }

      id = ViewIds.includeTopBar;
      // Found as a plain View and then handed to the top bar binding's bind below, so the top
      // bar's children are reached through that nested binding.
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      GameInfoTopBarBinding binding_includeTopBar = GameInfoTopBarBinding.bind(includeTopBar);

      return new GameInfoBinding((LinearLayout) rootView, controlsContainer, fragmentPagerContainer,
          binding_includeTopBar);
    }
    // id holds whichever of the two looked-up IDs came back null, so the message names the pager
    // or the top bar include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
