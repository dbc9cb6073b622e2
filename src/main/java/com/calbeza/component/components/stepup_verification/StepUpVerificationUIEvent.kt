package com.calbeza.component.components.stepup_verification

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event of the step-up verification, with the push message in its bundle. Creating the event
 * posts it on the component event bus.
 */
class StepUpVerificationUIEvent(uiEventType: UIEventMessageType?, data: Bundle?) : UIEventMessageImpl<Bundle>(uiEventType, data) {

    init {
        post()
    }
}
