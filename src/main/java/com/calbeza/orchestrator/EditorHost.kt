/*
 * Optional editor hook for hosts; by default it reports no editor, and showing or removing the
 * button does nothing.
 */
package com.calbeza.orchestrator

import android.view.View
import android.view.ViewGroup
import com.calbeza.component.interfaces.PresentationLayer

interface EditorHost {

    val hasEditor: Boolean get() = false

    fun showEditorButton(rootView: View, presentationLayer: PresentationLayer) {}

    fun removeEditorButton(group: ViewGroup?) {}
}
