package com.calbeza.component.components.slots.session_dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.SpainSessionReminderDialogBinding
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogBuilder

/**
 * The activity reminder of a slots session: title and message of the dialog model in the
 * arguments. The button closes it and tells the model's callback; the close icon tells it the user
 * declined.
 */
class SessionReminderDialog : BaseDialogFragment<SpainSessionReminderDialogBinding>() {

    companion object {
        @JvmStatic
        fun onOkClick(dialog: SessionReminderDialog, view: View) {
            dialog.clickPositive()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = dialogControl.dialogModel.dialogData
        binding.setupSessionTitle.text = data.getString(DialogBuilder.TITLE)
        binding.gamblingContent.text = data.getString(DialogBuilder.MESSAGE)
        data.getString(DialogBuilder.BUTTON)?.let { binding.startNewSessionBtn.text = it }
        binding.startNewSessionBtn.setOnClickListener { onOkClick(this, it) }
        binding.setupCloseBtn.setOnClickListener { clickNegative() }
    }
}
