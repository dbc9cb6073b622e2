/*
 * Holds typed references to the bottom navigation bar's item container and its five NavigationItem
 * views, built from the bottom_navigation_container layout. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or call bind directly on a root
 * that is already inflated. bind looks up each child by ID in a fixed order and throws an
 * exception naming the first ID it cannot find. As a result, a binding it returns has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.NavigationItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomNavigationContainerBinding implements ViewBinding {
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

  private BottomNavigationContainerBinding(@NonNull LinearLayout rootView,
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
  public static BottomNavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view; the add happens below only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.bottom_navigation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so a break leaves the block with id
    // holding the ID that failed. The first missing view in the order container, featured, games,
    // offers, rooms, search is the one reported.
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

      // The cast runs only after all six children were found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new BottomNavigationContainerBinding((LinearLayout) rootView,
          bottomNavItemsContainer, navBarItemFeatured, navBarItemGames, navBarItemOffers,
          navBarItemRooms, navBarItemSearch);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the error text, so a missing games item is reported by that item's name, not by its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
