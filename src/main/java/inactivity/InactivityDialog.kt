package inactivity

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import app.ui.binding.InactivityDialogBinding
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.providers.DialogPriorities
import com.calbeza.orchestrator.interfaces.PresentationHost
import com.calbeza.component.components.inactivity_dialog.InactivityEvent

/**
 * Warns the user that the session ends for inactivity: the time it ends comes from the session
 * check's bundle in the arguments (InactivityEvent.END_TIME, epoch milliseconds), the maximum
 * inactivity time from the dialog model's message. Remain logged in and log out tell the model's
 * callback (which tells the inactivity service the user is here, or logs out); the change button
 * opens the members preferences page, where the time is set.
 */
class InactivityDialog : BaseDialogFragment<InactivityDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val endTime = arguments?.getLong(InactivityEvent.END_TIME) ?: 0L
        if (endTime > 0) {
            binding.textViewYouWillBeLoggedOutAt.text = DateFormat.getTimeFormat(requireContext()).format(endTime)
        }
        binding.textViewMaximumInactivityTime.text = dialogControl.dialogModel.dialogData.getString(DialogBuilder.MESSAGE)
        binding.buttonRemainLoggedIn.setOnClickListener { clickPositive() }
        binding.buttonLogout.setOnClickListener { clickNegative() }
        binding.buttonChangeInactivityTime.setOnClickListener {
            val host = activity as? PresentationHost
            dialogControl.setDismissedViaUserAction()
            dismiss()
            host?.getPresentationLayer()?.showMembersPreferencesPage(DialogPriorities.SYSTEM_DEFAULT)
        }
    }
}
