/*
 * Binds the auth_loading layout, a LinearLayout root holding one required TextView. inflate builds
 * the tree from the resource and passes the root to bind, which looks up auth_title_text by id and
 * throws a NullPointerException naming that id when it is absent.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.orchestrator.OrchestratorIds;
import com.calbeza.orchestrator.OrchestratorLayouts;

/**
 * A {@link View} binding class for {@code auth_loading.xml}.
 */
@SuppressWarnings ("all")
public final class AuthLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authTitleText;

  private AuthLoadingBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView authTitleText) {
    this.rootView = rootView;
    this.authTitleText = authTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent with a null parent fails at
    // addView rather than in inflate.
    final View root = inflater.inflate(OrchestratorLayouts.auth_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLoadingBinding bind(@NonNull final View rootView) {
    // On the first missing view, break out with its id left in {@code id}.
    int id;
    missingId: {
      id = OrchestratorIds.auth_title_text;
      final TextView authTitleText = ViewBindings.findChildViewById(rootView, id);
      if (authTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AuthLoadingBinding((LinearLayout) rootView, authTitleText);
    }
    // With a single lookup, auth_title_text is the only id that can reach this line.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
