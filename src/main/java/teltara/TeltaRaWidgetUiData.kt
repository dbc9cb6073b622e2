package teltara

/**
 * The texts of the in-game prize-drop widget.
 */
data class TeltaRaWidgetUiData(
    val endIn: String,
    val title: String,
    val date: String,
    val prizeNumber: String,
    val moreInformation: String,
    val snowFlakeImage: String
)
