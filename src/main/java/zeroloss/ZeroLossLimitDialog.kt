/*
 * Shows the zero loss limit notice as a fragment over dialogContainer, added to the back stack
 * under TAG. A tap anywhere on its root, or the back key, pops that entry and with it the notice.
 */
package zeroloss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.ZeroLossLimitDialogBinding
import com.calbeza.component.R
import com.calbeza.component.fragments.BaseBindingFragment

/**
 * Tells the user the loss limit is zero, so no game can be played; a tap or back closes it.
 */
class ZeroLossLimitDialog : BaseBindingFragment<ZeroLossLimitDialogBinding>() {

    companion object {
        val TAG: String = ZeroLossLimitDialog::class.java.canonicalName ?: ""
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): ZeroLossLimitDialogBinding =
        ZeroLossLimitDialogBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.addToBackStack(TAG).add(R.id.dialogContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnClickListener { close() }
    }

    private fun close() {
        // POP_BACK_STACK_INCLUSIVE removes the TAG entry itself. The guard stops a repeated tap
        // from popping again while removal runs.
        if (isAdded && !isRemoving) {
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Closes first, then returns true to mark the key as handled.
     */
    override fun onBackKeyPressed(): Boolean {
        close()
        return true
    }
}
