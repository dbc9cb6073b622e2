/*
 * Lays out one list entry as a single horizontal Row: the number first, then the entry text, each
 * drawn in the style passed for it. Both are centred vertically, so a number in a larger or
 * smaller style still lines up with the middle of its text.
 */
package com.calbeza.component.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * An entry of a numbered list: its number, then its text, each in its own style.
 */
@Composable
fun NumberedListText(
    text: String,
    number: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    numberStyle: TextStyle = TextStyle.Default
) {
    // spacedBy puts the 8 dp only between the number and the text, not before the number or after
    // the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = number, style = numberStyle)
        Text(text = text, style = textStyle)
    }
}
