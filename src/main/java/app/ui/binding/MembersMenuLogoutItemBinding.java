/*
 * Binds the logout item of the members menu to a typed object with its root layout and title text.
 * inflate creates the layout and passes the root to bind, which needs only the title child and
 * throws with its resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuLogoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, since the item's root layout is this layout.
   */
  @NonNull
  public final LinearLayout membersMenuLogoutLayout;

  @NonNull
  public final TextView membersMenuLogoutTitle;

  private MembersMenuLogoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout membersMenuLogoutLayout,
      @NonNull TextView membersMenuLogoutTitle) {
    this.rootView = rootView;
    this.membersMenuLogoutLayout = membersMenuLogoutLayout;
    this.membersMenuLogoutTitle = membersMenuLogoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuLogoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuLogoutItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root instead of the parent; attachToParent
    // true then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.members_menu_logout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuLogoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root with no lookup, so this step cannot fail the missing-view check; id is
      // first set on the next line, before the only path to the throw.
      LinearLayout membersMenuLogoutLayout = (LinearLayout) rootView;

      id = ViewIds.membersMenuLogoutTitle;
      TextView membersMenuLogoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuLogoutTitle == null) {
        break missingId;
      }

      return new MembersMenuLogoutItemBinding((LinearLayout) rootView, membersMenuLogoutLayout,
          membersMenuLogoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
