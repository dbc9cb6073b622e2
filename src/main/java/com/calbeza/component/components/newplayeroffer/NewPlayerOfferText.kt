package com.calbeza.component.components.newplayeroffer

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.calbeza.component.R
import units.toSp

/**
 * A text of the new-player offer banner in its size, line height, weight and colour; a longer
 * text is cut after maxLines lines with an ellipsis.
 */
@Composable
fun NewPlayerOfferText(
    modifier: Modifier = Modifier,
    text: String,
    textSize: Dp,
    textLineHeight: Dp,
    fontWeight: FontWeight,
    color: Int = R.color.WhiteFF,
    maxLines: Float = Int.MAX_VALUE.toFloat()
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(color),
        fontSize = textSize.toSp(),
        lineHeight = textLineHeight.toSp(),
        fontWeight = fontWeight,
        maxLines = maxLines.toInt(),
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * A text of the new-player offer banner that glows: its shadow, of the text's own colour and the
 * given blur radius, lies straight under it.
 */
@Composable
fun NewPlayerOfferText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    fontWeight: FontWeight,
    fontColor: Int,
    shadowRadius: Float
) {
    val color = colorResource(fontColor)
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight,
        fontWeight = fontWeight,
        style = TextStyle(shadow = Shadow(color = color, blurRadius = shadowRadius))
    )
}
