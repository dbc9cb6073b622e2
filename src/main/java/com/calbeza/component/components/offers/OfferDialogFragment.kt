/*
 * Shows the offers provider's first offer as a back-stack dialog and runs the claim round trip.
 * offersApi and offer are getters that are read again on each access. A claim shows the progress
 * bar and tags its request PREGAME_OFFERS_FEED_UPDATED. The OfferEvent that answers it is queued
 * through addToUIEventQueue and handled in uiReadyToBeUpdated. Every exit goes through close,
 * which pops this dialog's back-stack entry.
 */
package com.calbeza.component.components.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.PreGameDialogOfferBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe

/**
 * The offer dialog shown before a game starts or after login: the first offer the offers provider
 * holds, with its title, description, terms and eligible games. Claim sends the claim and waits
 * for the answer (an OfferEvent) before closing; not interested sends that and closes; close
 * only closes.
 */
class OfferDialogFragment : BaseBindingFragment<PreGameDialogOfferBinding>() {

    companion object {
        val TAG: String = OfferDialogFragment::class.java.canonicalName ?: ""
    }

    /**
     * This is null when there is no orchestrator or its offer feed provider is not an OffersApi;
     * the buttons' requests are then skipped.
     */
    private val offersApi: OffersApi?
        get() = AppDepComponent.componentDep.orchestratorInterface?.offerFeedProviderInterface as? OffersApi

    /**
     * This is null when there is no offer data, when the list is null or when the list is empty.
     */
    private val offer: Offer?
        get() = offersApi?.offerData?.offers?.firstOrNull()

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): PreGameDialogOfferBinding =
        PreGameDialogOfferBinding.inflate(inflater, container, false)

    /**
     * close pops the back-stack entry named TAG inclusively, which takes this dialog away with it.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.addToBackStack(TAG).add(R.id.dialogContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The getter is read once, so the bindings and the click lambdas all use the same offer
        // even if the provider's data changes later.
        val offer = offer
        // With no offer to show, the dialog removes itself at once.
        if (offer == null) {
            close()
            return
        }
        binding.textViewTitle.text = offer.title
        binding.textViewDescription.text = offer.description
        binding.textViewTermsConditionsTitle.text = offer.termsAndConditionsTitle
        binding.textViewTermsConditions.text = offer.termsAndConditions
        binding.progressBarContainer.visibility = View.GONE
        binding.preGameDialogOfferClaimedArea.offerClaimedArea.visibility = View.GONE
        binding.preGameDialogEligibleGamesArea.eligibleGamesArea.visibility =
            if (offer.eligibleGames.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.preGameDialogButtonsArea.buttonPositive.text = offer.claimButtonText
        binding.preGameDialogButtonsArea.buttonPositive.setOnClickListener {
            binding.progressBarContainer.visibility = View.VISIBLE
            // The dialog stays open behind the progress bar until an OfferEvent of this type
            // answers.
            offersApi?.sendClaimOfferActionRequest(OfferActionRequestData(offer.offerId), UIEventMessageType.PREGAME_OFFERS_FEED_UPDATED)
        }
        binding.preGameDialogButtonsArea.buttonNegative.setOnClickListener {
            // This is sent without waiting for an answer, and the dialog closes straight away.
            offersApi?.sendNotInterestedInOfferActionRequest(OfferActionRequestData(offer.offerId))
            close()
        }
        binding.imageViewClose.setOnClickListener { close() }
    }

    @Subscribe
    fun onEventMessage(event: OfferEvent) {
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated(uiEvent: UIEvent) {
        // The claim has been answered: a claimed offer shows its claimed area, a failed one closes.
        if (uiEvent is OfferEvent && uiEvent.uiEventType == UIEventMessageType.PREGAME_OFFERS_FEED_UPDATED) {
            binding.progressBarContainer.visibility = View.GONE
            if (uiEvent.isSuccessful) {
                binding.preGameDialogButtonsArea.buttonsArea.visibility = View.GONE
                binding.preGameDialogOfferClaimedArea.offerClaimedArea.visibility = View.VISIBLE
            } else {
                close()
            }
        }
        super.uiReadyToBeUpdated(uiEvent)
    }

    /**
     * Back is always consumed here and closes only this dialog.
     */
    override fun onBackKeyPressed(): Boolean {
        close()
        return true
    }

    private fun close() {
        // This keeps close from popping a second time once the fragment is already being removed
        // or is detached.
        if (isAdded && !isRemoving) {
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
