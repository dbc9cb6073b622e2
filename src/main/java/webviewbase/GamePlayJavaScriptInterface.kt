package webviewbase

import android.webkit.JavascriptInterface
import com.calbeza.component.uiEvents.UIEventMessageType
import webviewevents.WebViewEvent

/**
 * What a game page may call on the app (under BaseWebViewFragment.JS_INTERFACE_NAME): closeGame
 * asks for the game screen to close.
 */
open class GamePlayJavaScriptInterface {

    @JavascriptInterface
    fun closeGame() {
        WebViewEvent(UIEventMessageType.CLOSE_GAME_PLAY_WEBVIEW_FRAGMENT)
    }
}
