package withholdingtax

import com.calbeza.component.R
import com.calbeza.component.interfaces.ConfirmationListener
import com.calbeza.component.interfaces.DialogModel
import com.calbeza.component.providers.DialogBuilder

/**
 * The withholding-tax dialog shown before a logout: withdraw first (positive) or log out anyway
 * (negative); the answer goes to the callback.
 */
class WithholdingTaxDialogModel : DialogBuilder() {

    override var uuid: String = "WITHHOLDING_TAX"

    init {
        withTitle(R.string.withholding_tax_title)
        withMessage(getString(R.string.withholding_tax_message))
        withButtonPositive(R.string.withholding_tax_withdraw)
        withButtonNegative(getString(R.string.withholding_tax_logout))
    }

    companion object {
        @JvmStatic
        fun createModel(listener: ConfirmationListener): DialogModel =
            WithholdingTaxDialogModel().withCallback(listener)
    }
}
