/*
 * Provides the games home page built on the base fragment's dependency-check flow, inflating
 * HomePageBinding and exposing its progress bar container. When the base class asks for children,
 * the fragment shows the featured home screen through the presentation layer and then the
 * navigation bars. The upper navigation bar appears only after the user pipeline post-checks have
 * completed, while the lower one is always shown. When the step-up verification feature is
 * enabled, a Compose verification banner is placed in the header, driven by a ViewModel that is
 * created in onCreate before the view exists.
 */
package com.calbeza.component.components.home_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.HomePageBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.rooms.RoomsFeatureFlags
import com.calbeza.component.components.stepup_verification.StepUpVerificationViewModel
import com.calbeza.component.components.stepup_verification.VerificationBanner
import com.calbeza.component.components.stepup_verification.VerificationBannerDataState as VerificationBannerData
import com.calbeza.component.components.stepup_verification.VerificationBannerType
import com.calbeza.component.components.stepup_verification.getVerificationBannerStyling
import com.calbeza.component.providers.HardcodedFeaturesProvider

@Keep
class GamesHomePageFragment : BaseHomePageFragment<HomePageBinding>() {

    private lateinit var stepUpVerificationViewModel: StepUpVerificationViewModel

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): HomePageBinding {
        return HomePageBinding.inflate(inflater, container, false)
    }

    override fun createChildFragments() {
        with(presentationLayer) {
            // If presentationLayer is null, nothing is shown here, and createNavigationFragments
            // also does nothing.
            this?.showHomeScreenFeatured(childFragmentManager)
        }

        createNavigationFragments()
    }

    override fun createNavigationFragments() {
        presentationLayer?.run {
            // A null userConstantsInterface or incomplete post-checks leave out only the upper
            // bar.
            if (AppDepComponent.componentDep.userConstantsInterface?.pipelinePostChecksCompleted() == true)
                showUpperNavBar(childFragmentManager)

            showLowerNavBar(childFragmentManager)
        }
    }

    override fun getProgressBarContainer(): View = binding.progressBarContainer

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment and must be set here, because the lateinit
        // property is read by the banner content built in onViewCreated.
        stepUpVerificationViewModel = ViewModelProvider(this)[StepUpVerificationViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.StepUpVerification)) {
            // Bingo builds use the bingo header styling; every other build uses the games header
            // styling.
            val styling = if (RoomsFeatureFlags.isBingoAppEnabled()) getVerificationBannerStyling(VerificationBannerType.BINGO_HEADER)
            else getVerificationBannerStyling(VerificationBannerType.GAMES_HEADER)
            with(binding.headerVerificationBanner) {
                // The composition is disposed when the fragment's view lifecycle is destroyed, not
                // the fragment's own lifecycle.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // These state updates run inside the composable content, so they execute
                    // whenever this content is composed.
                    stepUpVerificationViewModel.updateVerificationRequiredState(true)
                    stepUpVerificationViewModel.updateVerificationBannerDataState(VerificationBannerData.headerType)
                    VerificationBanner(stepUpVerificationViewModel, styling, {})
                }
            }
        }
    }
}
