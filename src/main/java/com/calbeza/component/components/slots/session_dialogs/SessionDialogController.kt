package com.calbeza.component.components.slots.session_dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.SessionStartDialogBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.interfaces.EventConsumer
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.uiEvents.GameSessionPollEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.widgets.LoadingButton
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.feeds.SessionStartFeed
import org.greenrobot.eventbus.Subscribe

/**
 * The slots session form shown before a game: session length, activity reminder, the maximum
 * balance taken into the session and the time access is restricted after it. Start sends the
 * session start (SessionStartFeed) and closes the form once the session has started
 * (GAME_SESSION_START_API), telling the model's callback; a refused start lets the user try again.
 * The close button tells the model's callback the user declined.
 */
class SessionDialogController : BaseDialogFragment<SessionStartDialogBinding>(), EventConsumer {

    companion object {
        /**
         * Every field must hold a value, otherwise nothing is sent.
         */
        @JvmStatic
        fun onStartClicked(controller: SessionDialogController, binding: SessionStartDialogBinding, startButton: LoadingButton, view: View) {
            val sessionLength = binding.sessionLengthSpinner.selectedOption?.toIntOrNull()
            val reminder = binding.activityReminderSpinner.selectedOption?.toIntOrNull()
            val restrictTime = binding.restrictTimeSpinner.selectedOption?.toIntOrNull()
            val maximumBalance = binding.maximumBalance.amount
            if (sessionLength == null || reminder == null || restrictTime == null || maximumBalance == null) {
                return
            }
            startButton.isEnabled = false
            SessionStartFeed.sendRequestMessage(sessionLength, reminder, maximumBalance, restrictTime, AppDep.dep.productId)
        }

        @JvmStatic
        fun onCancelClick(controller: SessionDialogController, view: View) {
            controller.clickNegative()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.yourSessionTitle.text = dialogControl.dialogModel.dialogData.getString(DialogBuilder.TITLE)
        binding.startSessionBtn.setOnClickListener { onStartClicked(this, binding, binding.startSessionBtn, it) }
        binding.sessionDialogCloseBtn.setOnClickListener { onCancelClick(this, it) }
    }

    override fun onStart() {
        super.onStart()
        AppDepComponent.componentDep.eventBus.register(this)
    }

    override fun onStop() {
        AppDepComponent.componentDep.eventBus.unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onEventMessage(event: GameSessionPollEvent<*>) {
        view?.post {
            when (event.uiEventType) {
                UIEventMessageType.GAME_SESSION_START_API -> clickPositive()
                UIEventMessageType.NETWORK_REQUEST_FAILURE_GAMING_SESSION_START_API -> binding.startSessionBtn.isEnabled = true
                else -> {}
            }
        }
    }
}
