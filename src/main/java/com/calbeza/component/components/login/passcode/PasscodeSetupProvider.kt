package com.calbeza.component.components.login.passcode

import android.os.Bundle
import com.calbeza.component.components.login.AuthenticationBaseProvider
import com.calbeza.component.interfaces.AcceptanceListener
import com.calbeza.component.uiEvents.DialogUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Offers a signed-in user the passcode setup (the dialog PasscodeSetupDialogFragment, asked for as
 * PASSCODE_PERFORM with its model) and tells the one who asked whether a passcode was set up.
 */
class PasscodeSetupProvider : AuthenticationBaseProvider() {

    private var completion: AcceptanceListener? = null

    fun offerPasscodeSetup(completion: AcceptanceListener?) {
        this.completion = completion
        DialogUIEvent(UIEventMessageType.PASSCODE_PERFORM, createModel(Bundle(), PasscodeSetupDialogFragment.TAG))
    }

    /** The setup dialog is closed: set up (accepted) or skipped. */
    fun onPasscodeSetupFinished(accepted: Boolean) {
        val completion = completion
        this.completion = null
        completion?.onComplete(accepted)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            super.handleIncomingEvents(uiEvent)
        }
    }

    override fun isShutdownRequired() = false
}
