package app.offers

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The title of the page an in-app browser has loaded (ON_WEBVIEW_PAGE_TITLE_UPDATED), for its top
 * bar. Creating the event posts it on the component event bus.
 */
class TitleUpdateEvent(uiEventType: UIEventMessageType?, val title: String?) : UIEventMessageImpl<String?>(uiEventType, title) {

    init {
        post()
    }
}
