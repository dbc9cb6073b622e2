/*
 * Shows the session-limit notice as a back-stack fragment in dialogContainer. onViewCreated fills
 * the title, advice and button from the dialog model's bundle, then asks UserLimitsFeed for the
 * limits and fills the limit fields later from the answer. Continue pops the entry recorded under
 * TAG and then hands the model's dialogData to its callback.
 */
package com.calbeza.component.components.slots.session_dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.SessionLimitDialogBinding
import com.calbeza.component.R
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.AppDepComponent
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.interfaces.CompletionReceiver
import com.calbeza.orchestrator.feeds.UserLimits
import com.calbeza.orchestrator.feeds.UserLimitsFeed

/**
 * The session-limit notice: its title and advice come from the dialog model in the arguments, and
 * the user's current limits (session, deposit and maximum balance) from the limits service.
 * Continue closes it and tells the model's callback.
 */
class SessionLimitDialog : BaseBindingFragment<SessionLimitDialogBinding>() {

    companion object {
        /**
         * The same string names the back-stack entry and the fragment tag, so close can pop
         * exactly this dialog; a class with no canonical name gives an empty tag.
         */
        val TAG: String = SessionLimitDialog::class.java.canonicalName ?: ""

        @JvmStatic
        fun onContinueClick(dialog: SessionLimitDialog, view: View) {
            // The dialog is popped before the callback runs. The model is read again from the
            // arguments; if they hold no DialogBuilder, the cast gives null and no callback is
            // called.
            dialog.close()
            val model = DialogBuilder.getDialogModelFromBundle(dialog.arguments) as? DialogBuilder
            model?.callback?.onConfirmedPositive(model.dialogData)
        }
    }

    init {
        // The dialog takes no events, so it does not join the event bus.
        registerForEvents = false
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): SessionLimitDialogBinding =
        SessionLimitDialogBinding.inflate(inflater, container, false)

    /**
     * The fragment is added on top rather than replacing, under TAG, so the inclusive pop in close
     * removes this entry and any entries added above it.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.addToBackStack(TAG).add(R.id.dialogContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = DialogBuilder.getDialogModelFromBundle(arguments)?.dialogData
        binding.lblSessionLimitTitle.text = data?.getString(DialogBuilder.TITLE)
        binding.lblSessionLimitsAdvice.text = data?.getString(DialogBuilder.MESSAGE)
        // The layout's own button text stays unless the model gives one.
        data?.getString(DialogBuilder.BUTTON)?.let { binding.bttContinue.text = it }
        binding.bttContinue.setOnClickListener { onContinueClick(this, it) }
        // The limits are asked for each time the view is created, not once per fragment.
        UserLimitsFeed.sendRequestMessage(object : CompletionReceiver() {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // With no bundle, or no UserLimits under DATA_OBJECT, the limit fields keep their
                // layout text.
                val limits = resultData?.getParcelable<UserLimits>(BaseFeed.DATA_OBJECT) ?: return
                // If the provider is null, the amount fields get null text and show empty.
                val format = AppDepComponent.componentDep.currencyFormatterProvider
                // The answer comes on the request's thread, and may come after the dialog has closed.
                view?.post { binding?.apply {
                    // Session limits are shown as plain numbers, and a null limit shows empty; the
                    // balance and deposit amounts below go through the currency formatter.
                    txtCurrentSessionLimitDaily.text = limits.sessionLimitDaily?.toString()
                    txtCurrentSessionLimitWeekly.text = limits.sessionLimitWeekly?.toString()
                    txtCurrentSessionLimitMonthy.text = limits.sessionLimitMonthly?.toString()
                    txtCurrentMaximumBalance.text = format?.getFormattedAmount(limits.maximumBalance)
                    txtTwentyForHour.text = format?.getFormattedAmount(limits.depositLimit24Hour)
                    txtSevenDay.text = format?.getFormattedAmount(limits.depositLimit7Day)
                    txtThirtyDay.text = format?.getFormattedAmount(limits.depositLimit30Day)
                } }
            }
        })
    }

    private fun close() {
        // parentFragmentManager throws when the fragment is not added, and a second tap during the
        // pop is ignored.
        if (isAdded && !isRemoving) {
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
