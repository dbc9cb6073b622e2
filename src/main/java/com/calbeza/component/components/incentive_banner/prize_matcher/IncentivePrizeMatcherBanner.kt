/*
 * Renders a promotional banner in Compose: a looping HLS video fills the background, and a centred
 * column on top shows an animated logo, a header, either a play button or a play-again time, and
 * terms text. IncentivePrizeMatcherContainer collects the view model's state and passes each
 * non-null item to IncentivePrizeMatcherBanner, which hands its fields to the smaller composables
 * below. The item's isPlayable flag decides whether the button or the play-again row is shown, and
 * the click callback reaches only the button. The video composable keeps one ExoPlayer while it
 * stays in composition and releases it when it leaves.
 */
package com.calbeza.component.components.incentive_banner.prize_matcher

import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.calbeza.component.R
import com.calbeza.component.components.incentive_banner.IncentiveDisplayableItem
import com.calbeza.component.composables.GifImage
import com.calbeza.component.composables.TermsAndConditionsText
import kotlinx.coroutines.launch
import units.toSp

/**
 * Draws bold, white, centred text. Font size and line height come from the same dimension, so
 * lines sit tight, and font padding is off so no extra space is added above or below the glyphs;
 * the maximum width makes long text wrap.
 */
@RequiresApi(Build.VERSION_CODES.P)
@Composable
fun IncentiveMatcherBannerHeader(headerText: String) {
    Text(
        text = headerText,
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.prize_matcher_header_text_bottom_padding))
            .widthIn(max = dimensionResource(R.dimen.prize_matcher_header_text_max_width)),
        style = TextStyle(
            color = colorResource(R.color.WhiteFF),
            fontSize = dimensionResource(R.dimen.prize_matcher_header_text_size).toSp(),
            lineHeight = dimensionResource(R.dimen.prize_matcher_header_text_size).toSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

@RequiresApi(Build.VERSION_CODES.P)
@Composable
fun IncentivePrizeMatcherBanner(
    displayableItem: IncentiveDisplayableItem,
    onClick: ()->Unit = { }
) {

    // The box takes its height from the content column, because the video column uses
    // matchParentSize and so adopts the box's size without adding to it; the video therefore
    // covers exactly the area of the content.
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(bottom = dimensionResource(R.dimen.prize_matcher_banner_bottom_padding)),
        contentAlignment = Alignment.Center) {

        val videoBackground = displayableItem.videoBackground

        Column(modifier = Modifier.matchParentSize()) {
            // A null video background is passed on as an empty string.
            VideoViewWithUrlM3U8(videoBackground ?: "")
        }

        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            val logoImage = displayableItem.logoImage
            // Prize Matcher Logo
            IncentivePrizeMatcherLogo(logoImage ?: "")

            // Prize Matcher Header Text
            IncentiveMatcherBannerHeader(displayableItem.promoText)

            // Both AnimatedVisibility blocks read the same isPlayable flag with opposite
            // conditions, so when the state flips one animates out while the other animates in.
            // Null play-again fields fall back to empty strings.
            AnimatedVisibility(visible = !displayableItem.isPlayable) {
                IncentivePrizeMatcherPlayAgain(
                    displayableItem.playAgainText ?: "",
                    displayableItem.localPlayAgainTime ?: ""
                )
            }

            AnimatedVisibility(visible = displayableItem.isPlayable) {
                // The banner's onClick is wired only to this button.
                IncentivePrizeMatcherButton(
                    displayableItem.playBtnText,
                    onClick
                )
            }

            // Null terms fields become empty strings. This text is left aligned at size 15 with 10
            // dp of side and bottom padding, unlike the centred content above it.
            TermsAndConditionsText(
                displayableItem.termsAndConditionsText ?: "",
                displayableItem.termsAndConditionsLinkUrl ?: "",
                displayableItem.termsAndConditionsLinkText ?: "",
                modifier = Modifier
                    .wrapContentHeight(Alignment.Bottom)
                    .fillMaxWidth()
                    .padding(
                        start = 10.dp,
                        end = 10.dp,
                        bottom = 10.dp
                    ),
                fontSize = 15,
                textAlign = TextAlign.Left
            )
        }
    }
}

@RequiresApi(Build.VERSION_CODES.P)
@Preview
@Composable
private fun IncentivePrizeMatcherBannerPreview() {
    // Builds the banner from a fixed sample item whose arguments are passed by position, so they
    // must follow the order of IncentiveDisplayableItem's constructor.
    IncentivePrizeMatcherBanner(
        IncentiveDisplayableItem(
            "PrizeMatcher",
            true,
            "",
            "Play Again: ",
            "5pm",
            "Play now",
            "",
            "",
            "",
            "",
            "",
            2,
            "/Videos/IncentiveBanner/PrizeMatcher/1300x414_Desktop/1300x414_Desktop.m3u8",
            "Secondary",
            "Reveal three tiles each day and match symbols to win Free Spins, Golden Chips or Bet Credits. Three reveals will be available each day from 17:00 local time and game grid will reset each week. Max. prize, time limits, game restrictions and {0}",
            "/promotions/{lng}/prize-matcher",
            "T&Cs apply."
        ),
    )
}

@Composable
fun IncentivePrizeMatcherButton(
    buttonText: String,
    onButtonClicked: () -> Unit = { }
) {

    // The button has a minimum width of 87 dp, which a longer label can exceed, and a fixed height
    // of 34 dp. The label's size of 12 is given in dp and converted with toSp.
    Button(
        onClick = { onButtonClicked() },
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.prize_matcher_button_bottom_padding))
            .widthIn(min = 87.dp)
            .height(34.dp),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.Green28FFBB),
        )
    ) {
        Text(
            text = buttonText,
            color = colorResource(R.color.Grey33),
            fontSize = 12.dp.toSp(),
            lineHeight = 12.dp.toSp(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

    }
}

@Composable
fun IncentivePrizeMatcherContainer(
    incentivePrizeMatcherViewModel: IncentiveBannerViewModel,
    onClick: () -> Unit = { },
) {

    // collectAsState subscribes to uiState and recomposes on each new value; while the value is
    // null, nothing is drawn.
    val uiState by incentivePrizeMatcherViewModel.uiState.collectAsState()

    uiState?.let {
        IncentivePrizeMatcherBanner(it, onClick)
    }
}

@Composable
fun IncentivePrizeMatcherLogo(logoImageUrl: String) {

    // Starts false so that setting it true inside the effect triggers the fade-in on first
    // composition.
    var prizeMatcherVisibility by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    val scale = remember { Animatable(0f) }

    // Timeline: the fade and the first scale step both wait 1000 ms, so the logo is invisible at
    // scale 0 for one second. It then grows to 1.3 by 1175 ms and settles at 1.0 by 1300 ms, while
    // the 300 ms fade also ends at 1300 ms.
    LaunchedEffect(Unit) {
        // The two animateTo calls run one after the other in this coroutine. The coroutine belongs
        // to rememberCoroutineScope, so it is cancelled when the logo leaves composition.
        scope.launch {
            prizeMatcherVisibility = true
            scale.animateTo(1.3f, tween(durationMillis = 175, delayMillis = 1000))
            scale.animateTo(1.0f, tween(durationMillis = 125))
        }
    }

    AnimatedVisibility(
        visible = prizeMatcherVisibility,
        enter = fadeIn(animationSpec = tween(durationMillis = 300, delayMillis = 1000))
    ) {

        // Prize Matcher Logo
        Column(
            modifier = Modifier
                .width(dimensionResource(R.dimen.prize_matcher_logo_width))
                .height(dimensionResource(R.dimen.prize_matcher_logo_height))
                .graphicsLayer {
                    // Reading scale.value inside the graphicsLayer block applies each animation
                    // frame at the layer level, without recomposing the column.
                    scaleX = scale.value
                    scaleY = scale.value
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GifImage(
                modifier = Modifier.wrapContentSize(),
                url = logoImageUrl
            )
        }
    }
}


@Composable
fun IncentivePrizeMatcherPlayAgain(
    playAgainText: String,
    playAgainValue: String
) {
    // Play Again Text
    Row(
        modifier = Modifier.padding(bottom = 60.dp).wrapContentHeight().widthIn(max = 300.dp)
    ) {
        // Shows the label in normal weight followed by the value in bold, side by side in a row
        // capped at 300 dp.
        PrizeMatcherGreenText(playAgainText, FontWeight.Normal)
        PrizeMatcherGreenText(playAgainValue, FontWeight.Bold)
    }
}

@Composable
fun PrizeMatcherGreenText(text: String, fontWeight: FontWeight) {
    // The 43 line height is well above the 18 font size, so each text takes extra vertical space.
    Text(
        text = text,
        modifier = Modifier.wrapContentSize(),
        style = TextStyle(
            color = colorResource(R.color.Green28FFBB),
            fontSize = 18.dp.toSp(),
            lineHeight = 43.dp.toSp(),
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

@RequiresApi(Build.VERSION_CODES.P)
@Composable
fun VideoViewWithUrlM3U8(videoUrl: String) {

    val context = LocalContext.current

    // remember keeps one player across recompositions; a new player is built only when this
    // composable enters composition again.
    val exoPlayer: ExoPlayer = remember { ExoPlayer.Builder(context).build() }

    // The item is rebuilt on every recomposition, so it is used below only as an effect key.
    val mediaItem = MediaItem.Builder()
        .setUri(Uri.parse(videoUrl))
        .setMimeType(MimeTypes.APPLICATION_M3U8)
        .build()

    // MediaItem compares by content, so rebuilding it from the same URL does not restart this
    // effect; a different URL sets the new item and prepares it again. REPEAT_MODE_ALL loops the
    // video, and playWhenReady starts playback as soon as enough is buffered.
    LaunchedEffect(mediaItem) {
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        exoPlayer.play()
    }

    // Releases the player once, when this composable leaves composition. This matches the remember
    // scope above, since a released player cannot be used again.
    DisposableEffect(Unit) {
        onDispose {
            // Release the ExoPlayer
            exoPlayer.release()
        }
    }

    // The factory runs once per view instance. It attaches the shared player, uses zoom resize
    // mode so the video crops to fill the area, and hides the controller so no playback controls
    // appear over the banner.
    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                clipToOutline = true
                player = exoPlayer
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                useController = false
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
