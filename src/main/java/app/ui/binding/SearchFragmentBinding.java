/*
 * Wraps the search screen layout, which has a FrameLayout root. It holds an error container, a
 * search panel and its container, a progress container with a spinner, the results RecyclerView
 * and an embedded search navbar. bind looks up the seven children in a fixed order and stops at
 * the first one that is absent. It then binds the navbar section through SearchNavbarBinding and
 * builds the instance. Both inflate overloads end in bind, so a binding has every field non-null
 * however it is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout childErrorContainer;

  @NonNull
  public final LinearLayout lnLayoutSearchPanel;

  @NonNull
  public final LinearLayout lnLayoutSearchPanelContainer;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final RecyclerView recyclerViewSearchResults;

  /**
   * Typed as the nested section's own binding, so the navbar's views are reached through this
   * field rather than from the root.
   */
  @NonNull
  public final SearchNavbarBinding searchNavbar;

  private SearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout childErrorContainer, @NonNull LinearLayout lnLayoutSearchPanel,
      @NonNull LinearLayout lnLayoutSearchPanelContainer,
      @NonNull FrameLayout progressBarContainer, @NonNull ProgressBar progressBarSpinner,
      @NonNull RecyclerView recyclerViewSearchResults, @NonNull SearchNavbarBinding searchNavbar) {
    this.rootView = rootView;
    this.childErrorContainer = childErrorContainer;
    this.lnLayoutSearchPanel = lnLayoutSearchPanel;
    this.lnLayoutSearchPanelContainer = lnLayoutSearchPanelContainer;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.recyclerViewSearchResults = recyclerViewSearchResults;
    this.searchNavbar = searchNavbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. A true value leads to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.childErrorContainer;
      FrameLayout childErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (childErrorContainer == null) {
        break missingId;
      }

      id = R.id.lnLayoutSearchPanel;
      LinearLayout lnLayoutSearchPanel = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutSearchPanel == null) {
        break missingId;
      }

      id = R.id.lnLayoutSearchPanelContainer;
      LinearLayout lnLayoutSearchPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutSearchPanelContainer == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // The spinner is looked up from the fragment root, not from progressBarContainer, so it only
      // has to exist somewhere under the root.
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
      // This method checks only that a view with the searchNavbar id exists; what is required
      // inside that section is left to the navbar's own bind.
      SearchNavbarBinding binding_searchNavbar = SearchNavbarBinding.bind(searchNavbar);

      // All seven lookups have passed by now, but the cast to FrameLayout still throws
      // ClassCastException for a root of another type.
      return new SearchFragmentBinding((FrameLayout) rootView, childErrorContainer,
          lnLayoutSearchPanel, lnLayoutSearchPanelContainer, progressBarContainer,
          progressBarSpinner, recyclerViewSearchResults, binding_searchNavbar);
    }
    // id is the last value assigned before the break. For example, it is R.id.lnLayoutSearchPanel
    // when the first lookup succeeded and the second failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
