package com.calbeza.component.components.bonus_dialog

import app.synevex.GamingBonusPushMessageData
import com.calbeza.component.BaseComponent
import com.calbeza.component.StringIds
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.uiEvents.DialogUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Turns the bonus of a GAMING_BONUS push message into a dialog: the amount given, under the
 * promotion title, asked for as a simple dialog.
 */
class BonusDialogProvider : BaseComponent() {

    companion object {
        val TAG: String = BonusDialogProvider::class.java.canonicalName ?: ""
    }

    /**
     * True when a dialog was asked for; a message without an amount shows nothing.
     */
    fun handleBonusType(data: GamingBonusPushMessageData): Boolean {
        val amount = data.bonusAmount ?: return false
        val model = DialogBuilder.create(TAG)
            .withTitle(StringIds.promotion)
            .withMessage(amount)
            .withButtonPositive(StringIds.ok)
        DialogUIEvent.invoke(UIEventMessageType.SHOW_SIMPLE_DIALOG, model)
        return true
    }

    override fun isShutdownRequired(): Boolean = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
