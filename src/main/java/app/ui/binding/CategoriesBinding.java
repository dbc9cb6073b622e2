/*
 * Holds typed references to the views of the categories page layout, so callers read fields
 * instead of searching the view tree. Either inflate overload builds the tree and hands its root
 * to bind. bind looks up the navigation bar container and the ViewPager by ID, and reuses the root
 * as the page container. It throws as soon as a required child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/** Categories page layout */
public final class CategoriesBinding implements ViewBinding {
  /**
   * Same FrameLayout object as categoriesPageContainer, because bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /** Categories page navigation bar container */
  @NonNull
  public final FrameLayout categoriesNavBarContainer;

  /** Categories page container */
  @NonNull
  public final FrameLayout categoriesPageContainer;

  /** Fragment pager container */
  @NonNull
  public final ViewPager fragmentPagerContainer;

  private CategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout categoriesNavBarContainer,
      @NonNull FrameLayout categoriesPageContainer,
      @NonNull ViewPager fragmentPagerContainer) {
    this.rootView = rootView;
    this.categoriesNavBarContainer = categoriesNavBarContainer;
    this.categoriesPageContainer = categoriesPageContainer;
    this.fragmentPagerContainer = fragmentPagerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is done
    // by hand below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(LayoutIds.categories_page_container, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was sought.
    // For example, if the ViewPager is absent, id equals ViewIds.fragmentPagerContainer and the
    // exception names that resource.
    missingId: {
      id = ViewIds.categoriesNavBarContainer;
      FrameLayout categoriesNavBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesNavBarContainer == null) {
        break missingId;
      }

      // The root view itself is the page container
      FrameLayout categoriesPageContainer = (FrameLayout) rootView;

      id = ViewIds.fragmentPagerContainer;
      ViewPager fragmentPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPagerContainer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and that same object fills both the root slot and
      // the categoriesPageContainer slot.
      return new CategoriesBinding((FrameLayout) rootView, categoriesNavBarContainer,
          categoriesPageContainer, fragmentPagerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
