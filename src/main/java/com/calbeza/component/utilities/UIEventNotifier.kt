package com.calbeza.component.utilities

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Notifies the screens of a change of the given type (blur, tab selection, a push message).
 * Creating the event posts it on the component event bus.
 */
class UIEventNotifier private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): UIEventNotifier = UIEventNotifier(uiEventType)
    }
}
