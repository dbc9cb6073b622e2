package com.calbeza.component.components.slots.session_dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.SlotAgainDialogBinding
import com.calbeza.component.components.slots.ResponsibleGamblingData
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogBuilder

/**
 * Slots are restricted for now: the restriction and the date play is possible again come from the
 * ResponsibleGamblingData in the arguments, the title from the dialog model. OK closes it and tells
 * the model's callback.
 */
class SessionRestrictedDialog : BaseDialogFragment<SlotAgainDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.slotAgainTitle.text = dialogControl.dialogModel.dialogData.getString(DialogBuilder.TITLE)
        val restrictedTime = (BundleFeedConverter.fromBundle(arguments) as? ResponsibleGamblingData)?.restrictedTimeData
        binding.playSlotContent.text = restrictedTime?.restriction
        binding.timeStamp.text = restrictedTime?.nextPlayableDate
        binding.playAgainOkBtn.setOnClickListener { clickPositive() }
    }
}
