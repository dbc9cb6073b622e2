/*
 * Inflates a dialog layout and binds its one required child, a ComposeView, beside the
 * LinearLayout root. inflate delegates to bind, which throws if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} for {@code R.layout.prize_drops_dialog_fragment}.
 */
public final class PrizeDropsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Host view for Compose content, found by the id prize_drops_dialog during bind.
   */
  @NonNull
  public final ComposeView prizeDropsDialog;

  private PrizeDropsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView prizeDropsDialog) {
    this.rootView = rootView;
    this.prizeDropsDialog = prizeDropsDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeDropsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeDropsDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment is decided only by attachToParent below.
    View root = inflater.inflate(LayoutIds.prize_drops_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeDropsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.prize_drops_dialog;
      ComposeView prizeDropsDialog = ViewBindings.findChildViewById(rootView, id);
      if (prizeDropsDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PrizeDropsDialogBinding((LinearLayout) rootView, prizeDropsDialog);
    }
    // With a single lookup, id here is always the id of prize_drops_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
