package com.calbeza.component.components.session_header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.SessionHeaderNetPositionBinding

/**
 * The in-game header where the net position is required: the session duration in its own layout.
 */
class NetPositionSessionHeader : SessionHeaderFragment() {

    companion object {
        @JvmField
        val TAG: String = NetPositionSessionHeader::class.java.canonicalName ?: ""
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SessionHeaderNetPositionBinding.inflate(inflater, container, false)

    override fun updateElapsedTime(elapsedTimeText: String?) {
        (binding as? SessionHeaderNetPositionBinding)?.sessionDurationTextView?.text = elapsedTimeText
    }
}
