/*
 * Binds the casino search screen layout, rooted in a BlurView, to typed fields for its error
 * container, search panels, progress indicator, result list and navigation bar. inflate creates
 * the layout and passes the root to bind. bind looks up seven children in a fixed order, stops at
 * the first one missing and throws naming it. The navigation bar is an included layout, so its
 * view is handed to CasinoSearchNavbarBinding.bind and the resulting nested binding is kept
 * instead of the raw view.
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

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.utilities.BlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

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
   * Nested binding for the included navigation bar, so its own child views are reached through
   * this object rather than as fields here.
   */
  @NonNull
  public final CasinoSearchNavbarBinding searchNavbar;

  private CasinoSearchFragmentBinding(@NonNull BlurView rootView,
      @NonNull FrameLayout childErrorContainer, @NonNull LinearLayout lnLayoutSearchPanel,
      @NonNull LinearLayout lnLayoutSearchPanelContainer,
      @NonNull FrameLayout progressBarContainer, @NonNull ProgressBar progressBarSpinner,
      @NonNull RecyclerView recyclerViewSearchResults,
      @NonNull CasinoSearchNavbarBinding searchNavbar) {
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
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new root instead of the parent, while
    // the parent still supplies layout parameters; adding to it by hand needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.casino_search_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and the
    // block is left, id names exactly the view that was missing; with several absent, only the
    // first in this order is reported.
    missingId: {
      id = ViewIds.childErrorContainer;
      FrameLayout childErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (childErrorContainer == null) {
        break missingId;
      }

      id = ViewIds.lnLayoutSearchPanel;
      LinearLayout lnLayoutSearchPanel = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutSearchPanel == null) {
        break missingId;
      }

      id = ViewIds.lnLayoutSearchPanelContainer;
      LinearLayout lnLayoutSearchPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutSearchPanelContainer == null) {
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

      id = ViewIds.recyclerViewSearchResults;
      RecyclerView recyclerViewSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResults == null) {
        break missingId;
      }

      id = ViewIds.searchNavbar;
      // Found as a plain View because only its subtree matters here; the typed wrapper is built on
      // the next line.
      View searchNavbar = ViewBindings.findChildViewById(rootView, id);
      if (searchNavbar == null) {
        break missingId;
      }
      // Delegates to the navbar binding, which performs its own required-view checks; any
      // exception it throws propagates out of this bind unchanged.
      CasinoSearchNavbarBinding binding_searchNavbar = CasinoSearchNavbarBinding.bind(searchNavbar);

      return new CasinoSearchFragmentBinding((BlurView) rootView, childErrorContainer,
          lnLayoutSearchPanel, lnLayoutSearchPanelContainer, progressBarContainer,
          progressBarSpinner, recyclerViewSearchResults, binding_searchNavbar);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
