package app.teltara.model

/**
 * What the prize-drop countdown shows: the seconds left and the labels of its units.
 */
data class PrizeDropsCountDownData(
    var expiresIn: Long? = null,
    var hoursText: String? = null,
    var minutesText: String? = null,
    var secondsText: String? = null
)
