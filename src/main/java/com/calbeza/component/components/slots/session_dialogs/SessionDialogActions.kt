package com.calbeza.component.components.slots.session_dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.SlotsSpainSessionEndDialogBinding
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.orchestrator.services.ServiceMessageType

/**
 * Asks whether to end the slots session (message of the dialog model in the arguments). End sends
 * the session end and tells the model's callback; continue playing closes the dialog and tells the
 * model's callback the user declined.
 */
class SessionDialogActions : BaseDialogFragment<SlotsSpainSessionEndDialogBinding>() {

    companion object {
        @JvmStatic
        fun onDismissClick(dialog: SessionDialogActions, view: View) {
            dialog.clickNegative()
        }

        @JvmStatic
        fun onEndSessionClick(dialog: SessionDialogActions, view: View) {
            BundleFeedConverter.sendRequestMessage(ServiceMessageType.SERVICE_EVENT_POST_SESSION_END_REQ)
            dialog.clickPositive()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.endSessionTextView.text = dialogControl.dialogModel.dialogData.getString(DialogBuilder.MESSAGE)
        binding.continuePlayingButton.setOnClickListener { onDismissClick(this, it) }
        binding.endSessionButton.setOnClickListener { onEndSessionClick(this, it) }
    }
}
