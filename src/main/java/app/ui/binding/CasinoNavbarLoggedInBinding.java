/*
 * Wraps the logged-in navbar layout and exposes its balance container, account dropdown image and
 * balance text as typed fields. The inflate overloads load the layout and pass its root to bind.
 * bind looks up the three children by id and builds the instance only after all of them are found,
 * so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.R;

public final class CasinoNavbarLoggedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountViewBalanceContainer;

  @NonNull
  public final ImageView imgViewAccountDropdown;

  @NonNull
  public final TextView txtViewAccountBalanceValue;

  private CasinoNavbarLoggedInBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountViewBalanceContainer, @NonNull ImageView imgViewAccountDropdown,
      @NonNull TextView txtViewAccountBalanceValue) {
    this.rootView = rootView;
    this.accountViewBalanceContainer = accountViewBalanceContainer;
    this.imgViewAccountDropdown = imgViewAccountDropdown;
    this.txtViewAccountBalanceValue = txtViewAccountBalanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoNavbarLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoNavbarLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps attaching under this method's control. The parent
    // still shapes the root's layout params, and it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.casino_navbar_logged_in_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoNavbarLoggedInBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below. At that
    // point id still holds the id that was just looked up and not found.
    missingId: {
      id = R.id.accountViewBalanceContainer;
      LinearLayout accountViewBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountViewBalanceContainer == null) {
        break missingId;
      }

      id = R.id.imgViewAccountDropdown;
      ImageView imgViewAccountDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAccountDropdown == null) {
        break missingId;
      }

      id = R.id.txtViewAccountBalanceValue;
      TextView txtViewAccountBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAccountBalanceValue == null) {
        break missingId;
      }

      return new CasinoNavbarLoggedInBinding((LinearLayout) rootView, accountViewBalanceContainer,
          imgViewAccountDropdown, txtViewAccountBalanceValue);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing balance text is
    // reported with a name ending in id/txtViewAccountBalanceValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
