/*
 * Binds the featured row container layout, a LinearLayout root holding one RecyclerView, to a
 * typed object. inflate creates the layout and hands its root to bind, which requires the
 * RecyclerView and otherwise throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeaturedRowContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRowFeatured;

  private FeaturedRowContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewRowFeatured) {
    this.rootView = rootView;
    this.recyclerViewRowFeatured = recyclerViewRowFeatured;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedRowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedRowContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; when attachToParent is true the parent
    // must be non-null for the manual addView.
    View root = inflater.inflate(LayoutIds.featured_row_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedRowContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.recyclerViewRowFeatured;
      RecyclerView recyclerViewRowFeatured = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRowFeatured == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new FeaturedRowContainerBinding((LinearLayout) rootView, recyclerViewRowFeatured);
    }
    // Reached only when the lookup above returned null; id still holds the RecyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
