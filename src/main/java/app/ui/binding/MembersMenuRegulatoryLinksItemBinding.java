/*
 * Wraps the members_menu_regulatory_links_item layout, a RelativeLayout row with one required
 * icon. The inflate overloads create the row and call bind, which looks up the icon and throws
 * with its resource name if the icon is absent. The root itself is exposed both through getRoot
 * and as membersMenuRegulatoryLinkCellLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the members_menu_regulatory_links_item layout.
 */
public final class MembersMenuRegulatoryLinksItemBinding implements ViewBinding {
  /**
   * Same object as membersMenuRegulatoryLinkCellLayout, since both are set from the bound root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView membersMenuRegulatoryLinkCellIcon;

  @NonNull
  public final RelativeLayout membersMenuRegulatoryLinkCellLayout;

  private MembersMenuRegulatoryLinksItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView membersMenuRegulatoryLinkCellIcon,
      @NonNull RelativeLayout membersMenuRegulatoryLinkCellLayout) {
    this.rootView = rootView;
    this.membersMenuRegulatoryLinkCellIcon = membersMenuRegulatoryLinkCellIcon;
    this.membersMenuRegulatoryLinkCellLayout = membersMenuRegulatoryLinkCellLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuRegulatoryLinksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuRegulatoryLinksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The row is added to it by hand only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.members_menu_regulatory_links_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuRegulatoryLinksItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the icon is looked up by ID, so it is the only view this block can report as missing.
    missingId: {
      id = R.id.membersMenuRegulatoryLinkCellIcon;
      ImageView membersMenuRegulatoryLinkCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuRegulatoryLinkCellIcon == null) {
        break missingId;
      }

      // Cast from the root rather than found by ID; a root of another type fails here with
      // ClassCastException.
      RelativeLayout membersMenuRegulatoryLinkCellLayout = (RelativeLayout) rootView;

      return new MembersMenuRegulatoryLinksItemBinding((RelativeLayout) rootView,
          membersMenuRegulatoryLinkCellIcon, membersMenuRegulatoryLinkCellLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
