package com.calbeza.orchestrator.providers

import android.os.Bundle
import com.calbeza.component.interfaces.CompletionReceiver
import com.calbeza.component.interfaces.ConfirmationListener
import com.calbeza.component.interfaces.ResultReceiverWithSuccess
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.uiEvents.DialogUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventSender
import com.calbeza.component.R
import com.calbeza.orchestrator.feeds.BooleanResult
import com.calbeza.orchestrator.feeds.ChildSupportFeed
import org.greenrobot.eventbus.Subscribe

/**
 * The child-support module of the markets with ChildSupport. When a game shows (CHILDSUPPORT_START)
 * it asks the child-support service whether a hold is pending on the user's account; a pending
 * hold brings up the child-support notice over the game, whose acceptance goes back to the service.
 */
class ChildSupportProvider : BaseEventProvider() {

    init {
        register()
    }

    override fun isShutdownRequired() = true

    @Subscribe
    fun onEventMessage(event: UIEventSender) {
        addToUIEventQueue(event)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = uiEvent
            if (event.uiEventType == UIEventMessageType.CHILDSUPPORT_START) {
                ChildSupportFeed.sendRequestMessage(ChildSupportFeed.CHECK, object : CompletionReceiver() {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        val pending = ResultReceiverWithSuccess.SuccessResult.getByValue(resultCode) == ResultReceiverWithSuccess.SuccessResult.TRUE &&
                                resultData?.getParcelable<BooleanResult>("DataObject")?.result == true
                        if (pending) showChildSupportDialog()
                    }
                })
            }
            handleIncomingEvents(event)
        }
    }

    /** The notice asks the main screen for the dialog; its button accepts the hold. */
    private fun showChildSupportDialog() {
        val model = DialogBuilder.create(UIEventMessageType.CHILDSUPPORT_START.name)
        model.withTitle(R.string.child_support_title).withMessage(model.getString(R.string.child_support_message))
            .withButtonPositive(R.string.child_support_accept)
            .withCallback(object : ConfirmationListener {
                override fun onConfirmedPositive(bundle: Bundle?) = ChildSupportFeed.sendRequestMessage(ChildSupportFeed.ACCEPT, null)
            })
        DialogUIEvent(UIEventMessageType.CHILDSUPPORT_START, model)
    }
}
