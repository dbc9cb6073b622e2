package com.calbeza.component.components.stepup_verification

/**
 * Where the verification banner is shown: the header of the bingo, games or casino home page.
 */
enum class VerificationBannerType {
    BINGO_HEADER,
    GAMES_HEADER,
    CASINO_HEADER
}
