/*
 * Binds the members_menu_user_info layout: a LinearLayout root with a balances section and a
 * header row, each wrapped in its own binding, plus a ComposeView for a verification banner. bind
 * resolves them in the order balances, header, banner, and builds each nested binding as soon as
 * its view is found. A failure inside the header binding therefore happens after the balances
 * binding is already built. Any missing top-level view ends the block with a NullPointerException
 * naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class MembersMenuUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MembersBalancesBinding membersMenuBalancesSection;

  @NonNull
  public final MembersMenuHeaderBinding membersMenuHeaderRow;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree; this binding only holds the
   * reference.
   */
  @NonNull
  public final ComposeView membersVerificationBanner;

  private MembersMenuUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MembersBalancesBinding membersMenuBalancesSection,
      @NonNull MembersMenuHeaderBinding membersMenuHeaderRow,
      @NonNull ComposeView membersVerificationBanner) {
    this.rootView = rootView;
    this.membersMenuBalancesSection = membersMenuBalancesSection;
    this.membersMenuHeaderRow = membersMenuHeaderRow;
    this.membersVerificationBanner = membersVerificationBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.members_menu_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.membersMenuBalancesSection;
      View membersMenuBalancesSection = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuBalancesSection == null) {
        break missingId;
      }
      MembersBalancesBinding binding_membersMenuBalancesSection = MembersBalancesBinding.bind(membersMenuBalancesSection);

      id = ViewIds.membersMenuHeaderRow;
      View membersMenuHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuHeaderRow == null) {
        break missingId;
      }
      MembersMenuHeaderBinding binding_membersMenuHeaderRow = MembersMenuHeaderBinding.bind(membersMenuHeaderRow);

      // The ID constant here is members_verification_banner, not the field's camel-case name.
      // Renaming the layout ID means changing this constant, not the field.
      id = ViewIds.members_verification_banner;
      ComposeView membersVerificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (membersVerificationBanner == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is reported only after all three
      // children were found.
      return new MembersMenuUserInfoBinding((LinearLayout) rootView,
          binding_membersMenuBalancesSection, binding_membersMenuHeaderRow,
          membersVerificationBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
