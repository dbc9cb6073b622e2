/*
 * Passes prize-drop amount updates from a topic feed to the PrizeDropsProvider that
 * AppDepComponent supplies at construction. UI event signals arriving via EventBus are queued.
 * handleIncomingEvents later drains that queue and, on PRIZE_DROPS_ID_UPDATED, subscribes to the
 * topic for the banner item's id. Each payload is parsed as one update or an array of them, and
 * the updates are handed to the provider in order.
 */
package com.calbeza.orchestrator.providers

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.prize_drops.PrizeDropsProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import events.UIEventSignal
import app.teltara.model.PrizeDropsPrizeUpdateResponse

class PrizeDropsUpdateDataProvider : TopicSubscriptionProvider(null) {

    class TeltaRaTypeToken : TypeToken<PrizeDropsPrizeUpdateResponse>()
    class TeltaRaListTypeToken : TypeToken<ArrayList<PrizeDropsPrizeUpdateResponse>>()

    override fun isShutdownRequired(): Boolean = true

    /**
     * The provider is read once at construction. If it is null, every parsed update is dropped.
     */
    private var prizeDropsProvider: PrizeDropsProvider? =
        AppDepComponent.componentDep.teltaRaProvider

    init {
        register()
    }

    override var onDataReceived: (topic: String, payload: String) -> Unit =
        { _, data ->
            val result = parseData(data)
            onParsedDataReceived(result)
        }

    // The feed sends either a single update or an array of updates
    private fun parseData(data: String): ArrayList<PrizeDropsPrizeUpdateResponse> {
        val gson = GsonBuilder().create()
        val singleType = TeltaRaTypeToken().type
        val listType = TeltaRaListTypeToken().type
        // Only a payload whose very first character is '[' is read as an array. Anything else,
        // including leading whitespace, goes down the single-object path.
        return if (data.startsWith("[")) {
            gson.fromJson(data, listType)
        } else {
            val single = gson.fromJson<PrizeDropsPrizeUpdateResponse>(data, singleType)
            arrayListOf(single)
        }
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEventMessage(eventMessage: UIEventSignal<*>) {
        addToUIEventQueue(eventMessage)
    }

    private fun onParsedDataReceived(result: ArrayList<PrizeDropsPrizeUpdateResponse>?) {
        result?.forEach { data ->
            prizeDropsProvider?.setTeltaRaShovelerUpdateData(data)
        }
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = uiEvent
            when (event.uiEventType) {
                UIEventMessageType.PRIZE_DROPS_ID_UPDATED -> {
                    // If any link in this chain is null, no subscription is made. For example, an
                    // id of 42 subscribes to "prizedropsamounts_42".
                    prizeDropsProvider
                        ?.prizeDropsBannerDisplayableItem
                        ?.teltaRaId
                        ?.toInt()
                        ?.let {
                            subscribe("$PRIZE_DROPS_TOPIC$it")
                        }
                }
                else -> Unit
            }
            // Every dequeued event, whatever its type, is also passed on to the base handling.
            handleIncomingEvents(event)
        }
    }

    companion object {
        const val PRIZE_DROPS_TOPIC = "prizedropsamounts_"
    }
}
