package com.calbeza.component.uiEvents

/**
 * Asks for the URL to be opened in the in-app browser, as a page of the given kind. Creating the
 * event posts it on the component event bus.
 */
class UIEventMessage_InAppBrowserUrl private constructor(val url: String?, val inAppBrowserType: InAppBrowserType?) :
    UIEventMessageImpl<String?>(null, url) {

    /**
     * The kinds of pages the in-app browser shows.
     */
    enum class InAppBrowserType {
        CASINO_OFFERS
    }

    init {
        post()
    }

    companion object {
        operator fun invoke(url: String?): UIEventMessage_InAppBrowserUrl = UIEventMessage_InAppBrowserUrl(url, null)

        operator fun invoke(url: String?, inAppBrowserType: InAppBrowserType?): UIEventMessage_InAppBrowserUrl =
            UIEventMessage_InAppBrowserUrl(url, inAppBrowserType)
    }
}
