package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * A size given in dp as a text size, through the current density (so it does not follow the
 * user's font scale the way an sp value does).
 */
@Composable
fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }

/**
 * A size given in dp as whole pixels of the current density, e.g. for a popup offset.
 */
@Composable
fun Dp.toInt(): Int = with(LocalDensity.current) { this@toInt.roundToPx() }
