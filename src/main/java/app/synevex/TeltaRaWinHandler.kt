/*
 * Shows a win dialog for PRIZE_DROPS_WIN gaming push messages when the TeltaRaGoService
 * in-development feature is enabled. handle filters by topic and GM= prefix, parses the outer
 * message through the base class and checks its type. It then parses messageData into
 * TeltaRaWinData and signals PRIZE_DROP_SHOW_WIN_DIALOG with a Bundle.
 */
package app.synevex

import android.os.Bundle
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.websocket.push_message.PushMessage
import com.calbeza.component.components.websocket.push_message.plugins.GamingPushMessageType
import com.calbeza.component.components.websocket.push_message.plugins.TeltaRaWinData
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.JsonTreeReader
import events.UIEventSignal

/**
 * This handles the Gaming/PrizeDropsWin push message
 *
 */
class TeltaRaWinHandler : GamingPushMessageHandler() {

    override val isEnabled: Boolean
        get() = AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService)

    override fun canHandleMessageType(gamingMessage: GamingPushMessage): Boolean {
        return gamingMessage.type == GamingPushMessageType.PRIZE_DROPS_WIN
    }

    override fun handle(pushMessage: PushMessage): Boolean {
        var result = false
        if (isGamingPushMessage(pushMessage) && isEnabled) {
            val gamingMessage = parseGamingPushMessage(pushMessage)
            if (gamingMessage != null && canHandleMessageType(gamingMessage)) {
                // Once the type matches, the result is true whatever the message data holds.
                result = handleWinPrizeDrops(gamingMessage)
            }
        }
        return result
    }

    private fun handleWinPrizeDrops(gamingMessage: GamingPushMessage) : Boolean {
        // With null messageData no parsing happens, and the Bundle stores null under
        // SHOW_WIN_VALUE; the event is still signalled.
        val prizeDropsWinData =
            gamingMessage.messageData?.let { parseTeltaRaWinPushMessage(it) }
        val winTeltaRaData = Bundle().apply {
            // DIALOG_TYPE is fixed to SHOW_WIN_MODAL for every win event.
            putString("DIALOG_TYPE", "SHOW_WIN_MODAL")
            putParcelable("SHOW_WIN_VALUE", prizeDropsWinData)
        }
        UIEventSignal(UIEventMessageType.PRIZE_DROP_SHOW_WIN_DIALOG, winTeltaRaData)
        return true
    }

    private fun parseTeltaRaWinPushMessage(messageData: com.google.gson.JsonElement): TeltaRaWinData {
        // A plain Gson with no type adapters, reading straight from the JsonElement tree.
        val gson = GsonBuilder().create()
        return messageData.let {
            gson.fromJson(
                JsonTreeReader(messageData),
                TeltaRaWinData::class.java
            )
        }
    }
}
