package com.calbeza.component.components.permissions

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A request for runtime permissions, cached by the event cache under PERMISSIONS_REQUEST. Creating
 * the event posts it on the component event bus.
 */
class PermissionsRequestEvent<T>(data: T?) : UIEventMessageImpl<T>(UIEventMessageType.PERMISSIONS_REQUEST, data) {

    init {
        post()
    }

    companion object {
        val TAG: String = PermissionsRequestEvent::class.java.canonicalName!!
    }
}
