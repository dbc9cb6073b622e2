/*
 * Binds the rooms pod countdown layout: a ConstraintLayout root holding a single DualDropTextView
 * for the countdown. bind looks that view up under the root and throws with its resource name if
 * it is absent. The inflate overloads create the tree and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.DualDropTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomsPodCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DualDropTextView countdownTextView;

  private RoomsPodCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull DualDropTextView countdownTextView) {
    this.rootView = rootView;
    this.countdownTextView = countdownTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsPodCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsPodCountdownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but without attaching, so the root receives layout params from the
    // parent, and the explicit addView decides whether it is actually attached.
    View root = inflater.inflate(LayoutIds.rooms_pod_countdown_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsPodCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.countdownTextView;
      DualDropTextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      return new RoomsPodCountdownBinding((ConstraintLayout) rootView, countdownTextView);
    }
    // There is only one lookup, so this path always names the countdown text view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
