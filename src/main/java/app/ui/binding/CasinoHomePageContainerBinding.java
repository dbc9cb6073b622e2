/*
 * Wraps one inflated home-page container layout and holds direct references to ten of its inner
 * views plus a nested drawer binding; the layout's root must be a CoordinatorLayout. Callers get
 * an instance in one of two ways: from bind, given a view already inflated elsewhere, or from an
 * inflate overload, which inflates the layout and then calls bind. bind looks each required id up
 * in a fixed order and stops at the first one it cannot find, so a returned instance always has
 * every field set. No field changes after construction.
 */
package app.ui.binding;

import android.view.View;

/**
 * An immutable binding class for a View.
 *  Instances of this class guarantee that their {@link #rootView} are non-null.
*/
public final class CasinoHomePageContainerBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Holds the binding that CategoriesDrawerBinding.bind built from the included drawer view, not
   * that view itself.
   */
  @androidx.annotation.NonNull
  public final CategoriesDrawerBinding categoriesDrawerInclude;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout homeScreenChildContainer;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout homeScreenMainContainer;

  /**
   * Typed as a plain View, so bind checks only that a view with this id exists, not its class.
   */
  @androidx.annotation.NonNull
  public final android.view.View membersMenuGuide;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout navBarLowerContainer;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout navBarSortMenuContainer;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout navBarUpperContainer;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout navBarUpperPreferencesContainer;

  @androidx.annotation.NonNull
  public final android.widget.ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout progressBarContainer;

  /**
   * Kept private and exposed only through getRoot; its declared type fixes what bind casts the
   * given view to.
   */
  private final @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView;


  /**
   * Private, so instances come only from bind; it stores the arguments without checking them and
   * relies on bind having already rejected any null lookup.
   */
  private CasinoHomePageContainerBinding(
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull CategoriesDrawerBinding categoriesDrawerInclude,
      @androidx.annotation.NonNull android.widget.FrameLayout homeScreenChildContainer,
      @androidx.annotation.NonNull android.widget.RelativeLayout homeScreenMainContainer,
      @androidx.annotation.NonNull android.view.View membersMenuGuide,
      @androidx.annotation.NonNull android.widget.FrameLayout navBarLowerContainer,
      @androidx.annotation.NonNull android.widget.FrameLayout navBarSortMenuContainer,
      @androidx.annotation.NonNull android.widget.FrameLayout navBarUpperContainer,
      @androidx.annotation.NonNull android.widget.FrameLayout navBarUpperPreferencesContainer,
      @androidx.annotation.NonNull android.widget.ProgressBar progressBar,
      @androidx.annotation.NonNull android.widget.FrameLayout progressBarContainer
  ) {
    this.rootView = rootView;
    this.categoriesDrawerInclude = categoriesDrawerInclude;
    this.homeScreenChildContainer = homeScreenChildContainer;
    this.homeScreenMainContainer = homeScreenMainContainer;
    this.membersMenuGuide = membersMenuGuide;
    this.navBarLowerContainer = navBarLowerContainer;
    this.navBarSortMenuContainer = navBarSortMenuContainer;
    this.navBarUpperContainer = navBarUpperContainer;
    this.navBarUpperPreferencesContainer = navBarUpperPreferencesContainer;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
  }

  /**
   * Returns the same CoordinatorLayout on every call, narrowing the ViewBinding return type.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the required views in declaration order and returns a binding only when all ten ids
   * resolve under rootView; rootView must also be a CoordinatorLayout, or the cast at the end
   * throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public static CasinoHomePageContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that, on any break, it still holds the id that failed;
    // for example, if both homeScreenChildContainer and progressBar are absent, the block exits at
    // homeScreenChildContainer and the message names only that one.
    missingId: {
      id = com.calbeza.component.ViewIds.categoriesDrawerInclude;
      View categoriesDrawerInclude = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (categoriesDrawerInclude == null) {
        break missingId;
      }
      // The drawer binding is built right after its view is found and before the remaining
      // lookups, so an exception from CategoriesDrawerBinding.bind leaves this method before any
      // later id is checked.
      CategoriesDrawerBinding categoriesDrawerBinding = CategoriesDrawerBinding.bind(categoriesDrawerInclude);

      id = com.calbeza.component.ViewIds.homeScreenChildContainer;
      android.widget.FrameLayout homeScreenChildContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeScreenChildContainer == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.homeScreenMainContainer;
      android.widget.RelativeLayout homeScreenMainContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeScreenMainContainer == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.membersMenuGuide;
      View membersMenuGuide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (membersMenuGuide == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.navBarLowerContainer;
      android.widget.FrameLayout navBarLowerContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navBarLowerContainer == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.navBarSortMenuContainer;
      android.widget.FrameLayout navBarSortMenuContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navBarSortMenuContainer == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.navBarUpperContainer;
      android.widget.FrameLayout navBarUpperContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navBarUpperContainer == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.navBarUpperPreferencesContainer;
      android.widget.FrameLayout navBarUpperPreferencesContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navBarUpperPreferencesContainer == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.progressBar;
      android.widget.ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.progressBarContainer;
      android.widget.FrameLayout progressBarContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the
      // constructor's parameters stay NonNull.
      return new CasinoHomePageContainerBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
          categoriesDrawerBinding, homeScreenChildContainer, homeScreenMainContainer,
          membersMenuGuide, navBarLowerContainer, navBarSortMenuContainer, navBarUpperContainer,
          navBarUpperPreferencesContainer, progressBar, progressBarContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static CasinoHomePageContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the layout file are not
    // resolved against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CasinoHomePageContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because inflating with true would return
    // parent instead of the new root and bind would then search the wrong view; parent is still
    // passed so the root's layout parameters are generated from it.
    android.view.View root = inflater.inflate(com.calbeza.component.LayoutIds.casino_home_page_container, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
