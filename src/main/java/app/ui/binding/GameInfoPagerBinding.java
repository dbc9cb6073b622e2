/*
 * Inflates a layout holding a ViewPager2 and a page indicator widget, and exposes both as final
 * fields beside the ConstraintLayout root. The inflate overloads delegate to bind, which must find
 * both children before it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.PageIndicatorLayout2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} for {@code R.layout.casino_view_pager}.
 */
public final class GameInfoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 gameInfoPagerContainer;

  @NonNull
  public final PageIndicatorLayout2 pageIndicator;

  private GameInfoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 gameInfoPagerContainer, @NonNull PageIndicatorLayout2 pageIndicator) {
    this.rootView = rootView;
    this.gameInfoPagerContainer = gameInfoPagerContainer;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; use the three-argument form to get layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameInfoPagerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens only through addView, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(LayoutIds.casino_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInfoPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.gameInfoPagerContainer;
      // The pager is checked first, so if both views are missing, the exception names the pager's
      // id.
      ViewPager2 gameInfoPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoPagerContainer == null) {
        break missingId;
      }

      id = ViewIds.pageIndicator;
      PageIndicatorLayout2 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new GameInfoPagerBinding((ConstraintLayout) rootView, gameInfoPagerContainer,
          pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
