package dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.AlertDialogBinding
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogBuilder

/**
 * A message with one button. Title, message and button text come from the dialog model in the
 * arguments; the button closes the dialog and tells the model's callback.
 */
class AlertDialog : BaseDialogFragment<AlertDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = dialogControl.dialogModel.dialogData
        binding.textViewTitle.text = data.getString(DialogBuilder.TITLE)
        binding.textViewMessage.text = data.getString(DialogBuilder.MESSAGE)
        data.getString(DialogBuilder.BUTTON)?.let { binding.buttonOK.text = it }
        binding.buttonOK.setOnClickListener { clickPositive() }
    }
}
