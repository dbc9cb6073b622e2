package com.calbeza.orchestrator.interfaces

import com.calbeza.orchestrator.FragmentPresentationLayer

/**
 * An activity that shows the app's screens through a presentation layer.
 */
interface PresentationHost {
    fun getPresentationLayer(): FragmentPresentationLayer
}
