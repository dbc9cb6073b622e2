package com.calbeza.orchestrator.utilities.logcat

import android.app.Application
import android.content.pm.ApplicationInfo

/**
 * Decides which diagnostic logs go to logcat: all of them in a debuggable build, none otherwise.
 */
class LogcatProvider {

    enum class Features {
        OkHttpLogger,
        AppsFlyer,
        EventCache,
        BackStack;

        fun isEnabled(): Boolean = enabled
    }

    fun initialise(application: Application) {
        enabled = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    companion object {
        private var enabled = false
    }
}
