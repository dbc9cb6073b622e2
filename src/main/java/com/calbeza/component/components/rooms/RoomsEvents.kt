package com.calbeza.component.components.rooms

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event of the rooms request: the rooms on success, the error code on failure. Creating the
 * event posts it on the component event bus.
 */
class RoomsEvents<T>(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }
}
