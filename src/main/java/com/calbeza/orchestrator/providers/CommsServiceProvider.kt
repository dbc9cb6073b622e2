package com.calbeza.orchestrator.providers

import com.calbeza.component.BaseComponent
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.services.ServiceMessageType

/**
 * The comms service as the activities see it: it runs while an activity is started, and the
 * service bus sends requests only while it runs. The initialisation sequences start the start-up
 * pipeline.
 */
class CommsServiceProvider : BaseComponent() {

    fun startCommsService() {
        ServiceMessageType.onCommsServiceStarted()
    }

    fun stopCommsService() {
        ServiceMessageType.onCommsServiceStopped()
    }

    fun startInitialisationSequence() {
        AppDep.dep.appStartupManager?.startPipeline()
    }

    /**
     * The modules are shut down and set up again before the pipeline runs anew.
     */
    fun startReInitialisationSequence() {
        AppDep.dep.restartSystem()
        AppDep.dep.appStartupManager?.startPipeline()
    }

    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
