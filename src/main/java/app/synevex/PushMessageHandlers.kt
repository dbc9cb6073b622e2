package app.synevex

import com.calbeza.component.components.websocket.push_message.PushMessage
import com.calbeza.component.components.websocket.push_message.PushMessageDetail
import com.calbeza.component.interfaces.ShovelerDataListener
import synevex.SubsequentBonusPushMessageHandler

/**
 * Where the push messages published over the shoveler websocket arrive: each is offered to the
 * handlers in turn until one takes it.
 */
object PushMessageHandlers : ShovelerDataListener {

    private val handlers: List<PushMessageHandler> = listOf(
        GamingBonusHandler(),
        SubsequentBonusPushMessageHandler(),
        TeltaRaWinHandler(),
        BigPrizeHandler(),
        EscalatedActivityHandler(),
        StepUpVerificationHandler()
    )

    override fun sendData(topic: String, data: String) {
        // The message is a run of "subject=value;" details (GM=... for a gaming message, RGNotification=...).
        val pushMessage = PushMessage(topic, data, data.split(';').filter { it.contains('=') }.map { PushMessageDetail(it.substringBefore('=')) })
        handlers.any { it.handle(pushMessage) }
    }
}
