/*
 * Wraps the members menu alternative login item: a RelativeLayout holding a divider View and two
 * Switch widgets, one for fingerprint and one for passcode. bind looks up the divider, then the
 * fingerprint switch, then the passcode switch. It builds the instance only when all three exist,
 * and inflate goes through the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.R;

public final class MembersMenuAltLoginItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget type under this id satisfies the lookup.
   */
  @NonNull
  public final View membersMenuAltLoginDivider;

  @NonNull
  public final Switch membersMenuFingerprintSwitch;

  @NonNull
  public final Switch membersMenuPasscodeSwitch;

  private MembersMenuAltLoginItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View membersMenuAltLoginDivider, @NonNull Switch membersMenuFingerprintSwitch,
      @NonNull Switch membersMenuPasscodeSwitch) {
    this.rootView = rootView;
    this.membersMenuAltLoginDivider = membersMenuAltLoginDivider;
    this.membersMenuFingerprintSwitch = membersMenuFingerprintSwitch;
    this.membersMenuPasscodeSwitch = membersMenuPasscodeSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuAltLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuAltLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching waits for the check below, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.members_menu_alt_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuAltLoginItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.membersMenuAltLoginDivider;
      View membersMenuAltLoginDivider = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuAltLoginDivider == null) {
        break missingId;
      }

      id = R.id.membersMenuFingerprintSwitch;
      // Both switches are assigned as android.widget.Switch. A view of another type under either
      // id throws ClassCastException here instead of being reported as missing.
      Switch membersMenuFingerprintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuFingerprintSwitch == null) {
        break missingId;
      }

      id = R.id.membersMenuPasscodeSwitch;
      Switch membersMenuPasscodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (membersMenuPasscodeSwitch == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is a
      // different container.
      return new MembersMenuAltLoginItemBinding((RelativeLayout) rootView,
          membersMenuAltLoginDivider, membersMenuFingerprintSwitch, membersMenuPasscodeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
