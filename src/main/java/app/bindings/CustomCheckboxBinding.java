/*
 * Binds the auth_custom_checkbox layout to an ImageView and a TextView under a RelativeLayout
 * root. inflate builds the tree from the resource and hands the root to bind. bind looks up both
 * children by id and returns a binding, or throws NullPointerException naming the first one
 * missing.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.orchestrator.OrchestratorIds;
import com.calbeza.orchestrator.OrchestratorLayouts;

/**
 * A {@link View} binding class for {@code auth_custom_checkbox.xml}.
 */
@SuppressWarnings ("all")
public final class CustomCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customCheckboxImageview;

  @NonNull
  public final TextView customCheckboxText;

  // Private; bind is the only caller, and it passes children it has already found non-null.
  private CustomCheckboxBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView customCheckboxImageview,
      @NonNull final TextView customCheckboxText) {
    this.rootView = rootView;
    this.customCheckboxImageview = customCheckboxImageview;
    this.customCheckboxText = customCheckboxText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCheckboxBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCheckboxBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; the root is added to parent below only when attachToParent is true, so a
    // null parent then fails at addView.
    final View root = inflater.inflate(OrchestratorLayouts.auth_custom_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCheckboxBinding bind(@NonNull final View rootView) {
    // On the first missing view, break out with its id left in {@code id}.
    int id;
    missingId: {
      id = OrchestratorIds.custom_checkbox_imageview;
      final ImageView customCheckboxImageview = ViewBindings.findChildViewById(rootView, id);
      if (customCheckboxImageview == null) {
        break missingId;
      }

      id = OrchestratorIds.custom_checkbox_text;
      final TextView customCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (customCheckboxText == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a root of the
      // wrong type raises ClassCastException.
      return new CustomCheckboxBinding((RelativeLayout) rootView, customCheckboxImageview,
          customCheckboxText);
    }
    // Only reached via break. For example, if the image view is found but custom_checkbox_text is
    // not, id holds custom_checkbox_text and its resource name completes the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
