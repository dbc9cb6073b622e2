/*
 * Inflates the passcode login dialog layout and binds its six required children under a ScrollView
 * root: two buttons, a container, two labels and a nested pin spinner layout. Both inflate
 * overloads lead to bind, which checks the children in a fixed order and throws with the resource
 * name of the first missing one. The spinner child is wrapped in its own PinSpinnerBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PasscodeLoginDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton buttonCancel;

    @NonNull
    public final AppCompatButton buttonForgotPasscode;

    @NonNull
    public final LinearLayout pinAndErrorContainer;

    /**
     * Binding for the included spinner layout, not a plain view; its root is the child found under
     * spinnerContainer.
     */
    @NonNull
    public final PinSpinnerBinding spinnerContainer;

    @NonNull
    public final TextView textViewHeader;

    @NonNull
    public final TextView textViewIncorrectPinAttempts;

    private PasscodeLoginDialogBinding(
        @NonNull ScrollView rootView,
        @NonNull AppCompatButton buttonCancel,
        @NonNull AppCompatButton buttonForgotPasscode,
        @NonNull LinearLayout pinAndErrorContainer,
        @NonNull PinSpinnerBinding spinnerContainer,
        @NonNull TextView textViewHeader,
        @NonNull TextView textViewIncorrectPinAttempts
    ) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonForgotPasscode = buttonForgotPasscode;
        this.pinAndErrorContainer = pinAndErrorContainer;
        this.spinnerContainer = spinnerContainer;
        this.textViewHeader = textViewHeader;
        this.textViewIncorrectPinAttempts = textViewIncorrectPinAttempts;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PasscodeLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasscodeLoginDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // With attach false, the parent only shapes layout params. The root is added by hand below
        // when requested, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.passcode_login_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a root that fails to bind may already sit in the parent.
        return bind(root);
    }

    @NonNull
    public static PasscodeLoginDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = ViewIds.buttonCancel;
            AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = ViewIds.buttonForgotPasscode;
            AppCompatButton buttonForgotPasscode = ViewBindings.findChildViewById(rootView, id);
            if (buttonForgotPasscode == null) {
                break missingId;
            }

            id = ViewIds.pinAndErrorContainer;
            LinearLayout pinAndErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (pinAndErrorContainer == null) {
                break missingId;
            }

            id = ViewIds.spinnerContainer;
            // Fetched as a plain View because it is handed to PinSpinnerBinding.bind rather than
            // stored directly.
            View spinnerContainer = ViewBindings.findChildViewById(rootView, id);
            if (spinnerContainer == null) {
                break missingId;
            }
            // Runs before the last two lookups, so any failure inside the nested bind surfaces
            // before a missing header or attempts label is reported.
            PinSpinnerBinding binding_spinnerContainer = PinSpinnerBinding.bind(spinnerContainer);

            id = ViewIds.textViewHeader;
            TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }

            id = ViewIds.textViewIncorrectPinAttempts;
            TextView textViewIncorrectPinAttempts = ViewBindings.findChildViewById(rootView, id);
            if (textViewIncorrectPinAttempts == null) {
                break missingId;
            }

            // Casting to ScrollView means any other root type throws ClassCastException.
            return new PasscodeLoginDialogBinding((ScrollView) rootView, buttonCancel,
                buttonForgotPasscode, pinAndErrorContainer, binding_spinnerContainer,
                textViewHeader, textViewIncorrectPinAttempts);
        }
        // id still holds the last one tried, which is the missing view, and is turned into its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
