package com.calbeza.component.components.prize_drops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.teltara.model.TeltaRaWinData
import app.ui.binding.PrizeDropsDialogBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.components.prize_drops.views.PrizeDropsDetailsModalContent
import com.calbeza.component.components.prize_drops.views.PrizeDropsOptInModalContainer
import com.calbeza.component.components.prize_drops.views.TeltaRaWinModal
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.PrizeDropsOptInFeed
import events.PrizeDropsEvent
import events.UIEventSignal
import com.calbeza.component.components.websocket.push_message.plugins.TeltaRaWinData as TeltaRaWinPushData

/**
 * The prize-drop modal over the game: the opt-in modal, the details modal or the win modal, as
 * DIALOG_TYPE of its arguments says. Opting in or out is sent to the backend and the in-game widget
 * takes the modal's place; closing the details modal brings the widget back as well.
 */
class PrizeDropsDialogFragment : BaseBindingFragment<PrizeDropsDialogBinding>(), UiEventReceiver {

    init {
        // The modal shows what its arguments and the provider hold and takes no events, so it does not join the event bus.
        registerForEvents = false
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): PrizeDropsDialogBinding =
        PrizeDropsDialogBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.addToBackStack(TAG).add(R.id.dialogContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val provider = AppDepComponent.componentDep.teltaRaProvider ?: return close()
        binding.prizeDropsDialog.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.prizeDropsDialog.setContent {
            when (arguments?.getString(DIALOG_TYPE)) {
                SHOW_OPT_IN_MODAL -> PrizeDropsOptInModalContainer(
                    prizeDropsViewModel = provider.prizeDropsViewModel,
                    onPositiveButtonClick = { answerOptIn(true) },
                    onNegativeButtonClick = { answerOptIn(false) },
                    termsAndConditionsOnClick = { onTermsAndConditionsClicked() }
                )
                SHOW_INFO_MODAL -> PrizeDropsDetailsModalContent(
                    prizeDropsViewModel = provider.prizeDropsViewModel,
                    onCloseBtnClick = { closeAndShowWidget() },
                    termsAndConditionsOnClick = { onTermsAndConditionsClicked() }
                )
                SHOW_WIN_MODAL -> winData()?.let { TeltaRaWinModal(data = it, onOkayButtonClick = { closeAndShowWidget() }) }
            }
        }
    }

    /**
     * The win modal's texts come from the modals content, the prize from the win push message.
     */
    private fun winData(): TeltaRaWinData? {
        val push = arguments?.let { BundleCompat.getParcelable(it, SHOW_WIN_VALUE, TeltaRaWinPushData::class.java) }
        return AppDepComponent.componentDep.teltaRaProvider?.prizeDropsModalContentUiData?.prizeDropsWinResponse?.copy(
            prizeText = PrizeDropsHelper.getPrizeString(
                push?.prize,
                getString(R.string.prize_drops_free_spins),
                getString(R.string.prize_drops_golden_chips)
            ),
            prizeType = push?.prizeType
        )
    }

    /**
     * Records the answer for the running prize drop; either way the opt-in is done with, and the
     * widget shows in its place.
     */
    private fun answerOptIn(optIn: Boolean) {
        AppDepComponent.componentDep.teltaRaProvider?.let { provider ->
            provider.prizeDropsModalContentUiData?.teltaRaId?.let { PrizeDropsOptInFeed.sendRequestMessage(optIn, it) }
            provider.teltaRaOptInData = null
        }
        closeAndShowWidget()
    }

    private fun onTermsAndConditionsClicked() {
        PrizeDropsEvent.invoke(UIEventMessageType.PRIZE_DROPS_TERMS_AND_CONDITIONS_CLICKED)
        close()
    }

    private fun closeAndShowWidget() {
        AppDepComponent.componentDep.teltaRaProvider?.widgetVisibility = true
        UIEventSignal.invoke(UIEventMessageType.PRIZE_DROPS_SHOW_WIDGET)
        close()
    }

    private fun close() {
        parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    companion object {
        val TAG: String = PrizeDropsDialogFragment::class.java.canonicalName ?: ""

        private const val DIALOG_TYPE = "DIALOG_TYPE"
        private const val SHOW_WIN_VALUE = "SHOW_WIN_VALUE"
        private const val SHOW_OPT_IN_MODAL = "SHOW_OPT_IN_MODAL"
        private const val SHOW_INFO_MODAL = "SHOW_INFO_MODAL"
        private const val SHOW_WIN_MODAL = "SHOW_WIN_MODAL"
    }
}
