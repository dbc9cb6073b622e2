package tracking

import android.util.Log
import com.calbeza.component.interfaces.UIEvent

/**
 * Traces the UI events that reach the event queues (UiEventQueue), for debugging: which queue got
 * which event, and whether it was taken or dropped as already handled.
 */
object EventQueueTracker {

    private const val TAG = "EventQueueTracker"

    @JvmStatic
    fun onAddToEventQueue(event: UIEvent, allowedToAdd: Boolean, queueName: String) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "$queueName ${if (allowedToAdd) "queued" else "dropped (handled)"} ${event.uiEventType} #${event.uniqueEventId}")
        }
    }
}
