package app.teltara.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A free-spins prize as the prize-drop views show it.
 */
@Parcelize
data class PrizeDropsFreeSpin(
    val promotionId: String? = null,
    val numberOfSpins: Int? = null,
    val remainingQuantity: Int? = null
) : Parcelable
