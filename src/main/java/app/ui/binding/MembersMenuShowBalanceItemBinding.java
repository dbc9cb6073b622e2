/*
 * Binds the show-balance row of the members menu, exposing its root RelativeLayout, a divider view
 * and a Switch. inflate loads the row without attaching it, adds it to parent on request and
 * passes it to bind. bind checks the divider first and then the switch, throwing a
 * NullPointerException that names whichever id is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class MembersMenuShowBalanceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View membersMenuShowBalanceDivider;

  @NonNull
  public final Switch membersMenuShowBalanceSwitch;

  private MembersMenuShowBalanceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View membersMenuShowBalanceDivider, @NonNull Switch membersMenuShowBalanceSwitch) {
    this.rootView = rootView;
    this.membersMenuShowBalanceDivider = membersMenuShowBalanceDivider;
    this.membersMenuShowBalanceSwitch = membersMenuShowBalanceSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuShowBalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuShowBalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here parent, if given, only supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.members_menu_show_balance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuShowBalanceItemBinding bind(@NonNull View rootView) {
    int id;
    // The break is reached only after a lookup returns null, since a successful lookup returns
    // from inside the block. id then holds the id of that failed lookup, which the exception
    // message resolves to its resource name.
    missingId: {
      id = ViewIds.membersMenuShowBalanceDivider;
      View membersMenuShowBalanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuShowBalanceDivider != null) {
        id = ViewIds.membersMenuShowBalanceSwitch;
        Switch membersMenuShowBalanceSwitch = ViewBindings.findChildViewById(rootView, id);
        if (membersMenuShowBalanceSwitch != null) {
          // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
          return new MembersMenuShowBalanceItemBinding((RelativeLayout) rootView, membersMenuShowBalanceDivider, membersMenuShowBalanceSwitch);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
