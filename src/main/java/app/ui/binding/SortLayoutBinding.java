/*
 * Binds the sort_layout layout, a ConstraintLayout root holding a ListView of sort options. bind
 * looks up only the list by ID, and exposes the root both through getRoot and as sortOptionsRoot,
 * which point to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView sortOptionsList;

  @NonNull
  public final ConstraintLayout sortOptionsRoot;

  private SortLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView sortOptionsList, @NonNull ConstraintLayout sortOptionsRoot) {
    this.rootView = rootView;
    this.sortOptionsList = sortOptionsList;
    this.sortOptionsRoot = sortOptionsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so any missing-view error names sortOptionsList.
    missingId: {
      id = ViewIds.sortOptionsList;
      ListView sortOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (sortOptionsList == null) {
        break missingId;
      }

      // Casts the root itself after the list was found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout sortOptionsRoot = (ConstraintLayout) rootView;

      return new SortLayoutBinding((ConstraintLayout) rootView, sortOptionsList, sortOptionsRoot);
    }
    // getResourceName maps the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
