/*
 * Binds the members_menu_regulatory_links layout, whose one required child is a RecyclerView. bind
 * looks that list up under the root, throws naming its id if absent, and otherwise pairs it with
 * the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuRegulatoryLinksBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated layout's top view, not the RecyclerView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView membersMenuRegulatoryLinksRecyclerView;

  private MembersMenuRegulatoryLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView membersMenuRegulatoryLinksRecyclerView) {
    this.rootView = rootView;
    this.membersMenuRegulatoryLinksRecyclerView = membersMenuRegulatoryLinksRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static MembersMenuRegulatoryLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches manually after inflation. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static MembersMenuRegulatoryLinksBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.members_menu_regulatory_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuRegulatoryLinksBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block. The missing case throws straight from
    // the if.
    int id = ViewIds.membersMenuRegulatoryLinksRecyclerView;
    RecyclerView membersMenuRegulatoryLinksRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (membersMenuRegulatoryLinksRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens after the lookup. A missing list is reported before a wrong root type
    // would be.
    return new MembersMenuRegulatoryLinksBinding((ConstraintLayout) rootView,
        membersMenuRegulatoryLinksRecyclerView);
  }
}
