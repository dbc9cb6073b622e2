/*
 * Turns the withholding tax dialog's answer into a logout call: a positive answer passes false and
 * a negative one passes true.
 */
package com.calbeza.orchestrator.providers

import android.os.Bundle
import com.calbeza.component.components.members_menu.MembersMenuLogout
import com.calbeza.component.interfaces.ConfirmationListener

class WithholdingTaxDialogCallback(private val allowLogout: MembersMenuLogout.AllowLogout) : ConfirmationListener {

    override fun onConfirmedPositive(bundle: Bundle?) {
        allowLogout.logout(false)
    }

    override fun onConfirmedNegative(bundle: Bundle?) {
        allowLogout.logout(true)
    }
}
