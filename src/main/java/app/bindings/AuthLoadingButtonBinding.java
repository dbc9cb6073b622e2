/*
 * Binds the auth_loading_button_v8 layout. inflate builds the view tree from the resource and
 * hands its root to bind, which finds an image, a progress bar, the bar's wrapper layout and a
 * WrappingTextView by id, in that order, and throws on the first one missing. The root
 * RelativeLayout doubles as rlOuterWrapper, so getRoot and that public field return the same
 * object.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.orchestrator.auth.ui.views.WrappingTextView;
import com.calbeza.orchestrator.OrchestratorIds;
import com.calbeza.orchestrator.OrchestratorLayouts;

/**
 * A {@link View} binding class for {@code auth_loading_button_v8.xml}.
 */
@SuppressWarnings ("all")
public final class AuthLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarWrapperView;

  @NonNull
  public final RelativeLayout rlOuterWrapper;

  @NonNull
  public final WrappingTextView textView;

  // Private so every instance comes from bind, with each looked-up view already non-null.
  private AuthLoadingButtonBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView imageView, @NonNull final ProgressBar progressBar,
      @NonNull final LinearLayout progressBarWrapperView,
      @NonNull final RelativeLayout rlOuterWrapper, @NonNull final WrappingTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.progressBarWrapperView = progressBarWrapperView;
    this.rlOuterWrapper = rlOuterWrapper;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLoadingButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLoadingButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; attachToParent is applied by hand below and needs a non-null parent when
    // true.
    final View root = inflater.inflate(OrchestratorLayouts.auth_loading_button_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLoadingButtonBinding bind(@NonNull final View rootView) {
    // On the first missing view, break out with its id left in {@code id}.
    int id;
    missingId: {
      id = OrchestratorIds.imageView;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = OrchestratorIds.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = OrchestratorIds.progressBarWrapperView;
      final LinearLayout progressBarWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWrapperView == null) {
        break missingId;
      }

      // The wrapper is the root itself, taken between lookups. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before textView is ever checked.
      final RelativeLayout rlOuterWrapper = (RelativeLayout) rootView;

      id = OrchestratorIds.textView;
      final WrappingTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Second cast of the same root; it cannot fail here, since the one above already succeeded.
      return new AuthLoadingButtonBinding((RelativeLayout) rootView, imageView, progressBar,
          progressBarWrapperView, rlOuterWrapper, textView);
    }
    // Only reached via break. For example, with imageView and progressBar present but
    // progressBarWrapperView absent, id holds progressBarWrapperView and textView is never looked
    // up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
