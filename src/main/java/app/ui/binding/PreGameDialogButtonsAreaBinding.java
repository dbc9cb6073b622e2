/*
 * Binds the pre-game dialog's button area to a typed object holding its negative and positive
 * buttons and the surrounding layout. inflate creates the layout and passes the root to bind. bind
 * requires the negative button and then the positive one, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreGameDialogButtonsAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonNegative;

  @NonNull
  public final LoadingButton buttonPositive;

  /**
   * Same view as rootView; the area is the layout root itself.
   */
  @NonNull
  public final LinearLayout buttonsArea;

  private PreGameDialogButtonsAreaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonNegative, @NonNull LoadingButton buttonPositive,
      @NonNull LinearLayout buttonsArea) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.buttonsArea = buttonsArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreGameDialogButtonsAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreGameDialogButtonsAreaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the area's root; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIds.pre_game_dialog_buttons_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreGameDialogButtonsAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.buttonNegative;
      AppCompatButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = ViewIds.buttonPositive;
      LoadingButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // Not looked up: the root is reused, so this step cannot fail the missing-view check, though
      // the cast throws for a non-LinearLayout root.
      LinearLayout buttonsArea = (LinearLayout) rootView;

      return new PreGameDialogButtonsAreaBinding((LinearLayout) rootView, buttonNegative,
          buttonPositive, buttonsArea);
    }
    // Only reached after a null lookup; id holds the button id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
