/*
 * Wraps the auth_div_line layout, which exposes no child views. inflate builds the tree from the
 * layout resource, and bind only null-checks the root and casts it to LinearLayout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.orchestrator.OrchestratorLayouts;

/**
 * A {@link View} binding class for {@code auth_div_line.xml}.
 */
@SuppressWarnings ("all")
public final class AuthDivLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AuthDivLineBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthDivLineBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthDivLineBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches; the root is added to parent below only when attachToParent is
    // true, and that case needs a non-null parent.
    final View root = inflater.inflate(OrchestratorLayouts.auth_div_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthDivLineBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new AuthDivLineBinding((LinearLayout) rootView);
  }
}
