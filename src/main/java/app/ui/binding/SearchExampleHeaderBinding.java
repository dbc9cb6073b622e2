/*
 * Wraps a header layout for a list holder that shows a no-results text under a ConstraintLayout
 * root. inflate builds it, and bind finds the single text view or throws naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchExampleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtViewNoResultsFound;

  private SearchExampleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtViewNoResultsFound) {
    this.rootView = rootView;
    this.txtViewNoResultsFound = txtViewNoResultsFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchExampleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The new root is returned detached unless attachToParent is true. In that case it is added to
   * parent with addView, so parent must then be non-null.
   */
  @NonNull
  public static SearchExampleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.search_example_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child, the NullPointerException can only name the no-results text view's id.
   * A root that is not a ConstraintLayout fails the cast at construction.
   */
  @NonNull
  public static SearchExampleHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.txtViewNoResultsFound;
      TextView txtViewNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (txtViewNoResultsFound == null) {
        break missingId;
      }

      return new SearchExampleHeaderBinding((ConstraintLayout) rootView, txtViewNoResultsFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
