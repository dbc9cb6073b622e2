package com.calbeza.component.components.slots.session_dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.SlotsSpainSessionOverDialogBinding
import com.calbeza.component.components.slots.SessionSummary
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogBuilder

/**
 * The slots session is over: its totals (the SessionSummary in the arguments: stakes, wins and the
 * balance) under the title of the dialog model. OK closes it and tells the model's callback.
 */
class SessionOverDialog : BaseDialogFragment<SlotsSpainSessionOverDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = dialogControl.dialogModel.dialogData
        binding.sessionOverTitle.text = data.getString(DialogBuilder.TITLE)
        binding.restrictFutureSession.text = data.getString(DialogBuilder.MESSAGE)
        val totals = (BundleFeedConverter.fromBundle(arguments) as? SessionSummary)?.sessionDataPayload
        binding.totalStakesValue.text = totals?.totalStaked?.toString()
        binding.totalWinsValue.text = totals?.totalReturn?.toString()
        binding.sessionBalanceValue.text = totals?.balance?.toString()
        binding.okBtn.setOnClickListener { clickPositive() }
    }
}
