package messaging

import uimessages.JsEvaluator
import webviewbase.JsCallbackBuilder

/**
 * A post message for the web page on screen: its JS callback, handed to the page to run as a
 * JsEvaluator event.
 */
object PostMessageEvent {

    operator fun invoke(postMessage: JsCallbackBuilder): JsEvaluator =
        JsEvaluator(postMessage.asEvaluateJavaScriptString)
}
