package withholdingtax

import androidx.core.os.bundleOf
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

    /**
     * The arguments of the WithholdingTaxDialog showing this model.
     */
    val parameterBundle
        get() = bundleOf(DIALOG_MODEL_KEY to this)

    companion object {
        @JvmStatic
        fun createModel(listener: ConfirmationListener): DialogModel =
            WithholdingTaxDialogModel().withCallback(listener)
    }
}
