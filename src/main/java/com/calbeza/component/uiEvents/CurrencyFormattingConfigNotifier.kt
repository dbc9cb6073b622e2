package com.calbeza.component.uiEvents

/**
 * Tells that the currency format changed. Creating the event posts it on the component event bus.
 */
class CurrencyFormattingConfigNotifier private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): CurrencyFormattingConfigNotifier = CurrencyFormattingConfigNotifier(uiEventType)
    }
}
