package backkey

import authapi.BackKeyListener

/**
 * Offers a back key press to the registered listeners, the latest first, until one consumes it.
 */
class BackKeyObserver {

    private val listeners = ArrayList<BackKeyListener>()

    fun registerListener(listener: BackKeyListener) {
        listeners.remove(listener)
        listeners.add(listener)
    }

    fun unregisterListener(listener: BackKeyListener) {
        listeners.remove(listener)
    }

    /**
     * True when a listener consumed the press.
     */
    fun notifyListeners(): Boolean = listeners.asReversed().toList().any { it.eventFired() }
}
