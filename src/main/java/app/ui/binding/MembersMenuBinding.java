/*
 * Binds a members menu layout whose RelativeLayout root contains a container layout, a
 * RecyclerView list, and a progress bar inside a frame. The inflate overloads delegate to bind,
 * which checks four child IDs in order and throws on the first missing one. The parent-layout
 * field is not looked up at all; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class MembersMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout membersMenuContainerLayout;

  @NonNull
  public final RecyclerView membersMenuListView;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout membersMenuParentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  private MembersMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout membersMenuContainerLayout,
      @NonNull RecyclerView membersMenuListView,
      @NonNull RelativeLayout membersMenuParentLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressBarContainer) {
    this.rootView = rootView;
    this.membersMenuContainerLayout = membersMenuContainerLayout;
    this.membersMenuListView = membersMenuListView;
    this.membersMenuParentLayout = membersMenuParentLayout;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional addView below is the only place the root joins
    // the parent. A true attachToParent with no parent fails at addView.
    View root = inflater.inflate(LayoutIds.members_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the container is found but the list is not, the break happens with id equal to
      // ViewIds.membersMenuListView, and the message names that view.
      id = ViewIds.membersMenuContainerLayout;
      RelativeLayout membersMenuContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuContainerLayout == null) {
        break missingId;
      }

      id = ViewIds.membersMenuListView;
      RecyclerView membersMenuListView = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuListView == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is this layout. The cast throws
      // ClassCastException for any other root type, before the remaining IDs are checked.
      RelativeLayout membersMenuParentLayout = (RelativeLayout) rootView;

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      return new MembersMenuBinding((RelativeLayout) rootView, membersMenuContainerLayout,
          membersMenuListView, membersMenuParentLayout, progressBar, progressBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
