/*
 * Checks for withholding tax at logout by sending a request and reading its result in a
 * CompletionReceiver. It subscribes to no events, so handleIncomingEvents has nothing to drain.
 */
package com.calbeza.orchestrator.providers

import android.os.Bundle
import com.calbeza.component.components.members_menu.MembersMenuLogout
import com.calbeza.component.interfaces.CompletionReceiver
import com.calbeza.component.interfaces.ResultReceiverWithSuccess
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.component.uiEvents.DialogModelEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.TaxApplied
import com.calbeza.orchestrator.feeds.WithholdingTaxRequestSender
import withholdingtax.WithholdingTaxChecker
import withholdingtax.WithholdingTaxDialogModel

class WithholdingTaxProvider : BaseProvider(), WithholdingTaxChecker {

    override fun isShutdownRequired(): Boolean = true

    override fun handleIncomingEvents() {
    }

    override fun checkForWithholdingTax(allowLogout: MembersMenuLogout.AllowLogout) {
        WithholdingTaxRequestSender.sendRequestMessage(object : CompletionReceiver() {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // Tax counts as applied only when the result code maps to TRUE and the bundle
                // holds a TaxApplied under "DataObject" with isTaxApplied true. A null bundle or a
                // missing parcelable gives false.
                val hasTax = (ResultReceiverWithSuccess.SuccessResult.getByValue(resultCode) == ResultReceiverWithSuccess.SuccessResult.TRUE &&
                        resultData?.getParcelable<TaxApplied>("DataObject")?.isTaxApplied == true)

                if (hasTax)
                    showWithholdingTaxDialog(allowLogout)
                // With tax, the dialog is raised and logout(false) is called at once. Without tax,
                // logout(true) is called. The dialog's buttons later call logout again.
                allowLogout.logout(!hasTax)
            }
        })
    }

    private fun showWithholdingTaxDialog(allowLogout: MembersMenuLogout.AllowLogout) {
        DialogModelEvent.invoke(UIEventMessageType.SHOW_WITHHOLDING_TAX_DIALOG, WithholdingTaxDialogModel.createModel(WithholdingTaxDialogCallback(allowLogout)))
    }

}
