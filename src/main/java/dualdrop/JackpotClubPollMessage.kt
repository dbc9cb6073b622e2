package dualdrop

/**
 * One message of the jackpot club feed.
 */
data class JackpotClubPollMessage(
    val payload: JackpotClubPollData? = null
)
