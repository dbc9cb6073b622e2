package app.synevex

import com.calbeza.component.components.bonus_dialog.BonusDialogType

/**
 * Message data of a subsequent bonus push message; its message type is a BonusDialogType.
 */
data class SubsequentBonusPushMessageData(
    val messageType: BonusDialogType
)
