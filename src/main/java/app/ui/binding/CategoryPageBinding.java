/*
 * Gives typed access to the category page layout: a recycler list, an error container, and a
 * progress container with its spinner. inflate builds the tree and hands the root to bind. bind
 * looks up four children in order and throws, naming the first one that is missing. The scroll
 * view field is not looked up at all but is the root frame itself, so it and getRoot return the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView categoryRecyclerView;

  @NonNull
  public final FrameLayout childErrorContainer;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final FrameLayout scrollView;

  private CategoryPageBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView categoryRecyclerView, @NonNull FrameLayout childErrorContainer,
      @NonNull FrameLayout progressBarContainer, @NonNull ProgressBar progressBarSpinner,
      @NonNull FrameLayout scrollView) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.childErrorContainer = childErrorContainer;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params from that parent,
    // while the manual addView below keeps the returned view the page root.
    View root = inflater.inflate(LayoutIds.category_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPageBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so the failure path below reports exactly the view that was
    // not found and not any later one.
    int id;
    missingId: {
      id = ViewIds.categoryRecyclerView;
      CustomRecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.childErrorContainer;
      FrameLayout childErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (childErrorContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBarSpinner;
      ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      // No ID lookup here: the root view fills this field, so the layout root must be a
      // FrameLayout or this cast throws ClassCastException.
      FrameLayout scrollView = (FrameLayout) rootView;

      return new CategoryPageBinding((FrameLayout) rootView, categoryRecyclerView,
          childErrorContainer, progressBarContainer, progressBarSpinner, scrollView);
    }
    // Reached only through a break, after id was set to the missing view's ID, so the message
    // carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
