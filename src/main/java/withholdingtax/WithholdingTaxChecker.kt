package withholdingtax

import com.calbeza.component.components.members_menu.MembersMenuLogout
import com.calbeza.component.interfaces.ComponentModule

/**
 * Checks, before a logout, whether withholding tax applies to the user, and lets the logout go on
 * (after the tax dialog when it does).
 */
interface WithholdingTaxChecker : ComponentModule {
    fun checkForWithholdingTax(allowLogout: MembersMenuLogout.AllowLogout)
}
