/*
 * Parses a step-up verification push message and sends it in a Bundle with a
 * STEP_UP_VERIFICATION_PUSH_MESSAGE_RECEIVED UI event, but only while the StepUpVerification
 * in-development feature is enabled. Unlike the gaming handlers, it checks no topic or prefix, and
 * the whole message text is parsed as JSON.
 */
package app.synevex

import android.os.Bundle
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.stepup_verification.StepUpVerificationUIEvent
import com.calbeza.component.components.websocket.push_message.PushMessage
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.google.gson.GsonBuilder

/**
 * Handles step-up verification push messages.
 *
 */
class StepUpVerificationHandler : PushMessageHandler {

    override fun handle(pushMessage: PushMessage): Boolean {
        return if (isEnabled) {
            handleStepUpVerificationPushMessage(pushMessage)
        } else {
            false
        }
    }

    private fun handleStepUpVerificationPushMessage(pushMessage: PushMessage): Boolean {
        // An empty message returns false without parsing or constructing an event.
        return if (pushMessage.message.isNotEmpty()) {
            val stepUpVerificationPushMessage = Bundle().apply {
                putParcelable("STEP_UP_VERIFICATION_PUSH_MESSAGE", parseStepUpVerificationPushMessage(pushMessage.message))
            }
            StepUpVerificationUIEvent(UIEventMessageType.STEP_UP_VERIFICATION_PUSH_MESSAGE_RECEIVED, stepUpVerificationPushMessage)
            true
        } else {
            false
        }
    }

    private fun parseStepUpVerificationPushMessage(jsonParseString: String): StepUpVerificationPushMessage {
        // A plain Gson with no adapters: the JSON keys SS and SR fill the two fields, and an
        // absent key leaves its field null.
        val gson = GsonBuilder().create()
        return gson.fromJson(
            jsonParseString,
            StepUpVerificationPushMessage::class.java
        )
    }

    private val isEnabled: Boolean
        get() = AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.StepUpVerification)
}
