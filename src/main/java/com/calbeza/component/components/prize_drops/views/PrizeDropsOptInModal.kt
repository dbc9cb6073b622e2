/*
 * Shows the prize drops opt-in card: a looping background video under a countdown, title,
 * subtitle, the remaining-prize count, opt-in and decline buttons, and optional terms below.
 * PrizeDropsOptInModalContainer collects the view model's prize flow and hands each new value to
 * PrizeDropsOptInModal, which draws it. The card's texts come from a TeltaRaOptInData captured
 * once, either from the argument or from the app-wide provider. Lifecycle events drive the
 * animation: start and resume drop the count into place, the end of that spring fades the other
 * texts and the buttons in, and each event tilts the count briefly.
 */
package com.calbeza.component.components.prize_drops.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.components.prize_drops.PrizeDropsHelper
import com.calbeza.component.components.prize_drops.views.customviews.BasicCountdownTimer
import com.calbeza.component.components.prize_drops.views.customviews.BoldGreenText
import com.calbeza.component.components.prize_drops.views.customviews.BoldWhiteText
import com.calbeza.component.components.prize_drops.views.customviews.MediumWhiteText
import com.calbeza.component.components.prize_drops.views.customviews.TeltaRaTermsAndConditions
import com.calbeza.component.components.prize_drops.views.customviews.PrizesAvailable
import com.calbeza.component.composables.ExoPlayerVideo
import kotlinx.coroutines.launch
import app.teltara.model.TeltaRaOptInData
import app.teltara.model.TeltaRaShovelerResponse
import teltara.TermsAndConditionsUiData as PrizeDropTermsAndConditionsData
import app.teltara.model.PrizeDropsCountDownData
import utils.isLandscape
import units.toSp

/**
 * Draws nothing when neither modalUiData nor the provider yields opt-in data. Explicit modalUiData
 * and timerData win over the provider values. prizeDropsPrizeAvailable is read on every
 * recomposition, so a new count or end date shows at once, while the two data objects stay fixed
 * after the first composition.
 */
@Composable
fun PrizeDropsOptInModal(
    modalUiData: TeltaRaOptInData? = null,
    timerData: PrizeDropsCountDownData? = null,
    prizeDropsPrizeAvailable: TeltaRaShovelerResponse,
    onPositiveButtonClick: () -> Unit = {},
    onNegativeButtonClick: () -> Unit = {},
    termsAndConditionsOnClick: (Int) -> Unit = {}
) {
    // remember has no keys, so the value chosen on the first composition stays for the life of
    // this composable, and passing a different modalUiData later doesn't replace it. The provider
    // chain is null-safe, so a missing provider leaves modalData null and the whole card is
    // skipped.
    val modalData by remember {
        mutableStateOf(
            modalUiData ?: AppDepComponent.componentDep.teltaRaProvider
                ?.prizeDropsModalContentUiData
                ?.teltaRaOptIn
        )
    }

    // Same rule as modalData: fixed at the first composition. When it is null, the countdown is
    // left out but the rest of the card still draws.
    val countDownData by remember {
        mutableStateOf(timerData ?: AppDepComponent.componentDep.teltaRaProvider?.countDownData)
    }

    // Scope tied to this composition; the fade and tilt coroutines launched from the callbacks
    // below are cancelled when the modal leaves composition.
    val scope = rememberCoroutineScope()
    // Width reported by BoldWhiteText once it has measured the count. It is 0 until then, so the
    // shadow beneath starts with no width.
    var amountOfPrizesViewWidth by remember { mutableStateOf(0) }
    // Starts true, so the first composition places the count 300dp up, because animateDpAsState
    // begins at its first target without animating. Only the later ON_START or ON_RESUME switch to
    // false springs it down, and with damping 0.75 and stiffness 50 it settles slowly with a small
    // overshoot.
    var amountVisible by remember { mutableStateOf(true) }
    // Shared alpha for the countdown, title, subtitle, prize label, button row and terms. It
    // starts at 0, so these stay hidden until the count has landed.
    val textAlpha = remember { Animatable(0f) }
    // Tilt in degrees applied to the count through graphicsLayer; it rests at 0.
    val rotation = remember { Animatable(0f) }

    // Moves the amount up while it is visible; the texts fade in once the movement has finished
    val amountOffsetAnimation by animateDpAsState(
        targetValue = if (amountVisible) (-300).dp else 0.dp,
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 50f),
        finishedListener = {
            scope.launch {
                // finishedListener runs after every settled offset animation, including the rise
                // on pause, but once textAlpha is already 1 the repeated call changes nothing
                // visible. Example: resume drops the count, the spring settles, and then the texts
                // go from 0 to 1 over one second.
                textAlpha.animateTo(
                    targetValue = 1f, // Fully visible
                    animationSpec = tween(durationMillis = 1000, easing = LinearEasing) // Duration of 1000ms
                )
            }
        }
    )

    // it is the opt-in data for the whole block; its texts feed the countdown label, title,
    // subtitle, buttons and terms.
    modalData?.let {
        // The card can shrink to any width up to 347dp, and its height stays between 306dp and
        // 347dp whatever the content asks for.
        Card(
            modifier = Modifier
                .widthIn(min = 0.dp, max = 347.dp)
                .heightIn(min = 306.dp, max = 347.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            // Children draw in order, so the video is the backdrop and the content column lies on
            // top of it.
            Box(contentAlignment = Alignment.Center) {
                // matchParentSize sizes the video to the Box after the content column has set that
                // size, so the video never enlarges the card.
                Column(modifier = Modifier.matchParentSize()) {
                    // The raw resource id is passed as a String holding its number.
                    ExoPlayerVideo(R.raw.prize_drops_background.toString())
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 10.dp, bottom = 10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // On start, resume and pause events set the amount visibility; every event rotates the amount.
                    PrizeDropsHelper.ComposableLifecycle(LocalLifecycleOwner.current) { _, event ->
                        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE) {
                            // ON_START and ON_RESUME drop the amount, and each pause raises it
                            // again.
                            amountVisible = event == Lifecycle.Event.ON_PAUSE
                        }
                        // Runs for every lifecycle event, not only the three above. Animatable
                        // runs only one animation at a time, so a new event cancels a tilt in
                        // progress and starts again from the current angle.
                        scope.launch {
                            rotation.animateTo(
                                targetValue = 5f, // Rotate by 5 degrees
                                animationSpec = tween(
                                    durationMillis = 1000,
                                    easing = LinearOutSlowInEasing
                                ) // Animation duration
                            )
                            // Snapping back, rather than animating, makes the count jump upright
                            // the moment the 5-degree tilt ends. If a newer event cancelled the
                            // tilt, this line is skipped in that coroutine, and the newer one
                            // resets the angle instead.
                            rotation.snapTo(0f)
                        }
                    }

                    Column(
                        modifier = Modifier.wrapContentSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Without countdown data the timer is omitted. A null endDate becomes 0,
                        // and missing hour or minute labels become empty strings. The "ends in"
                        // label comes from the opt-in data, not from the countdown data.
                        countDownData?.let { countDown ->
                            BasicCountdownTimer(
                                modifier = Modifier
                                    .alpha(textAlpha.value),
                                endDate = prizeDropsPrizeAvailable.endDate ?: 0L,
                                endsInText = it.endIn,
                                hoursText = countDown.hoursText ?: "",
                                minutesText = countDown.minutesText ?: ""
                            )
                        }
                        BoldGreenText(
                            text = it.title,
                            modifier = Modifier
                                .padding(bottom = 10.dp)
                                .alpha(textAlpha.value),
                            fontSize = 35.dp,
                            lineHeight = 45.dp
                        )

                        MediumWhiteText(text = it.subtitle, modifier = Modifier
                            .alpha(textAlpha.value))

                        // it.prizeTitle is only the label; the number shown below it comes from
                        // prizeDropsPrizeAvailable.totalPrizeRemaining.
                        PrizesAvailable(
                            text = it.prizeTitle,
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .alpha(textAlpha.value),
                            fontSize = 11.dp,
                            lineHeight = 13.dp
                        )
                    }

                    // wrapContentHeight(Alignment.Bottom) together with BottomCenter keeps the
                    // shadow and the count on the bottom edge of this box. The count's offset
                    // moves it only where it is placed, so raising it 300dp doesn't change the
                    // size of this box or shift its siblings.
                    Box(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.Bottom),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Declared first, so it draws under the count. Its width follows
                        // amountOfPrizesViewWidth, so each new measurement of the count recomposes
                        // it.
                        AmountBottomShadow(amountOfPrizesViewWidth, offset = -11)

                        // The count is text limited to a 51dp by 51dp box, with a 34dp floor on
                        // its size. Its measured width feeds the shadow above. Offset and rotation
                        // are applied only here, so both animations move this text alone.
                        BoldWhiteText(
                            text = prizeDropsPrizeAvailable.totalPrizeRemaining.toString(),
                            modifier = Modifier
                                .wrapContentWidth()
                                .offset(y = amountOffsetAnimation)
                                .graphicsLayer { rotationZ = rotation.value },
                            maxTextWidth = 51.dp,
                            maxTextHeight = 51.dp,
                            minTextSize = 34.dp,
                            onTextMeasuredWidth = { width ->
                                amountOfPrizesViewWidth = width
                            }
                        )
                    }

                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 15.dp, end = 15.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Landscape gets 10dp more space above the buttons than portrait.
                        Spacer(modifier = Modifier.height(if (isLandscape()) 30.dp else 20.dp))
                        // The whole button row fades with textAlpha. Alpha only changes drawing,
                        // so the buttons are still laid out and still take taps while they are
                        // invisible.
                        Row(
                            modifier = Modifier
                                .padding(bottom = 5.dp)
                                .fillMaxWidth()
                                .alpha(textAlpha.value),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Both halves have weight 1f, so each takes half the row. End
                            // alignment pushes the opt-in button toward the middle, mirroring the
                            // decline button at the start of its half, which leaves 30dp of
                            // padding between the two.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 15.dp),
                                horizontalAlignment = Alignment.End
                            ) {
                                // Only the minimum width is fixed, at 87dp, so longer text widens
                                // the button while its height stays 34dp.
                                Button(
                                    onClick = onPositiveButtonClick,
                                    modifier = Modifier
                                        .widthIn(min = 87.dp)
                                        .height(34.dp),
                                    shape = RoundedCornerShape(5.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = colorResource(R.color.Green28FFBB)
                                    )
                                ) {
                                    Text(
                                        text = it.optInText,
                                        color = colorResource(R.color.Grey33),
                                        fontSize = 12.dp.toSp(),
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 12.dp.toSp()
                                    )
                                }
                            }

                            // Negative Button
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 15.dp)
                            ) {
                                // The decline button has a transparent fill with a 1dp green
                                // border, in the same green as the opt-in button's fill.
                                OutlinedButton(
                                    onClick = onNegativeButtonClick,
                                    modifier = Modifier
                                        .widthIn(min = 87.dp)
                                        .height(34.dp),
                                    shape = RoundedCornerShape(5.dp),
                                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                                    border = BorderStroke(1.dp, SolidColor(colorResource(R.color.Green28FFBB)))
                                ) {
                                    Text(
                                        text = it.noText,
                                        color = colorResource(R.color.Green28FFBB),
                                        fontSize = 12.dp.toSp(),
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 12.dp.toSp()
                                    )
                                }
                            }
                        }

                        // Terms are optional. When present they fade in with the rest, and their
                        // click handler is passed straight to termsAndConditionsOnClick.
                        it.termsAndConditions?.let { termsAndConditions ->
                            TeltaRaTermsAndConditions(
                                termsAndConditions = termsAndConditions,
                                modifier = Modifier
                                    .wrapContentSize()
                                    .alpha(textAlpha.value),
                                onTermsAndConditionsClicked = termsAndConditionsOnClick
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Links the view model to the modal. collectAsState reads the StateFlow's current value first and
 * recomposes on each emission, so the modal always gets the latest TeltaRaShovelerResponse. All
 * other arguments pass through unchanged.
 */
@Composable
fun PrizeDropsOptInModalContainer(
    modalUiData: TeltaRaOptInData? = null,
    timerData: PrizeDropsCountDownData? = null,
    prizeDropsViewModel: PrizeDropsViewModel,
    onPositiveButtonClick: () -> Unit = {},
    onNegativeButtonClick: () -> Unit = {},
    termsAndConditionsOnClick: (Int) -> Unit = {}
) {
    // Observe the StateFlow and get the latest prizes available data
    val prizesAvailable by prizeDropsViewModel.prizesAvailableData.collectAsState()

    PrizeDropsOptInModal(
        modalUiData = modalUiData,
        timerData = timerData,
        prizeDropsPrizeAvailable = prizesAvailable, // Pass the latest data to the modal
        onPositiveButtonClick = onPositiveButtonClick,
        onNegativeButtonClick = onNegativeButtonClick,
        termsAndConditionsOnClick = termsAndConditionsOnClick
    )
}

/**
 * Preview with fixed sample texts. It supplies both modalUiData and timerData, so the elvis
 * operators never reach the provider.
 */
@Preview
@Composable
private fun PrizeDropsOptInModalPreview() {
    val termsAndConditions = PrizeDropTermsAndConditionsData(
        "Opt in required. Play eligible slot games to win. +\n" +
            "Earn one additional Free Spin for every day further £10 staked, +\n" +
            "up to 100 Free Spins. Promo runs from 00:00 GMT until 23:59 GMT +\n" +
            "on 3rd, 10th, 17th and 24th  September 2024. Games restriction are T&C apply.",
        "",
        ""
    )

    // prizeCount is set here, yet the card shows totalPrizeRemaining from prizeAvailableData,
    // which is 12345.
    val modalUiData = TeltaRaOptInData(
        endIn = "Ends in 4h 52m",
        title = "Prize Drops",
        subtitle = "Spin the reels to win Cash Prizes and Free Spins",
        prizeTitle = "Prizes Available",
        prizeCount = "10,829",
        optInText = "Opt In",
        noText = "No Thanks",
        termsAndConditions = termsAndConditions
    )
    // endDate is the seconds left until the drop ends, the unit BasicCountdownTimer's endDate takes.
    val prizeAvailableData = TeltaRaShovelerResponse(totalPrizeRemaining = 12345, endDate = 17520)
    // The callbacks keep their empty defaults, so the buttons and the terms do nothing in the
    // preview.
    PrizeDropsOptInModal(
        modalUiData = modalUiData,
        timerData = PrizeDropsCountDownData(556677, "h", "m", "s"),
        prizeDropsPrizeAvailable = prizeAvailableData
    )
}
