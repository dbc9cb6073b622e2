/*
 * Wraps an inflated layout whose root is a LinearLayout holding one required ProgressBar. The
 * inflate overloads end in bind, and callers can also pass an existing view straight to bind; each
 * path either returns a populated binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class CasinoNavbarSessionCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarSpinner;

  private CasinoNavbarSessionCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarSpinner) {
    this.rootView = rootView;
    this.progressBarSpinner = progressBarSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoNavbarSessionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoNavbarSessionCheckBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params, and addView
    // then attaches only on request. A true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.casino_navbar_session_check_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoNavbarSessionCheckBinding bind(@NonNull View rootView) {
    int id = ViewIds.progressBarSpinner;
    ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
    // A missing spinner is reported by its resource name rather than its raw integer ID.
    if (progressBarSpinner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
    // here.
    return new CasinoNavbarSessionCheckBinding((LinearLayout) rootView, progressBarSpinner);
  }
}
