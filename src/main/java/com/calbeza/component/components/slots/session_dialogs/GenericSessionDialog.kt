package com.calbeza.component.components.slots.session_dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.CustomisableCloseDialogBinding
import com.calbeza.component.R
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.providers.DialogBuilder

/**
 * The session notices that are only a title, a message and one or two buttons (limit reached,
 * logged out, state changed, big prize, child support ...): all from the dialog model in the
 * arguments. A button without text is hidden; either button closes the dialog and tells the
 * model's callback its answer.
 */
class GenericSessionDialog : BaseBindingFragment<CustomisableCloseDialogBinding>() {

    companion object {
        val TAG: String = GenericSessionDialog::class.java.canonicalName ?: ""
    }

    init {
        // The dialog takes no events, so it does not join the event bus.
        registerForEvents = false
    }

    private val model: DialogBuilder? get() = DialogBuilder.getDialogModelFromBundle(arguments) as? DialogBuilder

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): CustomisableCloseDialogBinding =
        CustomisableCloseDialogBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.addToBackStack(TAG).add(R.id.dialogContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = model
        binding.titleText.text = model?.title
        binding.messageText.text = model?.message
        // A message may hold links (a helpline's tel: link).
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.buttonPositive.text = model?.buttonPositive
        binding.buttonPositive.visibility = if (model?.buttonPositive == null) View.GONE else View.VISIBLE
        binding.buttonNegative.text = model?.buttonNegative
        binding.buttonNegative.visibility = if (model?.buttonNegative == null) View.GONE else View.VISIBLE
        binding.buttonPositive.setOnClickListener {
            close()
            model?.callback?.onConfirmedPositive(model.dialogData)
        }
        binding.buttonNegative.setOnClickListener {
            close()
            model?.callback?.onConfirmedNegative(model.dialogData)
        }
    }

    private fun close() {
        if (isAdded && !isRemoving) {
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
