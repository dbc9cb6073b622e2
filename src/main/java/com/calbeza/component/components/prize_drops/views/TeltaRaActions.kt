package com.calbeza.component.components.prize_drops.views

import android.os.Bundle
import android.view.View
import app.ui.binding.ConfirmationDialogBinding
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.orchestrator.feeds.PrizeDropsOptInFeed

/**
 * The dialog confirming an opt-out of a prize drop: its title and text, "yes" opts the player out
 * of the prize drop, "no" keeps them in. Both close the dialog.
 */
class TeltaRaActions : BaseDialogFragment<ConfirmationDialogBinding>() {

    private val data: Bundle?
        get() = dialogControl.dialogModel?.dialogData ?: arguments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewTitle.text = data?.getString(TITLE)
        binding.textViewMessage.text = data?.getString(BODY)
        binding.buttonPositive.text = data?.getString(YES_TEXT)
        binding.buttonNegative.text = data?.getString(NO_TEXT)
        binding.buttonPositive.setOnClickListener { onTeltaRaClick(this, it) }
        binding.buttonNegative.setOnClickListener { onTeltaRaClick(this, it) }
    }

    companion object {
        val TAG: String = TeltaRaActions::class.java.canonicalName ?: ""

        private const val TITLE = "TITLE"
        private const val BODY = "BODY"
        private const val TELTARA_ID = "TELTARA_ID"
        private const val YES_TEXT = "YES_TEXT"
        private const val NO_TEXT = "NO_TEXT"

        fun getBundle(title: String, body: String, teltaRaId: Int, yesText: String, noText: String): Bundle =
            Bundle().apply {
                putString(TITLE, title)
                putString(BODY, body)
                putInt(TELTARA_ID, teltaRaId)
                putString(YES_TEXT, yesText)
                putString(NO_TEXT, noText)
            }

        /**
         * "Yes" opts the player out of the prize drop of the dialog; either button closes it.
         */
        @JvmStatic
        fun onTeltaRaClick(fragment: TeltaRaActions, view: View) {
            if (view == fragment.binding.buttonPositive) {
                fragment.data?.getInt(TELTARA_ID)?.let { PrizeDropsOptInFeed.sendRequestMessage(false, it) }
            }
            fragment.dialogControl.setDismissedViaUserAction()
            fragment.dismiss()
        }
    }
}
