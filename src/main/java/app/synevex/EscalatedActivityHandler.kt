/*
 * Claims any push message that has a detail with subject RGNotification, and triggers
 * SHOW_ESCALATED_ACTIVITY only when the EscalatedActivity feature is enabled.
 */
package app.synevex

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.websocket.push_message.PushMessage
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventTrigger

/**
 * Handles push messages with an RGNotification detail; when the escalated activity
 * feature is enabled it signals SHOW_ESCALATED_ACTIVITY.
 */
class EscalatedActivityHandler : PushMessageHandler {

    private val isEnabled: Boolean
        get() = AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.EscalatedActivity)

    private val rgNotification = "RGNotification"

    override fun handle(pushMessage: PushMessage): Boolean {
        val result = pushMessage.details.any { it.subject == rgNotification }
        if (result && isEnabled) {
            UIEventTrigger(UIEventMessageType.SHOW_ESCALATED_ACTIVITY)
        }
        // The return value depends only on the subject match. With the feature disabled, a
        // matching message still returns true but no event is triggered.
        return result
    }
}
