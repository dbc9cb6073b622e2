/*
 * Supplies the composable content for the continue button of the cross product dialog as a
 * singleton lambda. It reads the button text from the current resources and takes the font size
 * from a dimension resource converted to sp.
 */
package com.calbeza.component.components.germany

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.calbeza.component.DimenIds
import com.calbeza.component.StringIds
import androidx.compose.ui.res.dimensionResource
import app.ui.resources.currentResources
import units.toSp

internal object ComposableSingletonsCrossProductDialogKt {

    // Label of the continue button in the cross product dialog
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = currentResources().getString(StringIds.continue_),
            fontSize = dimensionResource(DimenIds.dialog_button_font_size).toSp()
        )
    }

}
