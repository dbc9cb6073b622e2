package webviewevents

import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A web view screen finished with the given result (GAMEPLAY_IS_FINISHED). Creating the event posts
 * it on the component event bus.
 */
class WebViewResultSender<T> private constructor(data: T?) : UIEventMessageImpl<T>(UIEventMessageType.GAMEPLAY_IS_FINISHED, data) {

    init {
        post()
    }

    fun getWebViewResult(): WebViewResult? = dataObject as? WebViewResult

    companion object {
        operator fun invoke(result: WebViewResult): WebViewResultSender<WebViewResult> = WebViewResultSender(result)
    }
}
