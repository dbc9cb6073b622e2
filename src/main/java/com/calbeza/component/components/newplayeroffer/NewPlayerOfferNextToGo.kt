package com.calbeza.component.components.newplayeroffer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay

/**
 * When the next go of the new-player offer comes and by when all goes must be claimed:
 * nextToGoText with "{0}" replaced by nextToGoValue and "{1}" by claimByValue. The text is
 * written out one character per animation step; secondsPerAnimationStep is the pause between two
 * steps, in milliseconds.
 */
@Composable
fun NewPlayerOfferNextToGo(
    nextToGoText: String,
    nextToGoValue: String,
    nextToSize: Dp,
    nextToLineHeight: Dp,
    fontWeight: FontWeight,
    nextToGoTextColor: Int,
    secondsPerAnimationStep: Float,
    modifier: Modifier = Modifier,
    claimByValue: String
) {
    val text = nextToGoText
        .replace(oldValue = "{0}", newValue = nextToGoValue)
        .replace(oldValue = "{1}", newValue = claimByValue)
    var shownLength by remember(text) { mutableIntStateOf(0) }
    LaunchedEffect(text) {
        while (shownLength < text.length) {
            delay(secondsPerAnimationStep.toLong())
            shownLength++
        }
    }
    NewPlayerOfferText(
        modifier = modifier,
        text = text.take(shownLength),
        textSize = nextToSize,
        textLineHeight = nextToLineHeight,
        fontWeight = fontWeight,
        color = nextToGoTextColor
    )
}
