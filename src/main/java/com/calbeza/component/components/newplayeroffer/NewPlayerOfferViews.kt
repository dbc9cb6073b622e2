/*
 * Draws the new-player offer body: a row of three image items the player picks from, then a win
 * panel that shows a claimed amount and a reveal text. NewPlayerOfferBody stores which item was
 * clicked and passes that one value to all three AnimatedSelectableItem calls. Each item compares
 * it with its own type through getItemAnimationValuesByType to pick its alpha, rotation, scale and
 * sliding offset. When the clicked item's slide ends it shrinks, and two seconds later it calls
 * onAnimationFinished. Once the data has winVisibility true and loginBtnVisible false, the row
 * hides and NewPlayerOfferWinBody fades in and reveals its texts on a timer.
 */
package com.calbeza.component.components.newplayeroffer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.calbeza.component.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One pickable image. Its animations are driven by comparing currentItemType with the shared
 * clickedItemType. Before any click the type is UnknownItem, so every item keeps its default look.
 * After a click, the item that was not picked fades, spins and shrinks, while the picked one
 * slides toward the middle and then shrinks.
 */
@Composable
internal fun AnimatedSelectableItem(
    modifier: Modifier,
    clickEnabled: Boolean,
    imagePath: String,
    currentItemType: ClickedItemType,
    clickedItemType: ClickedItemType,
    onAnimationFinished: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Toggled by the pointerInput block below. While Pressed, scaleClicked targets 1.1, which
    // gives the touched item a small grow effect.
    var buttonState by remember { mutableStateOf(ItemState.Idle) }

    // Button Size Animation
    val scaleClicked by animateFloatAsState(
        targetValue = if (buttonState == ItemState.Pressed) 1.1f else 1f,
        label = "",
    )

    val animationTime = 500
    // The transition's state is the constant 0.5f and never changes. The value it yields comes
    // entirely from the lambda below, which returns the slowly shrinking stateScale.
    val transition = updateTransition(0.5f, label = "")

    val scaleAnimationSpec = remember {
        tween<Float>(durationMillis = animationTime * 2, easing = LinearEasing)
    }
    var stateScale by remember { mutableStateOf(1f) }

    val scaledItem by
    transition.animateFloat(transitionSpec = { scaleAnimationSpec }, label = "ItemScale") { targetScale ->
        // Shrink the stored scale step by step until it reaches the target
        LaunchedEffect(stateScale) {
            // Steps the scale down by 0.01 every 100 ms. Going from 1 to 0.5 takes about 50 steps,
            // or roughly five seconds. The effect is keyed on stateScale, so each decrement
            // relaunches it, but the result is still one step per 100 ms.
            while (stateScale > targetScale) {
                delay(100)
                stateScale -= 0.01f
            }
        }
        // The target is always 0.5f, so this returns stateScale. That value is the shrinking scale
        // that non-clicked items receive through buttonScale.
        if (targetScale == 0.5f) stateScale else targetScale
    }

    // Rotation Animation
    val rotation = remember { Animatable(0f) }
    var currentRotation by remember { mutableStateOf(0f) }
    // Launched once for each time the item enters composition. It spins from 0 to 360 degrees
    // every 300 ms with no end, and currentRotation copies each frame's value.
    LaunchedEffect(Unit) {
        val nextAngle = currentRotation + 360f
        rotation.animateTo(
            targetValue = nextAngle,
            animationSpec =
            infiniteRepeatable(
                tween(
                    durationMillis = 300,
                    easing = LinearEasing,
                ),
            ),
            block = {
                currentRotation = value
            },
        )
    }
    // Example: if SecondItem was clicked, the first and third items get alpha 0.01, the live
    // rotation and the shrinking scale, while the second item keeps alpha 1, rotation 0 and scale
    // 1.
    val itemAnimationValues =
        getItemAnimationValuesByType(
            clickedType = clickedItemType,
            itemType = currentItemType,
            buttonRotation = rotation.value,
            buttonScale = scaledItem,
        )
    // For non-clicked items the alpha waits one second, then fades toward 0.01 over two seconds.
    // The clicked item stays at 1.
    val itemAlpha by animateFloatAsState(
        targetValue = itemAnimationValues.alpha,
        label = "AlphaItem",
        animationSpec =
        tween(
            durationMillis = 2_000,
            delayMillis = 1_000,
            easing = FastOutLinearInEasing,
        ),
    )

    // Visibility is fixed at true, so only the two-second fade-in when the item first appears ever
    // plays.
    AnimatedVisibility(
        true,
        modifier = modifier,
        enter = fadeIn(tween(2000)),
        exit = fadeOut(tween(4000)),
    ) {
        val screenWidth = LocalConfiguration.current.screenWidthDp
        var animationFinished by remember {
            mutableStateOf(false)
        }
        // Used only by the clicked item after its slide has ended. It eases from full size to half
        // size over two seconds.
        val scaleSelectedItem by animateFloatAsState(
            targetValue = if (animationFinished) 0.5f else 1f,
            animationSpec = tween(2000, easing = FastOutLinearInEasing),
            label = ""
        )
        val scope = rememberCoroutineScope()
        // All three items receive the same clickedItemType, so each one animates this offset. Only
        // the clicked item calls onAnimationFinished once its animation settles, so the callback
        // runs once.
        val offset by animateDpAsState(
            targetValue = when (clickedItemType) {
                // Moves the outer items toward the centre slot. For example, a 390 dp wide screen
                // gives (390 - 30) / 3 = 120 dp with integer division, so the first item slides
                // 120 dp right and the third slides 120 dp left.
                ClickedItemType.FirstItem -> ((screenWidth - 30) / 3).dp
                // This is a tiny nonzero target rather than 0. It differs from the starting 0.dp,
                // so an animation still runs and its finishedListener fires when the middle item
                // is picked.
                ClickedItemType.SecondItem -> 0.02.dp
                ClickedItemType.ThirdItem -> -((screenWidth - 30) / 3).dp
                // The target stays at the initial 0.dp, so no animation runs and the listener does
                // not fire before any click.
                ClickedItemType.UnknownItem -> 0.dp
            },
            label = "", finishedListener = {
                animationFinished = true
                scope.launch {
                    // Waits as long as the two-second shrink of scaleSelectedItem, so the callback
                    // comes after the picked item has finished shrinking.
                    delay(2000)
                    if (currentItemType == clickedItemType) onAnimationFinished()
                }
            },
            animationSpec = tween(2000, 1000, easing = FastOutLinearInEasing)
        )
        val interactionSource = remember { MutableInteractionSource() }
        ClickableImageItem(
            modifier =
            modifier
                .wrapContentSize()
                .alpha(itemAlpha)
                .offset(x = offset)
                .rotate(
                    if (animationFinished) rotation.value else itemAnimationValues.rotation
                )
                .graphicsLayer {
                    // The clicked item uses the press scale until its slide ends, then the shrink
                    // to half. Other items use the scale from getItemAnimationValuesByType, which
                    // stays at 1 before any click.
                    val itemScale = if (currentItemType == clickedItemType) {
                        if (animationFinished) {
                            scaleSelectedItem
                        } else {
                            scaleClicked
                        }
                    } else {
                        itemAnimationValues.scale
                    }
                    scaleX = itemScale
                    scaleY = itemScale
                }.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = clickEnabled,
                    onClick = onClick,
                ).pointerInput(buttonState) {
                    // The block is keyed on buttonState, so it restarts after every toggle and
                    // handles just one event per run. From Idle it waits for a down and sets
                    // Pressed. The restarted block then waits for an up or a cancel and sets Idle.
                    // Passing false to awaitFirstDown lets it see a down even after the clickable
                    // modifier has consumed it.
                    awaitPointerEventScope {
                        buttonState = if (buttonState == ItemState.Pressed) {
                            waitForUpOrCancellation()
                            ItemState.Idle
                        } else {
                            awaitFirstDown(false)
                            ItemState.Pressed
                        }
                    }
                },
            imagePath = imagePath,
        )
    }
}

/**
 * Returns the defaults (alpha 1, rotation 0, scale 1) for the clicked item itself and for every
 * item while the type is UnknownItem. Each of the other two items gets the faded, spinning,
 * shrinking values made from the given rotation and scale.
 */
private fun getItemAnimationValuesByType(
    clickedType: ClickedItemType,
    itemType: ClickedItemType,
    buttonRotation: Float,
    buttonScale: Float,
): ItemAnimationValues {
    val selectedValue = ItemAnimationValues(.01f, buttonRotation, buttonScale)
    val defaultValue = ItemAnimationValues(1f, 0f, 1f)

    return when (clickedType) {
        ClickedItemType.FirstItem -> when (itemType) {
            ClickedItemType.SecondItem,
            ClickedItemType.ThirdItem,
            -> selectedValue

            else -> defaultValue
        }

        ClickedItemType.SecondItem -> when (itemType) {
            ClickedItemType.FirstItem,
            ClickedItemType.ThirdItem,
            -> selectedValue

            else -> defaultValue
        }

        ClickedItemType.ThirdItem -> when (itemType) {
            ClickedItemType.FirstItem,
            ClickedItemType.SecondItem,
            -> selectedValue

            else -> defaultValue
        }

        else -> defaultValue
    }
}

@Composable
internal fun ClickableImageItem(
    modifier: Modifier,
    imagePath: String,
) {
    val context = LocalContext.current

    // The SvgDecoder factory makes Coil decode imagePath as an SVG. The request is built again on
    // every recomposition of this function.
    val request =
        ImageRequest.Builder(context)
            .decoderFactory(SvgDecoder.Factory())
            .data(imagePath)
            .build()
    Image(
        painter = rememberAsyncImagePainter(model = request),
        contentDescription = "",
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

/**
 * Switches between the three-item picker and the win panel based on newPlayerData. Every item
 * click is reported through onItemSelected, and the end of the picked item's animation is reported
 * through onAnimationFinished.
 */
@Composable
fun NewPlayerOfferBody(
    modifier: Modifier = Modifier,
    newPlayerData: NewPlayerOfferDisplayableItem,
    onAnimationFinished: () -> Unit = {},
    onItemSelected: () -> Unit = {},
) {
    Box(
        modifier = modifier,
    ) {
        AnimatedVisibility(!newPlayerData.winVisibility) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selected Item Click Listener
                var clickedItemType by remember {
                    mutableStateOf(
                        ClickedItemType.UnknownItem,
                    )
                }
                AnimatedSelectableItem(
                    modifier = Modifier.wrapContentSize().weight(1f),
                    clickEnabled = newPlayerData.itemsClickable,
                    imagePath = newPlayerData.buttonImageFirst.orEmpty(),
                    currentItemType = ClickedItemType.FirstItem,
                    clickedItemType = clickedItemType,
                    onAnimationFinished = onAnimationFinished,
                ) {
                    // Setting the shared type recomposes all three items, so all of them start
                    // their post-click animations from this single assignment.
                    clickedItemType = ClickedItemType.FirstItem
                    onItemSelected()
                }
                AnimatedSelectableItem(
                    modifier = Modifier.wrapContentSize().weight(1f),
                    clickEnabled = newPlayerData.itemsClickable,
                    imagePath = newPlayerData.buttonImageSecond.orEmpty(),
                    currentItemType = ClickedItemType.SecondItem,
                    clickedItemType = clickedItemType,
                    onAnimationFinished = onAnimationFinished,
                ) {
                    clickedItemType = ClickedItemType.SecondItem
                    onItemSelected()
                }
                AnimatedSelectableItem(
                    modifier = Modifier.wrapContentSize().weight(1f),
                    clickEnabled = newPlayerData.itemsClickable,
                    imagePath = newPlayerData.buttonImageThird.orEmpty(),
                    currentItemType = ClickedItemType.ThirdItem,
                    clickedItemType = clickedItemType,
                    onAnimationFinished = onAnimationFinished,
                ) {
                    clickedItemType = ClickedItemType.ThirdItem
                    onItemSelected()
                }
            }
        }
        // Shown only when winVisibility is true and loginBtnVisible is false. It fades in over
        // three seconds while the item row fades out.
        AnimatedVisibility(
            newPlayerData.winVisibility && !newPlayerData.loginBtnVisible,
            enter = fadeIn(tween(durationMillis = 3000)),
        ) {
            NewPlayerOfferWinBody(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                revealText = newPlayerData.revealText.orEmpty(),
                newPlayerWinAmount = newPlayerData.freeSpinsClaim.orEmpty(),
            )
        }
    }
}

@Composable
fun NewPlayerOfferWinBody(
    modifier: Modifier = Modifier,
    revealText: String,
    newPlayerWinAmount: String,
) {
    var videoVisible by remember { mutableStateOf(true) }
    var valueVisibility by remember { mutableStateOf(false) }
    // The amount and reveal text stay hidden for one second, then fade in over three seconds.
    LaunchedEffect(Unit) {
        delay(1000)
        valueVisibility = true
        delay(1000)
        videoVisible = false
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 10.dp)
    ) {
        AnimatedVisibility(
            valueVisibility,
            enter = fadeIn(animationSpec = tween(3000)),
        ) {
            Column(
                modifier = modifier.fillMaxSize(),
            ) {
                // Each size is read from a dimension resource as a raw number and reused as sp. A
                // dimen of 40 therefore becomes 40.sp.
                NewPlayerOfferText(
                    text = newPlayerWinAmount,
                    modifier = Modifier.wrapContentSize(),
                    fontSize = dimensionResource(R.dimen.new_player_offer_reveal_amount_size).value.sp,
                    lineHeight = dimensionResource(R.dimen.new_player_offer_reveal_amount_line_height).value.sp,
                    fontWeight = FontWeight.W900,
                    fontColor = R.color.Green28FFBB,
                    shadowRadius = 50f,
                )
                NewPlayerOfferText(
                    text = revealText,
                    modifier = Modifier.wrapContentSize(),
                    fontSize = dimensionResource(R.dimen.new_player_offer_reveal_amount_text_size).value.sp,
                    lineHeight = dimensionResource(R.dimen.new_player_offer_reveal_amount_text_line_height).value.sp,
                    fontWeight = FontWeight.W400,
                    fontColor = R.color.WhiteFF,
                    shadowRadius = 50f,
                )
            }
        }
    }
}
