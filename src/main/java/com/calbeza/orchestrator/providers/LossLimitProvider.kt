package com.calbeza.orchestrator.providers

import com.calbeza.component.BaseComponent

/**
 * The loss-limit module of the markets with LossLimitCheck; nothing in the app asks it anything yet.
 */
class LossLimitProvider : BaseComponent() {

    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
