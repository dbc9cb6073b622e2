package com.calbeza.component.components.prize_drops.views.customviews

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calbeza.component.R
import com.calbeza.component.components.prize_drops.PrizeDropsHelper
import kotlinx.coroutines.delay
import teltara.TermsAndConditionsUiData
import units.toSp

private const val ONE_SECOND_MS = 1000L
private const val SECONDS_PER_HOUR = 3600L
private const val SECONDS_PER_MINUTE = 60L

/**
 * "Ends in 3hrs 25mins": the time left of a prize drop, counted down every second from endDate,
 * the seconds left when the value was given; it stops at zero.
 */
@Composable
fun BasicCountdownTimer(
    modifier: Modifier = Modifier,
    endDate: Long,
    endsInText: String,
    hoursText: String,
    minutesText: String,
    fontSize: Dp = 12.dp,
    lineHeight: Dp = 15.dp
) {
    var secondsLeft by remember(endDate) { mutableStateOf(endDate) }
    LaunchedEffect(endDate) {
        while (secondsLeft > 0) {
            delay(ONE_SECOND_MS)
            secondsLeft -= 1
        }
    }
    val hours = secondsLeft / SECONDS_PER_HOUR
    val minutes = secondsLeft % SECONDS_PER_HOUR / SECONDS_PER_MINUTE
    Text(
        text = "$endsInText $hours$hoursText $minutes$minutesText",
        modifier = modifier,
        color = colorResource(R.color.WhiteFF),
        fontSize = fontSize.toSp(),
        lineHeight = lineHeight.toSp(),
        textAlign = TextAlign.Center
    )
}

/**
 * A bold green title.
 */
@Composable
fun BoldGreenText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Dp = 26.dp,
    lineHeight: Dp = 34.dp
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.Green28FFBB),
        fontSize = fontSize.toSp(),
        lineHeight = lineHeight.toSp(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

/**
 * A bold white line, such as the number of prizes left: it starts at maxTextWidth as text size
 * and, while the line does not fit, shrinks step by step down to minTextSize. The laid-out width
 * in pixels goes to onTextMeasuredWidth.
 */
@Composable
fun BoldWhiteText(
    text: String,
    modifier: Modifier = Modifier,
    maxTextWidth: Dp,
    maxTextHeight: Dp,
    minTextSize: Dp = maxTextWidth,
    onTextMeasuredWidth: (Int) -> Unit = {}
) {
    val maxSize = maxTextWidth.toSp()
    val minSize = minTextSize.toSp()
    var fontSize by remember(text, maxSize) { mutableStateOf(maxSize) }
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.WhiteFF),
        fontSize = fontSize,
        lineHeight = maxTextHeight.toSp(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = { layout ->
            val adjusted = with(PrizeDropsHelper) { layout.adjustLineEllipsized(fontSize) }
            if (adjusted.value < fontSize.value && adjusted.value >= minSize.value) {
                fontSize = adjusted
            } else {
                onTextMeasuredWidth(layout.size.width)
            }
        }
    )
}

/**
 * Bold white figures of a prize list row.
 */
@Composable
fun BoldWhiteTextNumbers(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.WhiteFF),
        fontSize = 12.dp.toSp(),
        fontWeight = FontWeight.Bold
    )
}

/**
 * A medium-weight white subtitle.
 */
@Composable
fun MediumWhiteText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.WhiteFF),
        fontSize = 14.dp.toSp(),
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

/**
 * A regular white text, of the given size and weight.
 */
@Composable
fun RegularWhiteText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Dp = 12.dp,
    lineHeight: Dp = 15.dp,
    fontWeight: FontWeight = FontWeight.Normal,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.WhiteFF),
        fontSize = fontSize.toSp(),
        lineHeight = lineHeight.toSp(),
        fontWeight = fontWeight,
        textAlign = TextAlign.Center,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * The heading over the number of prizes left, in green capitals on a dark shadow.
 */
@Composable
fun PrizesAvailable(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: Dp = 11.dp,
    lineHeight: Dp = 13.dp
) {
    Text(
        text = text.uppercase(),
        modifier = modifier,
        style = TextStyle(shadow = Shadow(color = colorResource(R.color.Black00), blurRadius = 4f)),
        color = colorResource(R.color.Green28FFBB),
        fontSize = fontSize.toSp(),
        lineHeight = lineHeight.toSp(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

/**
 * The terms of a prize drop with their link text underlined in green. The link text takes the
 * place of a "{0}" in the terms, or follows them. A tap gives the character offset tapped.
 */
@Composable
fun TeltaRaTermsAndConditions(
    termsAndConditions: TermsAndConditionsUiData,
    modifier: Modifier = Modifier,
    fontSize: Dp = 11.dp,
    onTermsAndConditionsClicked: (Int) -> Unit = {}
) {
    val text = termsAndConditions.text.orEmpty()
    val linkText = termsAndConditions.linkText
    val linkColor = colorResource(R.color.Green28FFBB)
    val annotated = buildAnnotatedString {
        val parts = if (text.contains(LINK_PLACEHOLDER)) text.split(LINK_PLACEHOLDER) else listOf("$text ", "")
        parts.forEachIndexed { index, part ->
            append(part)
            if (index < parts.size - 1) {
                withStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) { append(linkText) }
            }
        }
    }
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = TextStyle(
            color = colorResource(R.color.WhiteFF),
            fontSize = fontSize.toSp(),
            textAlign = TextAlign.Center
        ),
        onClick = onTermsAndConditionsClicked
    )
}

private const val LINK_PLACEHOLDER = "{0}"
