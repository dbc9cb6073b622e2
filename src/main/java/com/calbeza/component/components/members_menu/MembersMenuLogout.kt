package com.calbeza.component.components.members_menu

import com.calbeza.component.AppDepComponent
import withholdingtax.WithholdingTaxChecker

/**
 * The log out item of the members menu. Before the user is logged out, the withholding-tax check
 * (where the market has one) decides through AllowLogout whether the logout goes ahead.
 */
class MembersMenuLogout {

    /**
     * Told whether the logout may go ahead: true logs the user out, false keeps the session (the
     * withholding-tax dialog is then shown or the user chose to stay).
     */
    fun interface AllowLogout {
        fun logout(allowed: Boolean)
    }

    fun logout() {
        val allowLogout = AllowLogout { allowed ->
            if (allowed) {
                AppDepComponent.componentDep.orchestratorInterface.authenticationProviderInterfaceLimited.logout()
            }
        }
        val withholdingTaxChecker = AppDepComponent.componentDep.orchestratorInterface?.withholdingTaxProviderInterface as? WithholdingTaxChecker
        if (withholdingTaxChecker != null) {
            withholdingTaxChecker.checkForWithholdingTax(allowLogout)
        } else {
            allowLogout.logout(true)
        }
    }
}
