/*
 * Shows the cross product dialog in a fragment, passing it the cool-off seconds taken from the
 * Germany session provider. When the dialog's callback fires, the fragment tells the provider the
 * cool-off period has finished. It then flags the dismissal as user-initiated and closes itself.
 */
package com.calbeza.component.components.germany

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.CrossProductDialogBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.fragments.BaseFragment

internal class CrossProductDialogFragment : BaseFragment<CrossProductDialogBinding>() {

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): CrossProductDialogBinding =
        CrossProductDialogBinding.inflate(inflater, container, false)

    /**
     * This getter reads the component on every access. When the provider is null, the cool-off
     * notification is skipped and the seconds default to zero.
     */
    private val germanySessionProvider get() = AppDepComponent.componentDep.germanySessionProvider

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    private fun processGameLaunch() {
        germanySessionProvider?.onCoolOffPeriodFinished()

        // Flags the dismissal as user-initiated before dismiss() runs.
        dialogControl.setDismissedViaUserAction()
        dismiss()
    }

    private fun showCrossProductModal(remainingCoolOffSecs: Int) =
        binding.crossProductDialog.setContent {
            // Keyed on the composition scope, remember keeps one callback instance across
            // recompositions, so the dialog is not handed a new lambda on each pass.
            CrossProductDialog(remainingCoolOffSecs, remember(this) {
                {
                    processGameLaunch()
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no session provider, the dialog is shown with a cool-off of 0 seconds.
        showCrossProductModal(germanySessionProvider?.coolOffPeriod ?: 0)
    }

}
