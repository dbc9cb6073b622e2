package com.calbeza.component.components.dualdrop_slider

/**
 * The phase of a dual-drop jackpot club (community or weekly), as the jackpot club feed names it.
 * Undefined stands for no phase known yet.
 */
enum class JackpotClubPhase {
    Undefined
}
