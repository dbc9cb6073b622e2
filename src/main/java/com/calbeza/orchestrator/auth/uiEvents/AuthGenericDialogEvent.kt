package com.calbeza.orchestrator.auth.uiEvents

import android.os.Bundle
import com.calbeza.component.components.login.AuthenticationBaseProvider
import com.calbeza.component.interfaces.DialogModel
import com.calbeza.component.providers.DialogPriorities
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A request to present (or dismiss) an auth dialog: the dialog's class name (fragmentTag), its
 * arguments, its priority and the callback told once it has been handed on. It waits in the
 * dialog presenter's queue; it is not posted.
 */
class AuthGenericDialogEvent private constructor(
    uiEventType: UIEventMessageType?,
    val callback: GenericDismissCallback?,
    private val bundle: Bundle?,
    private val fragmentTag: String?,
    val priority: DialogPriorities?,
    val isModal: Boolean,
    val isCancelable: Boolean
) : UIEventMessageImpl<Any?>(uiEventType, null) {

    /** The model the dialog is shown from: its id is the dialog's class name. */
    val dialogModel: DialogModel
        get() = AuthenticationBaseProvider.createModel(bundle, fragmentTag)

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?, callback: GenericDismissCallback?, bundle: Bundle?, fragmentTag: String?, priority: DialogPriorities?, isModal: Boolean, isCancelable: Boolean): AuthGenericDialogEvent =
            AuthGenericDialogEvent(uiEventType, callback, bundle, fragmentTag, priority, isModal, isCancelable)

        operator fun invoke(uiEventType: UIEventMessageType?, bundle: Bundle?, fragmentTag: String?): AuthGenericDialogEvent =
            AuthGenericDialogEvent(uiEventType, null, bundle, fragmentTag, DialogPriorities.SYSTEM_DEFAULT, true, false)

        operator fun invoke(uiEventType: UIEventMessageType?, callback: GenericDismissCallback?, isModal: Boolean): AuthGenericDialogEvent =
            AuthGenericDialogEvent(uiEventType, callback, null, null, DialogPriorities.SYSTEM_DEFAULT, isModal, false)
    }
}
