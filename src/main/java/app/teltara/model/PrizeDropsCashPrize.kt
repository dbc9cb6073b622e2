package app.teltara.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import teltara.CashAmount

/**
 * A cash prize as the prize-drop views show it: its amount per currency and how many are left.
 */
@Parcelize
data class PrizeDropsCashPrize(
    val promotionId: String? = null,
    val cashAmount: List<CashAmount>? = null,
    val remainingQuantity: Int? = null
) : Parcelable
