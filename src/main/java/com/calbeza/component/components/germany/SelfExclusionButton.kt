/*
 * Draws a header row with a hold-to-confirm self-exclusion button and an icon button that opens an
 * info popup. SelfExclusionButton places ProgressButton and HoverText side by side, then
 * InformationButton. ProgressButton sizes itself from the measured label, clamped to
 * ProgressButtonConstants. Holding it grows a fill layer to full width over 1000 ms; if the press
 * is still held when that animation ends, the button locks and the caller's onLongPress runs.
 * InformationButton keeps its own saved active flag, which picks the icon URL and shows InfoPopup
 * until that popup's close callback clears it.
 */
package com.calbeza.component.components.germany

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.calbeza.component.ColorTokens
import com.calbeza.component.DimenIds
import com.calbeza.component.components.session_header.InfoPopup
import com.calbeza.component.components.session_header.RegulatoryHeaderPopoverButton
import com.calbeza.component.components.session_header.RegulatoryHeaderSelfExclusionButton
import com.calbeza.component.components.session_header.SessionHeaderStyle

import androidx.compose.ui.res.dimensionResource
import dimens.pxToDp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.res.colorResource
import units.toInt
import units.toSp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Self exclusion row: a long-press progress button with an optional hover text,
 * followed by an information button that toggles an info popup.
 */
@Composable
fun SelfExclusionButton(
    selfExclusionButton: RegulatoryHeaderSelfExclusionButton,
    popoverButton: RegulatoryHeaderPopoverButton,
    cdnUrl: String,
    onLongPress: () -> Unit = { },
    headerHeight: Dp,
) {
    // The outer row sits to the end of the header on the product background, with fixed 10 dp and
    // 6 dp gaps around the inner group.
    Row(
        horizontalArrangement = Arrangement.End,
        modifier = Modifier.background(colorResource(ColorTokens.Product_BG_1)),
    ) {
        Spacer(modifier = Modifier.width(10.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = dimensionResource(DimenIds.self_exclusion_top_padding)),
        ) {
            // pop up (hover text)
            val showHoverText: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
            // The hover text is placed before the button in the Row, so it appears on the button's
            // left. The flag uses rememberSaveable, so it survives configuration changes. The
            // callback passes only true, because ProgressButton calls onClick(true) and only while
            // unlocked.
            if (showHoverText.value)
            HoverText(text = selfExclusionButton.hoverText)
            ProgressButton(
                selfExclusionButton = selfExclusionButton,
                onClick = { showHoverText.value = it },
                onComplete = onLongPress,
            )
        }
        Spacer(modifier = Modifier.width(6.dp))
        InformationButton(
            popoverButton = popoverButton,
            cdnUrl = cdnUrl,
            headerHeight = headerHeight,
        )
    }
}

/**
 * Measures the text with a remembered TextMeasurer without a width limit, then turns the pixel
 * height into Dp using the current density; for example, 33 px at density 3 gives 11 dp.
 */
@Composable
fun measureTextHeight(
    text: String,
    style: TextStyle,
): Dp {
    val height = rememberTextMeasurer().measure(text = text, style = style).size.height
    return with(LocalDensity.current) { height.toDp() }
}

/**
 * Works the same way as measureTextHeight, but returns the width of the laid-out text.
 */
@Composable
fun measureTextWidth(
    text: String,
    style: TextStyle,
): Dp {
    val width = rememberTextMeasurer().measure(text = text, style = style).size.width
    return with(LocalDensity.current) { width.toDp() }
}
@Composable
fun ProgressButton(
    selfExclusionButton: RegulatoryHeaderSelfExclusionButton,
    onClick: (isPressed: Boolean) -> Unit = { },
    onComplete: () -> Unit = { }
) {
    val style = TextStyle(
        fontSize = 11.dp.toSp(),
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )

    // The label width plus the left and right padding gives the width the button needs to show the
    // whole text.
    val dynamicTextWidth = measureTextWidth(selfExclusionButton.text, style) +
            ProgressButtonConstants.PADDING_LEFT + ProgressButtonConstants.PADDING_RIGHT

    val dynamicTextHeight = measureTextHeight(selfExclusionButton.text, style)

    // Clamps the needed width between MIN_WIDTH and MAX_WIDTH; a label that would be wider than
    // MAX_WIDTH is still drawn, but the button stays at MAX_WIDTH.
    val buttonWidth = when {
        dynamicTextWidth < ProgressButtonConstants.MIN_WIDTH -> ProgressButtonConstants.MIN_WIDTH
        dynamicTextWidth > ProgressButtonConstants.MAX_WIDTH -> ProgressButtonConstants.MAX_WIDTH // Limit to max width
        else -> dynamicTextWidth
    }
    // Height has only a lower bound; taller measured text makes the button taller.
    val buttonHeight = when {
        dynamicTextHeight < ProgressButtonConstants.MIN_HEIGHT -> ProgressButtonConstants.MIN_HEIGHT
        else -> dynamicTextHeight
    }
    // The same interaction source feeds the clickable and isPressed, so the fill layer follows the
    // real touch state of this button.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    // Once true, the fill stays at full width and taps no longer reach onClick; rememberSaveable
    // keeps the lock across configuration changes.
    val isLocked = rememberSaveable { mutableStateOf(false) }

    // indication = null removes the ripple, so the growing fill is the only press feedback.
    val modifier = Modifier
        .clip(RoundedCornerShape(2.dp))
        .defaultMinSize(minWidth = ProgressButtonConstants.MIN_WIDTH, minHeight = ProgressButtonConstants.MIN_HEIGHT)
        .height(buttonHeight)
        .width(buttonWidth)
        .background(Color(0xFF00DEA9))
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { if (!isLocked.value) onClick(true) },
        )
    Box(
        modifier = modifier,
    ) {
        val animationDuration = 1000

        // The fill layer's target width jumps between 0 and buttonWidth, and animateContentSize
        // animates toward it over animationDuration. Letting go early sets the target back to 0,
        // so the fill shrinks again. The listener also runs when a shrink ends, but isPressed is
        // false then, so nothing happens.
        Box(
            modifier = Modifier
                .animateContentSize(
                    animationSpec = tween(durationMillis = animationDuration, easing = EaseInOut),
                    // the fill reached its size while still held: lock the button and report completion
                    finishedListener = { _, _ ->
                        if (isPressed.value) {
                            // The lock keeps the width target at buttonWidth after the finger
                            // lifts, so the completed fill does not shrink back.
                            isLocked.value = true
                            onComplete()
                        }
                    }
                )
                .height(buttonHeight)
                .width(if (isPressed.value || isLocked.value) buttonWidth else 0.dp)
                .background(Color(0xFF28FFBB))
        )
        // The label is drawn after the fill, so it stays on top of it and centered in the button.
        Text(text = selfExclusionButton.text, style = style, modifier = Modifier.padding(horizontal = ProgressButtonConstants.PADDING_HORIZONTAL).align(Alignment.Center))
    }
}

/**
 * Hover text in the WhiteE4 colour, with 12 dp of space before the button.
 */
@Composable
fun HoverText(text: String){
    Text(
        text = text,
        modifier = Modifier
            .padding(
                end = 12.dp
            ),
        style = TextStyle(
            fontSize = 11.dp.toSp(),
            fontWeight = FontWeight.W400,
            color = colorResource(ColorTokens.WhiteE4),
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    )
}

@Composable
fun InformationButton(
    popoverButton: RegulatoryHeaderPopoverButton,
    cdnUrl: String,
    headerHeight: Dp,
) {
    // Saved across configuration changes; each tap on the icon box flips it, and it controls both
    // the icon choice and whether the popup is shown.
    val isActive = rememberSaveable {
        mutableStateOf(false)
    }
    // The tap area is a square as tall as the header, whatever the icon's own size.
    val modifier = Modifier
        .size(headerHeight)
        .clickable(
            indication = null,
            interactionSource = MutableInteractionSource(),
            onClick = { isActive.value = !isActive.value }
        )
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier,
    ) {
        // The URL is cdnUrl joined directly to the icon path with no separator added, so paths
        // must begin with a slash, as they do in the preview.
        Image(
            painter = rememberAsyncImagePainter(
                if (isActive.value) cdnUrl + popoverButton.iconActive else cdnUrl + popoverButton.icon
            ),
            contentDescription = popoverButton.text,
            modifier = Modifier
                .size(popoverButton.iconWidth.dp, popoverButton.iconHeight.dp),
        )
    }
    if (isActive.value) {
        val coroutineScope = rememberCoroutineScope()
        // The popup's vertical offset is the header height minus a quarter of the space left
        // beside the icon; with a 40 dp header and a 20 dp icon this gives 40 - 20/4 = 35 dp,
        // which toInt then converts for the IntOffset.
        val arrowOffsetY = headerHeight - (headerHeight - popoverButton.iconHeight.dp) / 4
        InfoPopup(
            Alignment.TopEnd,
            offset = IntOffset(0, arrowOffsetY.toInt()),
            text = popoverButton.text,
            headerSize = headerHeight,
            onClose = {
                // short delay before toggling the popup off
                coroutineScope.launch {
                    // The popup is composed only while isActive is true, so after the 100 ms wait
                    // this toggle always sets it to false and removes the popup.
                    delay(100)
                    isActive.value = !isActive.value
                }
            }
        )
    }
}

@Composable
@Preview(backgroundColor = 0xFFFFFFFF)
fun SelfExclusionButtonPreview() {
    // Preview with sample texts and icon paths; the header height comes from SessionHeaderStyle's
    // pixel height, converted with pxToDp.
    SelfExclusionButton(
        selfExclusionButton = RegulatoryHeaderSelfExclusionButton(
            text = "Suspend My Account",
            hoverText = "Keep hold to activate >"
        ),
        popoverButton = RegulatoryHeaderPopoverButton(
            icon = "/RegulatoryHeader/ShieldWhite.png",
            iconWidth = 20,
            iconHeight = 20,
            iconActive = "/RegulatoryHeader/ShieldIcon@3x.png",
        ),
        cdnUrl = "https://cdn.example/CSP/GamesNativeApp",
        headerHeight = pxToDp(SessionHeaderStyle().height)
    )
}
