/*
 * Binds a layout whose root is a BlurView and gives typed access to seven child views. The inflate
 * methods load the layout without letting the inflater attach it, add it to the parent only when
 * asked, and always pass the root to bind. bind finds each child by id in a fixed order and builds
 * the object only when every child is present. When a child is missing, it throws with the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.utilities.BlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoRecentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to BlurView, so a layout with any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final LinearLayout casinoRecentTopBar;

  @NonNull
  public final ImageView imageButtonClose;

  @NonNull
  public final LinearLayout lnLayoutSearchPanel;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final RecyclerView recyclerViewSearchResults;

  @NonNull
  public final TextView txtViewTitleRecent;

  private CasinoRecentBinding(@NonNull BlurView rootView,
      @NonNull LinearLayout casinoRecentTopBar, @NonNull ImageView imageButtonClose,
      @NonNull LinearLayout lnLayoutSearchPanel, @NonNull FrameLayout progressBarContainer,
      @NonNull ProgressBar progressBarSpinner, @NonNull RecyclerView recyclerViewSearchResults,
      @NonNull TextView txtViewTitleRecent) {
    this.rootView = rootView;
    this.casinoRecentTopBar = casinoRecentTopBar;
    this.imageButtonClose = imageButtonClose;
    this.lnLayoutSearchPanel = lnLayoutSearchPanel;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.recyclerViewSearchResults = recyclerViewSearchResults;
    this.txtViewTitleRecent = txtViewTitleRecent;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  /**
   * Lookups stop at the first missing child, so only that child is reported even when several are
   * absent; the labeled block lets every failure share one error path with id already set.
   */
  @NonNull
  public static CasinoRecentBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.casinoRecentTopBar;
      LinearLayout casinoRecentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (casinoRecentTopBar == null) {
        break missingId;
      }

      id = ViewIds.imageButtonClose;
      ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = ViewIds.lnLayoutSearchPanel;
      LinearLayout lnLayoutSearchPanel = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutSearchPanel == null) {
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

      id = ViewIds.txtViewTitleRecent;
      TextView txtViewTitleRecent = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTitleRecent == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a missing child is reported
      // before a wrong root type would be.
      return new CasinoRecentBinding((BlurView) rootView, casinoRecentTopBar, imageButtonClose,
          lnLayoutSearchPanel, progressBarContainer, progressBarSpinner, recyclerViewSearchResults,
          txtViewTitleRecent);
    }
    // getResourceName turns the numeric id into its resource name for the message; an id the
    // resources don't know makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the returned root is
   * detached.
   */
  @NonNull
  public static CasinoRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here rather than by the inflater, so the layout root is what gets
   * returned; parent must be non-null when attachToParent is true or addView fails.
   */
  @NonNull
  public static CasinoRecentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for that parent
    // without adding the view.
    View root = inflater.inflate(LayoutIds.casino_recent_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
