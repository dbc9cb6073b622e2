/*
 * Inflates a tabs layout and binds a TabLayout and an indicator View, plus a second reference to
 * the RelativeLayout root. Both inflate overloads delegate to bind. bind looks up the two children
 * by id and throws when either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} for {@code R.layout.members_menu_tabs_item}.
 */
public final class MembersMenuTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View membersMyOffersIndicator;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The same object as rootView, exposed publicly under its own name; rootView itself is reachable
   * only through getRoot.
   */
  @NonNull
  public final RelativeLayout tabParentLayout;

  private MembersMenuTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull View membersMyOffersIndicator, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout tabParentLayout) {
    this.rootView = rootView;
    this.membersMyOffersIndicator = membersMyOffersIndicator;
    this.tabLayout = tabLayout;
    this.tabParentLayout = tabParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuTabsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView does the attaching when it is requested.
    View root = inflater.inflate(LayoutIds.members_menu_tabs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.membersMyOffersIndicator;
      // Looked up before the TabLayout, so if both are missing, the message names this id.
      View membersMyOffersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (membersMyOffersIndicator == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This view is the root itself, so it comes from a cast instead of a child lookup and can
      // never trigger the missing-id path.
      RelativeLayout tabParentLayout = (RelativeLayout) rootView;

      return new MembersMenuTabsBinding((RelativeLayout) rootView, membersMyOffersIndicator,
          tabLayout, tabParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
