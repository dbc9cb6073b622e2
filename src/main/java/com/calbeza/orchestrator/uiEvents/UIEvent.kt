package com.calbeza.orchestrator.uiEvents

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A plain orchestrator event with a bundle payload. Creating the event posts it on the component
 * event bus.
 */
class UIEvent(uiEventType: UIEventMessageType, bundle: Bundle?) : UIEventMessageImpl<Bundle>(uiEventType, bundle) {

    init {
        post()
    }
}
