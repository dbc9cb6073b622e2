package app.synevex

import com.calbeza.component.components.bonus_dialog.BonusDialogType
import com.google.gson.annotations.SerializedName

/**
 * Message data of a GAMING_BONUS push message; its message type is a BonusDialogType.
 */
data class GamingBonusPushMessageData(
    val messageType: BonusDialogType,
    val promotionTermsToken: String?,
    @SerializedName("amount") val bonusAmount: String?
)
