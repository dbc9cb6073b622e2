package com.calbeza.component.components.currency_formatter

import com.calbeza.component.components.navigation.BaseUIEvent
import com.calbeza.component.components.navigation.NavBarEvent
import com.calbeza.component.components.navigation.NavBarUpdate
import com.calbeza.component.feeds.CurrencyConfig
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.orchestrator.uiEvents.OrchestratorUIEvent
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats amounts in the user's currency, as the currency formatting config the backend sent
 * describes it. Until a config has arrived there is no formatted amount (null). A new config tells
 * the nav bars to draw their balances again.
 */
class CurrencyFormatterProvider : BaseProvider() {

    private var currencyFormatConfig: CurrencyFormatConfig? = null

    init {
        register()
    }

    fun getFormattedAmount(amount: Float?): String? = getFormattedAmount(amount?.toDouble())

    fun getFormattedAmount(amount: Double?): String? {
        val config = currencyFormatConfig ?: return null
        val value = amount ?: return null
        val rounded = BigDecimal.valueOf(Math.abs(value)).setScale(config.numberOfDecimalPlaces, RoundingMode.HALF_UP)
        val digits = rounded.toPlainString()
        val wholePart = digits.substringBefore('.')
        val number = groupDigits(wholePart, config) +
            if (config.numberOfDecimalPlaces > 0) config.decimalSeparator + digits.substringAfter('.') else ""
        val space = if (config.hasSpaceBetweenSymbolAndAmount) " " else ""
        val text = if (config.isSymbolPrefixed) config.symbol + space + number else number + space + config.symbol
        return if (value < 0 && rounded.signum() != 0) "-$text" else text
    }

    private fun groupDigits(wholePart: String, config: CurrencyFormatConfig): String {
        val groupSize = config.groupSeparatorThreshold
        if (groupSize <= 0 || wholePart.length < config.groupThreshold) return wholePart
        return wholePart.reversed().chunked(groupSize).map { it.reversed() }.reversed().joinToString(config.groupSeparator)
    }

    @Subscribe
    fun onEventMessage(event: OrchestratorUIEvent<*>) = addToUIEventQueue(event)

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            if (uiEvent.uiEventType == UIEventMessageType.CURRENCY_FORMATTING_CONFIG_API) {
                (uiEvent.dataObject as? CurrencyConfig)?.let {
                    currencyFormatConfig = it.parse()
                    BaseUIEvent(NavBarUpdate(NavBarUpdate.Event.CURRENCY_FORMAT_UPDATED))
                    NavBarEvent(NavBarUpdate(NavBarUpdate.Event.CURRENCY_FORMAT_UPDATED))
                }
            }
            super.handleIncomingEvents(uiEvent)
        }
    }

    /**
     * The format belongs to the app, not to a session: it stays over a shutdown of the components.
     */
    override fun isShutdownRequired() = false
}
