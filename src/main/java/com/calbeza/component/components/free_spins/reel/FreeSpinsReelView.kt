package com.calbeza.component.components.free_spins.reel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.FreespinsReelBinding

/**
 * One reel of the free-spins banner: its frame, the column of reel items and the shadow over
 * them (layout freespins_reel).
 */
class FreeSpinsReelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        FreespinsReelBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
