/*
 * Base for providers that receive pushed data through the Shoveler provider on a topic named from
 * the constructor prefix plus the user's currency code. Login, logout and currency-config events
 * are queued by the EventBus subscribers. For each one, handleIncomingEvents re-reads the currency
 * code and, when it changed, drops the current plugin and subscribes again. Topic data reaches
 * subclasses through onDataReceived. Shutdown unsubscribes the held plugin.
 */
package com.calbeza.orchestrator.providers

import com.calbeza.component.interfaces.ShovelerDataListener
import com.calbeza.component.interfaces.ShovelerPlugin
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.CurrencyFormattingConfigNotifier
import com.calbeza.component.uiEvents.SimpleUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.uiEvents.UIEventMessage as EventMessage

abstract class TopicSubscriptionProvider(private val topic: String?) : BaseEventProvider() {

    private var shovelerPlugin: ShovelerPlugin? = null
    /**
     * Currency code used in the current topic; null until the first non-empty code is seen.
     */
    private var shovelerCurrency: String? = null

    abstract var onDataReceived: (topic: String, data: String) -> Unit

    abstract override fun isShutdownRequired(): Boolean

    override fun shutdownProcess() {
        // Base shutdown runs first, then the topic subscription is dropped.
        super.shutdownProcess()
        unsubscribe()
    }

    override fun handleIncomingEvents() {
        var uiEvent: UIEvent
        while (hasUIEvents()) {
            uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                UIEventMessageType.CURRENCY_FORMATTING_CONFIG_UPDATE,
                UIEventMessageType.AUTH_STANDARD_LOGIN_SUCCESS,
                UIEventMessageType.PASSCODE_LOGIN_SUCCESS,
                UIEventMessageType.FINGERPRINT_LOGIN_SUCCESS,
                UIEventMessageType.AUTH_LOGGED_OUT -> {
                    AppDep.dep.userDataProvider?.currencyCodeFromCurrencyFormattingConfig?.let {
                        val isEmptyOrNull = it.isEmpty()
                        // The comparison is case-sensitive: with prefix "t_" and currency "USD"
                        // the topic is "t_usd", and a later "usd" still counts as a change and
                        // resubscribes to the same topic.
                        if (!isEmptyOrNull && !shovelerCurrency.equals(it, false)) {
                            shovelerCurrency = it
                            // With no topic prefix the currency is still remembered, but nothing
                            // is subscribed.
                            topic?.let { t -> reInitSubscription("$t${shovelerCurrency?.lowercase()}") }
                        }
                    }
                }
                else -> {}
            }
            // Each event, whether matched above or not, is also passed to the base class handling.
            handleIncomingEvents(uiEvent)
        }
    }

    private fun getShovelerProvider() = AppDep.dep.shovelerProvider

    /**
     * The previous plugin is overwritten without being unsubscribed, so callers unsubscribe first,
     * as reInitSubscription does.
     */
    fun subscribe(topic: String) {
        shovelerPlugin = ShovelerPlugin(topic, object : ShovelerDataListener {
            /**
             * sendData(): Receives the data for the topic from Shoveler and passes it to onDataReceived
             * */
            override fun sendData(topic: String, data: String) {
                // onDataReceived is read at call time, so a subclass that reassigns it affects
                // later deliveries.
                onDataReceived.invoke(topic, data)
            }
        })
        shovelerPlugin?.let {
            getShovelerProvider()?.subscribe(it)
        }
    }

    @Subscribe
    fun onEventMessage(event: SimpleUIEvent) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(eventMessage: CurrencyFormattingConfigNotifier) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: EventMessage<*>) {
        addToUIEventQueue(eventMessage)
    }

    private fun reInitSubscription(topic: String) {
        // Unsubscribing first removes the old plugin from the provider before subscribe replaces
        // the field that refers to it.
        unsubscribe()
        subscribe(topic)
    }

    private fun unsubscribe() {
        shovelerPlugin?.let {
            getShovelerProvider()?.unsubscribe(it)
        }
        // Cleared even when no provider is available, so the next subscribe starts from no plugin.
        shovelerPlugin = null
    }
}
