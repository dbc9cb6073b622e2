/*
 * Drives the casino upper navigation bar: it inflates CasinoNavbarUpperBinding, wires the offers
 * and recent icons, and hosts a Compose step-up verification banner when that feature is enabled.
 * The StepUpVerificationViewModel is created in onCreate, which the fragment lifecycle runs before
 * onViewCreated, where setupVerificationBanner first uses it. Queued UI events are drained in
 * uiReadyToBeUpdated: a NAVBAR_UPDATE asking for the offers page becomes an in-app browser
 * message, and every event is then handed to the base class. The offers icon's visibility follows
 * the user profile provider's isShowOffersContent flag.
 */
package com.calbeza.component.components.casino.navigation

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.CasinoNavbarUpperBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.navigation.NavBarUpdate
import com.calbeza.component.components.navigation.NavigationItemClickHandler
import com.calbeza.component.components.stepup_verification.StepUpVerificationViewModel
import com.calbeza.component.components.stepup_verification.VerificationBanner
import com.calbeza.component.components.stepup_verification.VerificationBannerDataState
import com.calbeza.component.components.stepup_verification.VerificationBannerType
import com.calbeza.component.components.stepup_verification.getVerificationBannerStyling
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventDispatcher
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl
import com.calbeza.component.utilities.DrawerInsetsConfig

/**
 * Specialises NavigationItemClickHandler for the CasinoNavbarUpperBinding layout; binding,
 * navBarProvider and the UI event queue are not declared here and are used as inherited members.
 */
internal class TopNavBarFragment : NavigationItemClickHandler<CasinoNavbarUpperBinding>() {

    private lateinit var stepUpVerificationViewModel: StepUpVerificationViewModel

    /**
     * Replaces the fragment's default extras, so view models obtained with this owner receive no
     * creation extras such as fragment arguments or the saved state registry.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun injectLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CasinoNavbarUpperBinding = CasinoNavbarUpperBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Insets are handled only in full-screen mode, and only on the content view rather than
        // the whole root.
        if(AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)){
            ViewCompat.setOnApplyWindowInsetsListener(binding.content, DrawerInsetsConfig(true, true, true))
        }

        binding.imgViewOffersIcon.setOnClickListener {
            // Taps are ignored while the dropdown menu is open, and also when navBarProvider is
            // null, since null == false evaluates to false.
            if(navBarProvider?.isDropdownMenuExpanded == false){
                // Opens the root offers page; when the provider or its URL data is null, an empty
                // string is passed.
                handleShowOffersPage(AppDepComponent.componentDep.offersWebViewUrlDataProvider?.asRootOffersPageUrlData?.url ?: "")
            }
        }

        binding.imgViewRecentIcon.setOnClickListener { handleIconClick(it) }

        setupVerificationBanner()
    }

    private fun handleShowOffersPage(
        url: String
    ) {
        // Builds the CASINO_OFFERS in-app browser message for the given URL; the constructed
        // object is not stored here.
        UIEventMessage_InAppBrowserUrl(
            url,
            UIEventMessage_InAppBrowserUrl.InAppBrowserType.CASINO_OFFERS
        )
    }

    private fun setupVerificationBanner() {
        if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.StepUpVerification)) {
            binding.headerVerificationBanner.apply {
                // The composition is disposed when the lifecycle owner of the view tree is
                // destroyed, so the banner follows the fragment's view rather than the fragment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // These two state updates run inside the composable content, so they run
                    // whenever this content composes, ahead of VerificationBanner, which reads the
                    // same view model.
                    stepUpVerificationViewModel.updateVerificationRequiredState(true)
                    stepUpVerificationViewModel.updateVerificationBannerDataState(VerificationBannerDataState.headerType)

                    VerificationBanner(
                        viewModel = stepUpVerificationViewModel,
                        verificationBannerStylingState = getVerificationBannerStyling(
                            verificationBannerType = VerificationBannerType.CASINO_HEADER,
                        ),
                        callback = {}
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment; it must be assigned here, before onViewCreated, because reading
        // the lateinit property earlier throws.
        stepUpVerificationViewModel = ViewModelProvider(this)[StepUpVerificationViewModel::class.java]
    }

    override fun checkUserOffersVisibility() {
        // INVISIBLE keeps the icon's space in the layout; a null profile provider or a false flag
        // hides the icon.
        binding.imgViewOffersIcon.visibility =
            if (AppDepComponent.componentDep.orchestratorInterface.userProfileProviderInterface?.isShowOffersContent == true)
                View.VISIBLE
            else
                View.INVISIBLE
    }

    /**
     * No-op: the width and height passed in are ignored for this nav bar.
     */
    override fun scaleAccountMenuImageView(
        navBarWidth: Int,
        unscaledHeight: Int
    ) {
    }

    override fun uiReadyToBeUpdated() {
        // Drains the queue one event per pass; only NAVBAR_UPDATE events are inspected, and any
        // other type goes straight to the base handler.
        while (hasUIEvents()){
            val uiEvent = uiEvent
            val uiEventType = uiEvent.uiEventType
            if(uiEventType == UIEventMessageType.NAVBAR_UPDATE){

                val event = (uiEvent.dataObject as NavBarUpdate?)?.event
                // Only SHOW_OFFERS_PAGE with a non-null url leads to an action; any other event
                // value falls into the empty branch.
                val url = (uiEvent.dataObject as? NavBarUpdate)?.url

                when(event){
                    NavBarUpdate.Event.SHOW_OFFERS_PAGE -> url?.let {
                        // The event's url is first passed through getAsOffersWebViewUrlData, and
                        // the resulting URL, or an empty string when that returns null, is what
                        // opens.
                        handleShowOffersPage(AppDepComponent.componentDep.offersWebViewUrlDataProvider?.getAsOffersWebViewUrlData(it)?.url ?: "")
                    }
                    else -> {}
                }

            }

            // Every event, handled above or not, is passed on to the base class.
            super.uiReadyToBeUpdated(uiEvent)
        }

    }

    companion object {
        /**
         * The recent icon opens the recently played page.
         */
        @JvmStatic
        fun handleIconClick(view: View) {
            // The clicked view is not used; each call only creates a SHOW_RECENT_PAGE dispatcher.
            UIEventDispatcher(UIEventMessageType.SHOW_RECENT_PAGE)
        }
    }
}
