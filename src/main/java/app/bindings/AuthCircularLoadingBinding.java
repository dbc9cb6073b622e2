/*
 * Binds the auth_circular_loading layout, whose root RelativeLayout is its only bound view.
 * inflate builds the tree and passes the root to bind, which checks it for null and wraps it,
 * exposing it both through getRoot and as rlLoading.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.orchestrator.OrchestratorLayouts;

/**
 * A {@link View} binding class for {@code auth_circular_loading.xml}.
 */
@SuppressWarnings ("all")
public final class AuthCircularLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLoading;

  private AuthCircularLoadingBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout rlLoading) {
    this.rootView = rootView;
    this.rlLoading = rlLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCircularLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCircularLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens on the next lines
    // and needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(OrchestratorLayouts.auth_circular_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCircularLoadingBinding bind(@NonNull final View rootView) {
    // No child lookups happen, so this null check and the cast below are the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final RelativeLayout rlLoading = (RelativeLayout) rootView;

    return new AuthCircularLoadingBinding((RelativeLayout) rootView, rlLoading);
  }
}
