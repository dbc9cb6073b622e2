/*
 * Inflates a slots layout in place of the base header layout and writes the session time straight
 * into its text view, bypassing the view model.
 */
package com.calbeza.component.components.session_header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.SessionHeaderGameInlineSlotsBinding

/**
 * The in-game header of a slots gaming session: the session time in its own layout.
 */
class SlotsSessionHeader : SessionHeaderFragment() {

    companion object {
        @JvmField
        val TAG: String = SlotsSessionHeader::class.java.canonicalName ?: ""
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SessionHeaderGameInlineSlotsBinding.inflate(inflater, container, false)

    /**
     * For any other binding type the cast gives null and nothing is set.
     */
    override fun updateElapsedTime(elapsedTimeText: String?) {
        (binding as? SessionHeaderGameInlineSlotsBinding)?.remainingTimeSessionTextView?.text = elapsedTimeText
    }
}
