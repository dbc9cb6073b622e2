package com.calbeza.component.components.login

import android.os.Bundle
import android.os.Parcelable
import com.calbeza.component.interfaces.DialogModel
import com.calbeza.component.interfaces.PresentationDisplayInterface
import com.calbeza.orchestrator.providers.BaseEventProvider
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Base of the login method providers (passcode, fingerprint). Their dialogs are named by class:
 * createModel gives the model a dialog is shown from, its id the dialog's class name (the
 * presentation layer creates the dialog from it) and its data the dialog's arguments.
 */
abstract class AuthenticationBaseProvider : BaseEventProvider() {

    /** The model of a dialog named by its class (MODAL_TAG), with its own data. */
    @Parcelize
    class ModalModel(override val uuid: String?, override val dialogData: Bundle) : DialogModel {
        @IgnoredOnParcel
        override val presentationLayerDisplayInterface: PresentationDisplayInterface? = null
    }

    companion object {
        @JvmStatic
        fun createModel(data: Bundle?, MODAL_TAG: String?): DialogModel = ModalModel(MODAL_TAG, data ?: Bundle())
    }
}
