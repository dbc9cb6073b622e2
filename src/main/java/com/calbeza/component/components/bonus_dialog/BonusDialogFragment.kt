package com.calbeza.component.components.bonus_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.BonusDialogBinding
import com.calbeza.component.R
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.providers.DialogBuilder

/**
 * The bonus dialog (a bonus the user has been given, from a bonus push message): the dialog model
 * in the arguments gives its title, text and button; the button and close tell the model's
 * callback (positive / negative) and close the dialog.
 */
class BonusDialogFragment : BaseBindingFragment<BonusDialogBinding>() {

    init {
        // The dialog shows its model and takes no events, so it does not join the event bus.
        registerForEvents = false
    }

    companion object {
        val TAG: String = BonusDialogFragment::class.java.canonicalName ?: ""
    }

    private val model: DialogBuilder?
        get() = DialogBuilder.getDialogModelFromBundle(arguments) as? DialogBuilder

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): BonusDialogBinding =
        BonusDialogBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.addToBackStack(TAG).add(R.id.dialogContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = model
        binding.textViewTitle.text = model?.title
        binding.textViewDescription.text = model?.message
        binding.textViewTermsConditions.visibility = View.GONE
        binding.progressBarContainer.visibility = View.GONE
        binding.includeButtonsArea.buttonPositive.text = model?.buttonPositive
        binding.includeButtonsArea.buttonPositive.setOnClickListener {
            close()
            model?.callback?.onConfirmedPositive(arguments)
        }
        binding.imageViewClose.setOnClickListener {
            close()
            model?.callback?.onConfirmedNegative(arguments)
        }
    }

    override fun onBackKeyPressed(): Boolean {
        close()
        return true
    }

    private fun close() {
        if (isAdded && !isRemoving) {
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
