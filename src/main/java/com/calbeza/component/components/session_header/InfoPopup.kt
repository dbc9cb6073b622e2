package com.calbeza.component.components.session_header

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.calbeza.component.ColorTokens

/**
 * The information popup of a session-header button: a box of text with an arrow that points up at
 * the button, placed at the given alignment and pixel offset. The button sits at the end of a
 * header of height headerSize, so the arrow is centred headerSize / 2 from the end. A tap on it or
 * outside it calls onClose.
 */
@Composable
fun InfoPopup(
    alignment: Alignment,
    offset: IntOffset,
    text: String,
    headerSize: Dp,
    onClose: () -> Unit,
) {
    val background = colorResource(ColorTokens.WhiteE4)
    Popup(
        alignment = alignment,
        offset = offset,
        onDismissRequest = onClose,
        properties = PopupProperties(focusable = true)
    ) {
        Column(
            horizontalAlignment = Alignment.End,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClose
            )
        ) {
            Canvas(modifier = Modifier.padding(end = headerSize / 2 - ARROW_SIZE / 2).size(ARROW_SIZE, ARROW_SIZE / 2)) {
                drawPath(Path().apply {
                    moveTo(0f, size.height)
                    lineTo(size.width / 2, 0f)
                    lineTo(size.width, size.height)
                    close()
                }, background)
            }
            Text(
                text = text,
                color = Color.Black,
                fontSize = 12.sp,
                modifier = Modifier
                    .widthIn(max = 260.dp)
                    .background(background, RoundedCornerShape(2.dp))
                    .padding(12.dp)
            )
        }
    }
}

private val ARROW_SIZE = 12.dp
