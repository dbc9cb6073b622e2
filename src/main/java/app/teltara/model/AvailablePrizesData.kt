/*
 * Pairs a display title with a value string in an immutable data class.
 */
package app.teltara.model

data class AvailablePrizesData(
    val title: String,
    val value: String
)
