package com.calbeza.orchestrator.providers

import android.content.Context
import android.os.Bundle
import com.calbeza.component.BaseComponent
import events.AppEvent
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Follows the activities' lifecycle for the rest of the app: the app is in the foreground while one
 * of its activities is started, and the bus hears when it comes to the foreground or goes to the
 * background.
 */
class ActivityLifeCycleInfoProvider : BaseComponent() {

    private var startedActivities = 0

    var isAppInForeground = false
        private set

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onStart(context: Context) {
        startedActivities++
        if (!isAppInForeground) {
            isAppInForeground = true
            AppEvent(UIEventMessageType.APP_FOREGROUNDED)
        }
    }

    fun onResume(context: Context) {}

    fun onSaveInstanceState(outState: Bundle) {}

    fun onStop() {
        startedActivities--
        if (startedActivities <= 0 && isAppInForeground) {
            startedActivities = 0
            isAppInForeground = false
            AppEvent(UIEventMessageType.APP_BACKGROUNDED)
        }
    }

    fun onDestroy() {}

    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
