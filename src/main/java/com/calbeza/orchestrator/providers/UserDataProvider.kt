package com.calbeza.orchestrator.providers

import com.calbeza.component.feeds.CurrencyConfig
import com.calbeza.component.interfaces.UserInfoProvider
import com.calbeza.component.uiEvents.CurrencyFormattingConfigNotifier
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.uiEvents.OrchestratorUIEvent
import org.greenrobot.eventbus.Subscribe

/**
 * The user's currency as the currency format the backend sent describes it: its ISO code and
 * symbol. Both are null until a format has arrived; each new format is told on the bus
 * (CURRENCY_FORMATTING_CONFIG_UPDATE).
 */
class UserDataProvider : BaseEventProvider(), UserInfoProvider {

    private var currencyConfig: CurrencyConfig? = null

    init {
        register()
    }

    override val currencyCodeFromCurrencyFormattingConfig: String?
        get() = currencyConfig?.currencyCode

    override val currencySymbol: String?
        get() = currencyConfig?.symbol

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            if (uiEvent.uiEventType == UIEventMessageType.CURRENCY_FORMATTING_CONFIG_API) {
                (uiEvent.dataObject as? CurrencyConfig)?.let {
                    currencyConfig = it
                    // The currency's topic subscriptions (jackpot amounts) follow the new code.
                    CurrencyFormattingConfigNotifier(UIEventMessageType.CURRENCY_FORMATTING_CONFIG_UPDATE)
                }
            }
            super.handleIncomingEvents(uiEvent)
        }
    }

    @Subscribe
    fun onEventMessage(event: OrchestratorUIEvent<*>) = addToUIEventQueue(event)

    override fun isShutdownRequired() = true
}
