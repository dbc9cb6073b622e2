package app.synevex

import com.calbeza.component.components.bonus_dialog.BonusDialogType
import jsonannotations.JsonFieldName

/**
 * Message data of a GAMING_BONUS push message; its message type is a BonusDialogType.
 */
data class GamingBonusPushMessageData(
    val messageType: BonusDialogType,
    val promotionTermsToken: String?,
    @JsonFieldName("amount") val bonusAmount: String?
)
