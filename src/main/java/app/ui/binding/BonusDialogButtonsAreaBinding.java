/*
 * Holds typed references to the views of a dialog buttons layout. inflate turns the layout
 * resource into a view tree, optionally adds it to a parent, and hands the root to bind. bind
 * looks up the LoadingButton child by id and builds the holder. The root must be a LinearLayout,
 * and it serves both as getRoot and as buttonsArea.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.widgets.LoadingButton;

public final class BonusDialogButtonsAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton buttonPositive;

  @NonNull
  public final LinearLayout buttonsArea;

  private BonusDialogButtonsAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton buttonPositive, @NonNull LinearLayout buttonsArea) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
    this.buttonsArea = buttonsArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusDialogButtonsAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusDialogButtonsAreaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is false even when attachToParent is true, so the returned view is the
    // layout's own root rather than the parent. addView then attaches it, so parent must be
    // non-null in that case.
    View root = inflater.inflate(LayoutIds.bonus_dialog_buttons_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusDialogButtonsAreaBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = com.calbeza.component.ViewIds.buttonPositive;
      LoadingButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // No lookup is needed, since buttonsArea is the root itself. The cast throws
      // ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout buttonsArea = (LinearLayout) rootView;

      return new BonusDialogButtonsAreaBinding((LinearLayout) rootView, buttonPositive, buttonsArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
