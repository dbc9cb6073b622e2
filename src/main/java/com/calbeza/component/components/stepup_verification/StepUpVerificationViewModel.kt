/*
 * Keeps two state flows that VerificationBanner collects; the banner draws only while
 * verificationRequired is true and a banner data state is set.
 */
package com.calbeza.component.components.stepup_verification

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the player has to verify their account, and which banner shows it.
 */
class StepUpVerificationViewModel : ViewModel() {

    private val verificationRequired = MutableStateFlow(false)
    val verificationRequiredState: StateFlow<Boolean> = verificationRequired.asStateFlow()

    /**
     * Starts as null, so no banner shows until updateVerificationBannerDataState is called;
     * nothing here sets it back to null.
     */
    private val verificationBannerData = MutableStateFlow<VerificationBannerDataState?>(null)
    val verificationBannerDataState: StateFlow<VerificationBannerDataState?> = verificationBannerData.asStateFlow()

    fun updateVerificationRequiredState(required: Boolean) {
        verificationRequired.value = required
    }

    fun updateVerificationBannerDataState(dataState: VerificationBannerDataState) {
        verificationBannerData.value = dataState
    }
}
