/*
 * Contract a jackpot provider implements for the slider. It covers an enabled check and the value
 * text for each level, both keyed by a list of code, region id and zone id triples, plus
 * registration of listeners for update callbacks.
 */
package com.calbeza.component.components.jackpot_slider

interface JackpotsOfSliderInterface {

    fun isJackpotSliderEnabled(jackpotData: List<Triple<String?, Int?, Int?>>): Boolean

    fun getJackpotResult(level: JackpotLevel, jackpotData: List<Triple<String?, Int?, Int?>>): String?

    fun addOnJackpotsChangedListener (listener: OnJackpotsChangedListener)
    fun removeJackpotsChangedListener (listener: OnJackpotsChangedListener)

    interface OnJackpotsChangedListener{
        fun onJackpotsUpdated()
    }

    /**
     * The level numbers run from 1 for MIGHTY down to 3 for MINI.
     */
    enum class JackpotLevel(val level: Int) {
        MIGHTY(1),
        MAJOR(2),
        MINI(3)
    }
}
