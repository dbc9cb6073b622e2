package com.calbeza.component.components.germany

import com.calbeza.component.BaseComponent
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.orchestrator.services.ServiceMessageType

/**
 * The German cross-product session: the cool-off the user waits out (seconds) before a game of this
 * product can start, and the start of the session once it is over.
 */
class GermanySessionProvider : BaseComponent() {

    var coolOffPeriod: Int = 0

    /**
     * The cool-off is over: the session of this product is started.
     */
    fun onCoolOffPeriodFinished() {
        coolOffPeriod = 0
        BundleFeedConverter.sendRequestMessage(ServiceMessageType.SERVICE_EVENT_POST_GERMANY_SESSION_START_REQ)
    }

    override fun isShutdownRequired(): Boolean = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
