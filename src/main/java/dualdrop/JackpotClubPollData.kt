package dualdrop

import com.calbeza.component.components.dualdrop_slider.JackpotClubPhase

/**
 * The state of the jackpot clubs in one message of the jackpot club feed, under the feed's short
 * keys: community (c…) and weekly (w…) draw date, jackpot amount, phase and tickets, the total
 * amount paid out and whether it is above one million.
 */
data class JackpotClubPollData(
    val a1mpo: Boolean? = null,
    val cdd: String? = null,
    val cja: Float? = null,
    val cjcp: JackpotClubPhase? = null,
    val cta: Int? = null,
    val tapo: Float? = null,
    val wdd: String? = null,
    val wja: Float? = null,
    val wjcp: JackpotClubPhase? = null,
    val wta: Int? = null
)
