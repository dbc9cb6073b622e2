package app.synevex

import com.calbeza.component.components.websocket.push_message.PushMessage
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
        val pushMessage = PushMessage(topic, data)
        handlers.any { it.handle(pushMessage) }
    }
}
