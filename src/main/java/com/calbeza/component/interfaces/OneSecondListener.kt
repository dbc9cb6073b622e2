package com.calbeza.component.interfaces

/**
 * Called on each tick of a timer it is registered with. Returns whether it did something.
 */
interface OneSecondListener {
    fun eventFired(): Boolean
}
