/*
 * Binds a layout whose root is a FrameLayout and gives typed access to an error container, a
 * custom recycler view and a progress container with its spinner. The root also fills the
 * mainContainer field. Inflation never lets the inflater attach the view; it is added to the
 * parent only on request, and bind then finds each child by id in a fixed order. The first missing
 * child ends the lookup with an exception naming its resource.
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

public final class FeaturePageContainerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to FrameLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout childErrorContainer;

  @NonNull
  public final CustomRecyclerView featuredPageRecyclerView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ProgressBar progressBarSpinner;

  private FeaturePageContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout childErrorContainer,
      @NonNull CustomRecyclerView featuredPageRecyclerView, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout progressBarContainer, @NonNull ProgressBar progressBarSpinner) {
    this.rootView = rootView;
    this.childErrorContainer = childErrorContainer;
    this.featuredPageRecyclerView = featuredPageRecyclerView;
    this.mainContainer = mainContainer;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks four children by id; mainContainer needs no lookup, so it can never be the reported
   * missing view.
   */
  @NonNull
  public static FeaturePageContainerBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.childErrorContainer;
      FrameLayout childErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (childErrorContainer == null) {
        break missingId;
      }

      id = ViewIds.featuredPageRecyclerView;
      CustomRecyclerView featuredPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredPageRecyclerView == null) {
        break missingId;
      }

      // mainContainer is the root itself rather than a child, so it and getRoot return the same
      // FrameLayout.
      FrameLayout mainContainer = (FrameLayout) rootView;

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

      return new FeaturePageContainerBinding((FrameLayout) rootView, childErrorContainer,
          featuredPageRecyclerView, mainContainer, progressBarContainer, progressBarSpinner);
    }
    // The message names the first child not found, e.g. the error container if it is absent, even
    // when others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FeaturePageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturePageContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually below so that the returned view is always the layout
    // root.
    View root = inflater.inflate(LayoutIds.feature_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
