package com.calbeza.component.components.stepup_verification

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calbeza.component.R

/**
 * The colours of the verification banner in one of the places it is shown.
 */
data class VerificationBannerStyling(
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int
)

/**
 * The bingo and games headers show the banner on the brand green, the casino header on dark grey.
 */
fun getVerificationBannerStyling(verificationBannerType: VerificationBannerType): VerificationBannerStyling =
    when (verificationBannerType) {
        VerificationBannerType.BINGO_HEADER,
        VerificationBannerType.GAMES_HEADER -> VerificationBannerStyling(R.color.Green28FFBB, R.color.Grey33)
        VerificationBannerType.CASINO_HEADER -> VerificationBannerStyling(R.color.Grey33, R.color.Green28FFBB)
    }

/**
 * The banner asking the player to verify their account; drawn only while verification is required
 * and a banner is chosen. Tapping it calls the callback.
 */
@Composable
fun VerificationBanner(
    viewModel: StepUpVerificationViewModel,
    verificationBannerStylingState: VerificationBannerStyling,
    callback: () -> Unit
) {
    val required = viewModel.verificationRequiredState.collectAsState().value
    val dataState = viewModel.verificationBannerDataState.collectAsState().value
    if (required && dataState != null) {
        Text(
            text = stringResource(R.string.step_up_verification_banner),
            color = colorResource(verificationBannerStylingState.textColor),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(verificationBannerStylingState.backgroundColor))
                .clickable { callback() }
                .padding(8.dp)
        )
    }
}
