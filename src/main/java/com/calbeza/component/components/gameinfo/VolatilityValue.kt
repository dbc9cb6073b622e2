package com.calbeza.component.components.gameinfo

import android.widget.ImageView
import android.widget.TextView

/**
 * A game's volatility ("Low", "Medium" or "High", any case) shown as text and as the level of the
 * volatility image (1 to 3; 0 for a value it does not know).
 */
object VolatilityValue {

    private val LEVELS = mapOf("low" to 1, "medium" to 2, "high" to 3)

    fun getVolatilityLevel(volatility: CharSequence): Int = LEVELS[volatility.toString().trim().lowercase()] ?: 0

    fun setVolatilityImage(volatility: CharSequence, imageView: ImageView) {
        imageView.setImageLevel(getVolatilityLevel(volatility))
        imageView.contentDescription = volatility
    }

    fun setVolatilityText(volatility: CharSequence, textView: TextView) {
        textView.text = volatility
    }
}
