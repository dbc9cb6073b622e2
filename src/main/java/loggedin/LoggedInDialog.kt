package loggedin

import android.os.Bundle
import android.view.View
import app.ui.binding.LoggedInDialogBinding
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.providers.DialogPriorities
import com.calbeza.orchestrator.interfaces.PresentationHost

/**
 * Greets the user after login: the header and the balance line come from the dialog model in the
 * arguments (title and message). Continue closes the dialog and tells the model's callback; deposit
 * closes it and opens the members deposit page.
 */
class LoggedInDialog : BaseDialogFragment<LoggedInDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = dialogControl.dialogModel.dialogData
        binding.textViewHeaderValue.text = data.getString(DialogBuilder.TITLE)
        binding.textViewBalance.text = data.getString(DialogBuilder.MESSAGE)
        data.getString(DialogBuilder.BUTTON)?.let { binding.buttonContinue.text = it }
        binding.buttonContinue.setOnClickListener { clickPositive() }
        binding.buttonDeposit.setOnClickListener {
            val host = activity as? PresentationHost
            dialogControl.setDismissedViaUserAction()
            dismiss()
            host?.getPresentationLayer()?.showMembersDepositPage(DialogPriorities.SYSTEM_DEFAULT)
        }
    }
}
