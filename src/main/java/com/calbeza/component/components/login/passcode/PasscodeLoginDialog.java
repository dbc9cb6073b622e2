package com.calbeza.component.components.login.passcode;

import android.view.View;

import com.calbeza.orchestrator.auth.AuthDep;

/**
 * The passcode login dialog's cancel control: closing ends the authentication without a login.
 */
public final class PasscodeLoginDialog {

    private final PasscodeDialogFragment dialog;

    public PasscodeLoginDialog(PasscodeDialogFragment dialog) {
        this.dialog = dialog;
    }

    public static void onCancelClick(PasscodeLoginDialog controller, View view) {
        controller.dialog.getDialogControl().setDismissedViaUserAction();
        controller.dialog.dismiss();
        AuthDep.getDep().getExternalCallbacksManager().authenticationDidFinishLogic();
    }
}
