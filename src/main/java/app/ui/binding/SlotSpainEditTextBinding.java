/*
 * Binds a text input layout with an error message, an error underline image and a deposit prompt,
 * all inside a root ConstraintLayout. inflate loads the layout detached, optionally adds it to
 * parent, and passes it to bind. bind finds errorMessage, errorRedLine, makeDeposit and textInput
 * in that order and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class SlotSpainEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView errorRedLine;

  @NonNull
  public final TextView makeDeposit;

  /**
   * Typed as AppCompatEditText, so the view under ViewIds.textInput must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatEditText textInput;

  private SlotSpainEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull ImageView errorRedLine,
      @NonNull TextView makeDeposit, @NonNull AppCompatEditText textInput) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorRedLine = errorRedLine;
    this.makeDeposit = makeDeposit;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotSpainEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotSpainEditTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here parent only informs layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.slot_spain_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotSpainEditTextBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. For example, if errorMessage and errorRedLine exist but
    // makeDeposit does not, control leaves this block with id equal to ViewIds.makeDeposit, and
    // the message names that view.
    missingId: {
      id = ViewIds.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage != null) {
        id = ViewIds.errorRedLine;
        ImageView errorRedLine = ViewBindings.findChildViewById(rootView, id);
        if (errorRedLine != null) {
          id = ViewIds.makeDeposit;
          TextView makeDeposit = ViewBindings.findChildViewById(rootView, id);
          if (makeDeposit != null) {
            id = ViewIds.textInput;
            AppCompatEditText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput != null) {
              return new SlotSpainEditTextBinding((ConstraintLayout) rootView, errorMessage,
                  errorRedLine, makeDeposit, textInput);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
