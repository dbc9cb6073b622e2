package com.calbeza.orchestrator.providers

import com.calbeza.component.BaseComponent

/**
 * The dialog module of the app; nothing in the app asks it anything yet.
 */
class DialogProvider : BaseComponent() {

    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
