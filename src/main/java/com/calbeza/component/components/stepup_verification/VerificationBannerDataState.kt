package com.calbeza.component.components.stepup_verification

/**
 * Which banner the verification data is shown in: the header banner of the home pages.
 */
enum class VerificationBannerDataState {
    headerType
}
