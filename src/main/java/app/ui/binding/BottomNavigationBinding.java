/*
 * Inflates the bottom navigation layout and resolves its item container and five NavigationItem
 * children into final typed fields. Both inflate overloads funnel into bind. bind looks up each
 * child by id in a fixed order and builds the binding only once all six are found. The constructor
 * is private, so every instance comes from bind. Callers then read the public fields, and getRoot
 * returns the inflated LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.NavigationItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} for {@code R.layout.bingo_bottom_navigation_container}.
 */
public final class BottomNavigationBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNavItemsContainer;

  @NonNull
  public final NavigationItem navBarItemFeatured;

  @NonNull
  public final NavigationItem navBarItemGames;

  @NonNull
  public final NavigationItem navBarItemOffers;

  @NonNull
  public final NavigationItem navBarItemRooms;

  @NonNull
  public final NavigationItem navBarItemSearch;

  private BottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomNavItemsContainer, @NonNull NavigationItem navBarItemFeatured,
      @NonNull NavigationItem navBarItemGames, @NonNull NavigationItem navBarItemOffers,
      @NonNull NavigationItem navBarItemRooms, @NonNull NavigationItem navBarItemSearch) {
    this.rootView = rootView;
    this.bottomNavItemsContainer = bottomNavItemsContainer;
    this.navBarItemFeatured = navBarItemFeatured;
    this.navBarItemGames = navBarItemGames;
    this.navBarItemOffers = navBarItemOffers;
    this.navBarItemRooms = navBarItemRooms;
    this.navBarItemSearch = navBarItemSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no parent-derived layout params for the root, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the parent only supplies layout
    // params, and attaching is left to the addView below. A true flag with a null parent fails at
    // that addView.
    View root = inflater.inflate(LayoutIds.bingo_bottom_navigation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first view, in lookup order,
    // that was not found.
    int id;
    missingId: {
      id = ViewIds.bottomNavItemsContainer;
      LinearLayout bottomNavItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavItemsContainer == null) {
        break missingId;
      }

      id = ViewIds.navBarItemFeatured;
      NavigationItem navBarItemFeatured = ViewBindings.findChildViewById(rootView, id);
      if (navBarItemFeatured == null) {
        break missingId;
      }

      id = ViewIds.navBarItemGames;
      NavigationItem navBarItemGames = ViewBindings.findChildViewById(rootView, id);
      if (navBarItemGames == null) {
        break missingId;
      }

      id = ViewIds.navBarItemOffers;
      NavigationItem navBarItemOffers = ViewBindings.findChildViewById(rootView, id);
      if (navBarItemOffers == null) {
        break missingId;
      }

      id = ViewIds.navBarItemRooms;
      NavigationItem navBarItemRooms = ViewBindings.findChildViewById(rootView, id);
      if (navBarItemRooms == null) {
        break missingId;
      }

      id = ViewIds.navBarItemSearch;
      NavigationItem navBarItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (navBarItemSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomNavigationBinding((LinearLayout) rootView, bottomNavItemsContainer,
          navBarItemFeatured, navBarItemGames, navBarItemOffers, navBarItemRooms, navBarItemSearch);
    }
    // This line is reached only through a break. The numeric id is turned into its resource name,
    // so the exception message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
