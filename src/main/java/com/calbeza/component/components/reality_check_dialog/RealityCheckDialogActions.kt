package com.calbeza.component.components.reality_check_dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.RealityCheckDialogBinding
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.providers.DialogPriorities
import com.calbeza.orchestrator.interfaces.PresentationHost
import com.calbeza.orchestrator.feeds.RealityCheckContinueFeed

/**
 * The reality check: how long the user has played (title and message of the dialog model in the
 * arguments). Stay logged in tells the reality-check service to go on (its answer comes as
 * REALITY_CHECK_CONTINUE_API); log out tells the model's callback; account history and responsible
 * gambling open those pages.
 */
class RealityCheckDialogActions : BaseDialogFragment<RealityCheckDialogBinding>() {

    companion object {
        @JvmStatic
        fun onContinueClick(dialog: RealityCheckDialogActions, view: View) {
            RealityCheckContinueFeed.sendRequestMessage()
            dialog.clickPositive()
        }

        @JvmStatic
        fun onLogoutClick(dialog: RealityCheckDialogActions, view: View) {
            dialog.clickNegative()
        }

        @JvmStatic
        fun onHistoryClick(dialog: RealityCheckDialogActions, view: View) {
            dialog.presentationHost()?.getPresentationLayer()?.showMembersAccountHistoryPage(DialogPriorities.SYSTEM_DEFAULT)
        }

        /**
         * Responsible gambling.
         */
        @JvmStatic
        fun handleClick(dialog: RealityCheckDialogActions, view: View) {
            dialog.presentationHost()?.getPresentationLayer()?.showResponsibleGambling()
        }
    }

    private fun presentationHost(): PresentationHost? = activity as? PresentationHost

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = dialogControl.dialogModel.dialogData
        binding.txtViewRealityChecks.text = data.getString(DialogBuilder.TITLE)
        binding.txtViewRealityCheckMessage.text = data.getString(DialogBuilder.MESSAGE)
        binding.buttonStayLoggedIn.setOnClickListener { onContinueClick(this, it) }
        binding.buttonLogout.setOnClickListener { onLogoutClick(this, it) }
        binding.buttonAccountHistory.setOnClickListener { onHistoryClick(this, it) }
        binding.buttonResponsibleGambling.setOnClickListener { handleClick(this, it) }
    }
}
