/*
 * Shows a fixed-width dialog with a title, a countdown message and a continue button that stays
 * disabled until the countdown reaches zero. Two saved state values drive it: a LaunchedEffect
 * keyed on the remaining seconds waits one second and decrements them. Each new value restarts the
 * effect, and this repeats until the value is zero or less, when the effect enables the button.
 * The caller supplies the starting seconds and the click callback, and a preview renders the
 * dialog with a ten-second countdown.
 */
package com.calbeza.component.components.germany

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calbeza.component.ColorIds
import com.calbeza.component.DimenIds
import com.calbeza.component.StringIds
import kotlinx.coroutines.delay
import units.toSp

/**
 * German Cross-Product Dialog
 *
 * Counts down before the continue button becomes enabled.
 *
 * @param countdownTime The countdown time in seconds before the button is enabled
 * @param onContinueClicked Callback when the user clicks the continue button
 */
@Composable
fun CrossProductDialog(
    countdownTime: Int,
    onContinueClicked: () -> Unit
) {
    // Dialog container
    Box(
        modifier = Modifier
            .width(310.dp)
            .background(colorResource(ColorIds.WhiteE4))
    ) {
        // Padding comes from dimension resources, and every child, including the full-width
        // button, is centred horizontally.
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(DimenIds.dialog_padding_start),
                top = dimensionResource(DimenIds.dialog_padding_top),
                end = dimensionResource(DimenIds.dialog_padding_end),
                bottom = dimensionResource(DimenIds.dialog_padding_bottom)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Starts false and only the countdown effect sets it to true; nothing sets it back to
            // false.
            var isEnabled by rememberSaveable { mutableStateOf(false) }
            // rememberSaveable reads countdownTime only when no saved value exists, so passing a
            // different countdownTime later does not restart a running or finished countdown.
            var timerValue by rememberSaveable { mutableIntStateOf(countdownTime) }

            // Dialog Title
            Text(
                text = stringResource(StringIds.germany_cool_off),
                fontSize = dimensionResource(DimenIds.dialog_title_font_size).toSp(),
                color = colorResource(ColorIds.dialog_title_v8),
                lineHeight = 22.dp.toSp()
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            // Main information text with countdown
            Text(
                text = stringResource(StringIds.germany_cool_off_period, timerValue),
                fontSize = dimensionResource(DimenIds.dialog_title_font_size).toSp(),
                textAlign = TextAlign.Center,
                color = colorResource(ColorIds.dialog_text_v8),
                lineHeight = 22.dp.toSp()
            )
            
            Spacer(modifier = Modifier.height(15.dp))
            
            // Countdown timer effect
            LaunchedEffect(timerValue) {
                // Also covers a starting value of zero or below, which enables the button on the
                // first run without any delay; for example, countdownTime = 3 goes 3, 2, 1, 0 over
                // about three seconds and then enables.
                if (timerValue <= 0) {
                    isEnabled = true
                } else {
                    // If the dialog leaves composition during this suspension, the coroutine is
                    // cancelled and no further decrement happens.
                    delay(1000) // Wait 1 second
                    // Changing the key makes Compose cancel this effect and launch a new one with
                    // the new value, which is how the one-second loop continues.
                    timerValue--
                }
            }
            
            // Continue button (green button styling)
            Button(
                onClick = onContinueClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(DimenIds.dialog_button_height)),
                enabled = isEnabled,
                contentPadding = PaddingValues(dimensionResource(DimenIds.button_padding_small)),
                shape = RoundedCornerShape(2),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(ColorIds.green_button_v8),
                    contentColor = colorResource(ColorIds.button_text_v8),
                    disabledBackgroundColor = colorResource(ColorIds.green_button_v8),
                    disabledContentColor = colorResource(ColorIds.green_button_text_disabled)
                )
            ) {
                // While the button is disabled, only the label colour changes, because the
                // disabled background reuses the enabled green resource.
                Text("Continue")
            }
        }
    }
}

/**
 * Preview for the CrossProductDialog
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
fun CrossProductDialogPreview() {
    // Ten seconds gives the preview a visible countdown value, but a static preview shows only the
    // disabled first frame.
    CrossProductDialog(
        countdownTime = 10,
        onContinueClicked = {}
    )
}
