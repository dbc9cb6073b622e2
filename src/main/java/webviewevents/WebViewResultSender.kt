package webviewevents

import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A web view screen finished with the given result (GAMEPLAY_IS_FINISHED). Creating the event posts
 * it on the component event bus.
 */
class WebViewResultSender<T> private constructor(data: T?, private val webResultUrl: String?) : UIEventMessageImpl<T>(UIEventMessageType.GAMEPLAY_IS_FINISHED, data) {

    init {
        post()
    }

    fun getWebViewResult(): WebViewResult? = dataObject as? WebViewResult

    /**
     * The URL the result names (REDIRECT_TO_MEMBERS: the members page to show), or null.
     */
    fun getWebResultUrl(): String? = webResultUrl

    companion object {
        operator fun invoke(result: WebViewResult, webResultUrl: String? = null): WebViewResultSender<WebViewResult> = WebViewResultSender(result, webResultUrl)
    }
}
