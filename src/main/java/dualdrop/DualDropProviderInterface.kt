package dualdrop

import android.widget.ImageView
import com.calbeza.component.components.dualdrop_slider.JackpotClubPhase
import com.calbeza.component.interfaces.ComponentModule
import com.calbeza.component.interfaces.ImageProviderInterface

/**
 * The dual-drop jackpots as the slider shows them: the community and weekly jackpot clubs (amount,
 * draw date, phase, tickets) and the totals paid out, from the jackpot club feed.
 */
interface DualDropProviderInterface : ComponentModule {

    val isValid: Boolean
    val communityDrawDate: String?
    val communityJackpotAmount: Float?
    val communityPhase: JackpotClubPhase
    val communityTickets: Int
    val weeklyDrawDate: String?
    val weeklyJackpotAmount: Float?
    val weeklyPhase: JackpotClubPhase
    val weeklyTickets: Int

    fun isAbove1MillionPaidOut(): Boolean?
    fun totalAmountPaidOut(): Float?
    fun formatAmount(amount: Float?): String
    fun launchMoreDetailsLink(path: String)
    fun loadImage(image: String, intoView: ImageView, imageCallback: ImageProviderInterface.ImageCallback)
    fun tagMoreDetailsLinkTapped()
    fun addOnJackpotsChangedListener(listener: JackpotsChangedListener)
    fun removeJackpotsChangedListener(listener: JackpotsChangedListener)

    /**
     * Hears of each message of the jackpot club feed.
     */
    interface JackpotsChangedListener {
        fun onJackpotsUpdated()
    }
}
