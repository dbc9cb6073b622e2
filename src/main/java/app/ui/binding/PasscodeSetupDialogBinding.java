/*
 * Binds the passcode setup dialog layout, rooted in a ScrollView, to typed fields for its cancel
 * and next buttons and its header and message texts. inflate creates the layout and passes the
 * root to bind. bind finds the four children in order and builds the object only when all exist,
 * otherwise throwing with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasscodeSetupDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final LoadingButton buttonNext;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewMessage;

  private PasscodeSetupDialogBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull LoadingButton buttonNext,
      @NonNull TextView textViewHeader, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonNext = buttonNext;
    this.textViewHeader = textViewHeader;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeSetupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeSetupDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the ScrollView root, not the parent; when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(LayoutIds.passcode_setup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeSetupDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id set to the
    // missing view, avoiding a nested if per child.
    missingId: {
      id = ViewIds.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = ViewIds.buttonNext;
      LoadingButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = ViewIds.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = ViewIds.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The root is cast to ScrollView; any other root type makes this throw ClassCastException.
      return new PasscodeSetupDialogBinding((ScrollView) rootView, buttonCancel, buttonNext,
          textViewHeader, textViewMessage);
    }
    // Converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
