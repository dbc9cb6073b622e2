package dialogs

import android.os.Bundle
import android.view.View
import app.ui.binding.AlertImageDialogBinding
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogBuilder

/**
 * An alert with the image of its layout above the title and one button. Title and button text come
 * from the dialog model in the arguments; the button closes the dialog and tells the model's
 * callback.
 */
class AlertImageDialog : BaseDialogFragment<AlertImageDialogBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = dialogControl.dialogModel.dialogData
        binding.textViewTitle.text = data.getString(DialogBuilder.TITLE)
        data.getString(DialogBuilder.BUTTON)?.let { binding.buttonOK.text = it }
        binding.buttonOK.setOnClickListener { clickPositive() }
    }
}
