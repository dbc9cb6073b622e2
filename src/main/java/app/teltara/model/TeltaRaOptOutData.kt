package app.teltara.model

/**
 * The texts of the dialog confirming an opt-out of a prize drop.
 */
data class TeltaRaOptOutData(
    val title: String,
    val body: String,
    val yesText: String,
    val noText: String
)
