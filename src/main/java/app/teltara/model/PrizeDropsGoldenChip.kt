package app.teltara.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A golden-chips prize as the prize-drop views show it.
 */
@Parcelize
data class PrizeDropsGoldenChip(
    val promotionId: String? = null,
    val quantity: Int? = null,
    val gbpValue: Double? = null,
    val remainingQuantity: Int? = null
) : Parcelable
