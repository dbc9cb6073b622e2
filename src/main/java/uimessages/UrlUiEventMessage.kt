package uimessages

import com.calbeza.component.uiEvents.UIEventMessageImpl

/**
 * A URL to open outside the app (in the system browser), for a sign-in that comes back through
 * the app's deep link. Creating the event posts it on the component event bus.
 */
class UrlUiEventMessage<T> private constructor(val url: String?) : UIEventMessageImpl<T>(null, null) {

    init {
        post()
    }

    companion object {
        val TAG: String = UrlUiEventMessage::class.java.canonicalName!!

        operator fun invoke(url: String?): UrlUiEventMessage<Any> = UrlUiEventMessage(url)
    }
}
