/*
 * Binds a header layout whose root is a RelativeLayout and gives typed access to five children: a
 * deposit container, a refresh image button, a balance column and two text views. The inflate
 * methods load the layout detached, add it to the parent only when asked, and then call bind. bind
 * finds each child by id in a fixed order and stops at the first one missing, throwing with that
 * id's resource name. Otherwise it casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuHeaderBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to RelativeLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonDeposit;

  @NonNull
  public final ImageButton imageButtonRefreshBalance;

  @NonNull
  public final RelativeLayout relativeLayoutBalanceColumn;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewUsername;

  private MembersMenuHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonDeposit, @NonNull ImageButton imageButtonRefreshBalance,
      @NonNull RelativeLayout relativeLayoutBalanceColumn, @NonNull TextView textViewBalance,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.buttonDeposit = buttonDeposit;
    this.imageButtonRefreshBalance = imageButtonRefreshBalance;
    this.relativeLayoutBalanceColumn = relativeLayoutBalanceColumn;
    this.textViewBalance = textViewBalance;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Five lookups in a fixed order; e.g. if the refresh button and the username view are both
   * absent, only the refresh button's id is reported.
   */
  @NonNull
  public static MembersMenuHeaderBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.buttonDeposit;
      LinearLayout buttonDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeposit == null) {
        break missingId;
      }

      id = ViewIds.imageButtonRefreshBalance;
      ImageButton imageButtonRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRefreshBalance == null) {
        break missingId;
      }

      id = ViewIds.relativeLayoutBalanceColumn;
      RelativeLayout relativeLayoutBalanceColumn = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBalanceColumn == null) {
        break missingId;
      }

      id = ViewIds.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = ViewIds.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so missing-child errors take
      // priority over a wrong root type.
      return new MembersMenuHeaderBinding((RelativeLayout) rootView, buttonDeposit,
          imageButtonRefreshBalance, relativeLayoutBalanceColumn, textViewBalance,
          textViewUsername);
    }
    // getResourceName can itself throw Resources.NotFoundException when the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MembersMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view is always the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.members_menu_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
