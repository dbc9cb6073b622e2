package com.calbeza.component.components.bonus_dialog

/**
 * The kind of bonus dialog a bonus push message asks for, by the number the message carries.
 */
data class BonusDialogType(val messageType: Int) {

    companion object {
        fun fromType(messageType: Int): BonusDialogType = BonusDialogType(messageType)
    }
}
