/*
 * Wraps the redesigned search screen layout, which has a ConstraintLayout root. It holds an error
 * container, a progress container and spinner, the results RecyclerView and an embedded navbar.
 * Unlike SearchFragmentBinding, it has no search panel fields, and it binds the navbar under the
 * same searchNavbar id through SearchNavbarRedesignBinding. bind checks the five children in order
 * and builds the instance only when all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.R;

public final class SearchFragmentRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout childErrorContainer;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final RecyclerView recyclerViewSearchResults;

  /**
   * Same field name and id as SearchFragmentBinding.searchNavbar but a different type, so the two
   * fields are not interchangeable.
   */
  @NonNull
  public final SearchNavbarRedesignBinding searchNavbar;

  private SearchFragmentRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout childErrorContainer, @NonNull FrameLayout progressBarContainer,
      @NonNull ProgressBar progressBarSpinner, @NonNull RecyclerView recyclerViewSearchResults,
      @NonNull SearchNavbarRedesignBinding searchNavbar) {
    this.rootView = rootView;
    this.childErrorContainer = childErrorContainer;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.recyclerViewSearchResults = recyclerViewSearchResults;
    this.searchNavbar = searchNavbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentRedesignBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // without adding it. The root is added below only when asked for.
    View root = inflater.inflate(R.layout.search_fragment_layout_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentRedesignBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.childErrorContainer;
      FrameLayout childErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (childErrorContainer == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // Found anywhere under the root, not specifically inside progressBarContainer.
      id = R.id.progressBarSpinner;
      ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchResults;
      RecyclerView recyclerViewSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResults == null) {
        break missingId;
      }

      id = R.id.searchNavbar;
      View searchNavbar = ViewBindings.findChildViewById(rootView, id);
      if (searchNavbar == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate out of this call rather than going through the
      // throw below.
      SearchNavbarRedesignBinding binding_searchNavbar = SearchNavbarRedesignBinding.bind(searchNavbar);

      return new SearchFragmentRedesignBinding((ConstraintLayout) rootView, childErrorContainer,
          progressBarContainer, progressBarSpinner, recyclerViewSearchResults, binding_searchNavbar);
    }
    // Example: with the error and progress containers present but the spinner absent, id is
    // R.id.progressBarSpinner and the message ends in id/progressBarSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
