/*
 * Wraps the navbar session check layout, a LinearLayout holding a single ProgressBar spinner. The
 * inflate overloads load the layout and call bind, which requires that spinner by id before
 * building the instance.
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

import com.calbeza.component.R;

public final class NavbarSessionCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarSpinner;

  private NavbarSessionCheckBinding(@NonNull LinearLayout rootView,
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
  public static NavbarSessionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is unattached and its layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavbarSessionCheckBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navbar_session_check_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavbarSessionCheckBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.progressBarSpinner;
      ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      // Reached only when the spinner was found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new NavbarSessionCheckBinding((LinearLayout) rootView, progressBarSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the entry name from getResourceName, for example
    // id/progressBarSpinner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
