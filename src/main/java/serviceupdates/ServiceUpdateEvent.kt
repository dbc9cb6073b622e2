package serviceupdates

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An update from the app's services to the screens, such as the one-second timer tick. Creating
 * the event posts it on the component event bus.
 */
class ServiceUpdateEvent(uiEventType: UIEventMessageType) : UIEventMessageImpl<Any>(uiEventType) {

    init {
        post()
    }
}
