package com.calbeza.component.components.webviews.base

/**
 * How a web view screen finished, sent with WebViewResultSender.
 */
enum class WebViewResult {
    GEOLOCATION_STATE_UPDATED_TO_NOT_VALID,
    TMP_GAMECLOSE_DUE_TO_AUTH_ALERT,
    TMP_GAMECLOSE_PRELOADED_DUE_TO_AUTH_ALERT,
    GAMECLOSE_DUE_TO_SESSION_EXPIRED,
    GAMECLOSE_DUE_TO_GAMEPLAYWEBVIEW_FRAGMENT_BACK_PRESSED,
    REDIRECT_TO_MEMBERS,
    CASINO_OFFERS_CLOSE
}
