package com.calbeza.component.feeds

/**
 * An error a request or login reported: its domain (e.g. Authentication, Network), code and
 * description.
 */
data class FeedError(val errorDomain: String?, val errorCode: Int, val errorDescription: String?)
