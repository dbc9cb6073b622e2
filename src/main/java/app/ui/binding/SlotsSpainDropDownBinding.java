/*
 * Binds the slots_spain_drop_down layout: a ConstraintLayout root with an AppCompatSpinner plus an
 * ImageView and a TextView named for error output. bind finds the spinner, the error line and the
 * error text in that order. The first missing one ends the lookup with a NullPointerException
 * naming that ID. Only when all three exist is the root cast and the holder built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class SlotsSpainDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner dropDownMenu;

  @NonNull
  public final ImageView spinnerErrorLine;

  @NonNull
  public final TextView spinnerErrorText;

  private SlotsSpainDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner dropDownMenu, @NonNull ImageView spinnerErrorLine,
      @NonNull TextView spinnerErrorText) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.spinnerErrorLine = spinnerErrorLine;
    this.spinnerErrorText = spinnerErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotsSpainDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the caller must attach the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsSpainDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so that pair of arguments cannot be
    // used.
    View root = inflater.inflate(LayoutIds.slots_spain_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsSpainDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.dropDownMenu;
      AppCompatSpinner dropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = ViewIds.spinnerErrorLine;
      ImageView spinnerErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerErrorLine == null) {
        break missingId;
      }

      id = ViewIds.spinnerErrorText;
      TextView spinnerErrorText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerErrorText == null) {
        break missingId;
      }

      return new SlotsSpainDropDownBinding((ConstraintLayout) rootView, dropDownMenu,
          spinnerErrorLine, spinnerErrorText);
    }
    // The resource name is looked up only on failure, keeping the success path to three lookups
    // and one cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
