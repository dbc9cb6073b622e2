/*
 * Keeps the login dialog it was made for. handleClick marks that dialog as closed by the user,
 * dismisses it, then reports the end through the external callbacks manager.
 */
package com.calbeza.orchestrator.auth.login.standard;

import android.view.View;

import com.calbeza.orchestrator.auth.AuthDep;

/**
 * The login dialog's close control: closing ends the authentication without a login.
 */
public final class StandardLoginController {

    private final StandardLoginActions dialog;

    public StandardLoginController(StandardLoginActions dialog) {
        this.dialog = dialog;
    }

    public static void handleClick(StandardLoginController controller, View view) {
        controller.dialog.setDismissedViaUserAction();
        controller.dialog.dismiss();
        AuthDep.getDep().getExternalCallbacksManager().authenticationDidFinishLogic();
    }
}
