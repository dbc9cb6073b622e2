package loginevents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Quick-login outcomes for the passcode and fingerprint dialogs (perform, success, failed with an
 * error code). Creating the event posts it on the event bus.
 */
class LoginUIEvents private constructor(uiEventType: UIEventMessageType?, val errorCode: Int?) :
    UIEventMessageImpl<Int?>(uiEventType, errorCode) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): LoginUIEvents = LoginUIEvents(uiEventType, null)

        operator fun invoke(uiEventType: UIEventMessageType?, errorCode: Int): LoginUIEvents = LoginUIEvents(uiEventType, errorCode)
    }
}
