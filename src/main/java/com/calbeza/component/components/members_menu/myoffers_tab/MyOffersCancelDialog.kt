package com.calbeza.component.components.members_menu.myoffers_tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.MyOffersCancelDialogBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.components.offers.OfferEvent
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe

/**
 * Asks the user to confirm the cancel of a claimed offer of My Offers (the offer comes in the
 * arguments, see MyOffersTabBundle). Cancel sends the cancel to the offers service and waits for
 * the answer (MY_OFFERS_TAB_CANCEL_ACTION_DATA_FEED_UPDATED) before closing; keep closes at once.
 */
class MyOffersCancelDialog : BaseBindingFragment<MyOffersCancelDialogBinding>() {

    companion object {
        val TAG: String = MyOffersCancelDialog::class.java.canonicalName ?: ""

        /**
         * Shows the dialog for the offer in the bundle, through the presentation layer of the open
         * members menu.
         */
        @JvmStatic
        fun show(bundle: Bundle?) {
            AppDepComponent.componentDep.membersMenuProvider?.presentationLayer?.showMyOffersCancelDialog(bundle)
        }

        /**
         * Cancel: sends the cancel of the offer and shows the button busy until the answer.
         */
        @JvmStatic
        fun onConfirmCancelClick(dialog: MyOffersCancelDialog, view: View) {
            val offer = MyOffersTabBundle.getOffer(dialog.arguments) ?: return
            dialog.binding.btnPositive.isEnabled = false
            dialog.binding.btnNegative.isEnabled = false
            val feedProvider = AppDepComponent.componentDep.orchestratorInterface
                ?.myOffersTabFeedProviderInterface as? MyOffersTabFeedProviderInterface
            feedProvider?.sendOfferAction(offer, MyOffersTabBundle.ACTION_CANCEL)
        }

        /**
         * Keep: closes the dialog and leaves the offer as it is.
         */
        @JvmStatic
        fun onKeepOfferClick(dialog: MyOffersCancelDialog, view: View) {
            dialog.close()
        }
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): MyOffersCancelDialogBinding =
        MyOffersCancelDialogBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.addToBackStack(TAG).add(R.id.dialogContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offer = MyOffersTabBundle.getOffer(arguments)
        binding.txtViewHeader.text = offer?.title
        binding.txtViewTxt.text = offer?.cancellationText
        binding.btnPositive.text = offer?.cancelButtonText ?: getString(R.string.my_offers_cancel_offer)
        binding.btnNegative.setText(R.string.my_offers_keep_offer)
        binding.btnPositive.setOnClickListener { onConfirmCancelClick(this, it) }
        binding.btnNegative.setOnClickListener { onKeepOfferClick(this, it) }
    }

    @Subscribe
    fun onEventMessage(event: OfferEvent) {
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated(uiEvent: UIEvent) {
        // The cancel has been answered (the members menu asks for the offers again).
        if (uiEvent.uiEventType == UIEventMessageType.MY_OFFERS_TAB_CANCEL_ACTION_DATA_FEED_UPDATED) {
            close()
        }
        super.uiReadyToBeUpdated(uiEvent)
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
