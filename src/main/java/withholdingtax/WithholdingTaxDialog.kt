/*
 * Shows the withholding-tax question as a fragment added over dialogContainer. Its texts and
 * answer callback come from the DialogBuilder kept in the fragment's arguments. The show
 * transaction goes on the back stack under TAG, so close can pop exactly that entry before the
 * chosen button's callback runs.
 */
package withholdingtax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.WithholdingTaxDialogBinding
import com.calbeza.component.R
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.providers.DialogBuilder

/**
 * Shows a WithholdingTaxDialogModel (from the arguments) over the screen; each button closes the
 * dialog and tells the model's callback the answer. Back does nothing: an answer is needed.
 */
class WithholdingTaxDialog : BaseBindingFragment<WithholdingTaxDialogBinding>() {

    companion object {
        /**
         * canonicalName is null for local or anonymous classes, so the empty-string fallback keeps
         * TAG non-null.
         */
        val TAG: String = WithholdingTaxDialog::class.java.canonicalName ?: ""
    }

    init {
        // The dialog takes no events, so it does not join the event bus.
        registerForEvents = false
    }

    /**
     * Read afresh from the arguments on each access. It is null when they hold no DialogBuilder,
     * and then the texts stay empty and neither button calls back.
     */
    private val model: DialogBuilder?
        get() = DialogBuilder.getDialogModelFromBundle(arguments) as? DialogBuilder

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): WithholdingTaxDialogBinding =
        WithholdingTaxDialogBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.addToBackStack(TAG).add(R.id.dialogContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One read serves all four texts and both click listeners.
        val model = model
        binding.titleText.text = model?.title
        binding.messageText.text = model?.message
        binding.buttonPositive.text = model?.buttonPositive
        binding.buttonNegative.text = model?.buttonNegative
        binding.buttonPositive.setOnClickListener {
            close()
            model?.callback?.onConfirmedPositive(arguments)
        }
        binding.buttonNegative.setOnClickListener {
            close()
            model?.callback?.onConfirmedNegative(arguments)
        }
    }

    private fun close() {
        // A second tap, or a tap while the pop is already under way, finds the fragment removing
        // and does not pop again.
        if (isAdded && !isRemoving) {
            parentFragmentManager.popBackStack(TAG, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onBackKeyPressed(): Boolean = true
}
