/*
 * Drives a repeating one-second tick on the main looper, started by onResume and stopped by
 * onPause or onDestroy. The running flag and the single Runnable tie these together: the tick
 * reschedules itself only while running is true.
 */
package timers

import android.os.Handler
import android.os.Looper
import com.calbeza.component.interfaces.OneSecondListener
import com.calbeza.component.uiEvents.UIEventMessageType
import serviceupdates.ServiceUpdateEvent

/**
 * A one-second timer that runs only while an activity is resumed. Each tick calls the registered
 * listeners (a listener answering true is dropped) and posts ONE_SECOND_TIMER_FIRED.
 */
class ActivityLifeCycleSafeTimers {

    private val handler = Handler(Looper.getMainLooper())
    private val oneSecondListeners = ArrayList<OneSecondListener>()
    private var running = false

    private val oneSecondTick = object : Runnable {
        override fun run() {
            // Iterating a copy lets a listener be removed mid-loop without a
            // ConcurrentModificationException.
            ArrayList(oneSecondListeners).forEach { if (it.eventFired()) oneSecondListeners.remove(it) }
            ServiceUpdateEvent(UIEventMessageType.ONE_SECOND_TIMER_FIRED)
            if (running) handler.postDelayed(this, ONE_SECOND_MS)
        }
    }

    fun registerOneSecondListener(listener: OneSecondListener) {
        if (!oneSecondListeners.contains(listener)) oneSecondListeners.add(listener)
    }

    fun onCreate() {}

    fun onResume() {
        // The guard keeps a second onResume from queuing another tick; the first tick comes 1000
        // ms after resume, not at once.
        if (!running) {
            running = true
            handler.postDelayed(oneSecondTick, ONE_SECOND_MS)
        }
    }

    fun onPause() {
        running = false
        handler.removeCallbacks(oneSecondTick)
    }

    fun onDestroy() {
        onPause()
    }

    companion object {
        private const val ONE_SECOND_MS = 1000L
    }
}
