package webviewevents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event about the game web view (OPEN_GAME_PLAY_WEBVIEW_FRAGMENT when a game is shown,
 * CLOSE_GAME_PLAY_WEBVIEW_FRAGMENT when the game page asks to close). Creating the event posts it
 * on the component event bus.
 */
class WebViewEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): WebViewEvent<Any?> = WebViewEvent(uiEventType, null)
    }
}
