package dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.ConfirmationDialogBinding
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogBuilder

/**
 * Asks the user to confirm. Title, message and both button texts come from the dialog model in the
 * arguments; either button closes the dialog and tells the model's callback its answer.
 */
class ConfirmationDialog : BaseDialogFragment<ConfirmationDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = dialogControl.dialogModel.dialogData
        binding.textViewTitle.text = data.getString(DialogBuilder.TITLE)
        binding.textViewMessage.text = data.getString(DialogBuilder.MESSAGE)
        data.getString(DialogBuilder.BUTTON)?.let { binding.buttonPositive.text = it }
        data.getString(DialogBuilder.BUTTON_NEGATIVE)?.let { binding.buttonNegative.text = it }
        binding.buttonPositive.setOnClickListener { clickPositive() }
        binding.buttonNegative.setOnClickListener { clickNegative() }
    }
}
