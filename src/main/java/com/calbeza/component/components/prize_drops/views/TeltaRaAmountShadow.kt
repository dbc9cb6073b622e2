/*
 * Draws a thin rectangular shadow strip under a prize amount. Its width follows the prize's pixel
 * width through a spring animation, so width changes ease in rather than jump. Height and offset
 * are in dp. The default offset of -16 moves the strip 16 dp up, toward the content above it.
 */
package com.calbeza.component.components.prize_drops.views

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.calbeza.component.R

@Composable
fun AmountBottomShadow(
    prizeWidth: Int,
    height: Int = 7,
    offset: Int = -16
) {
    // Density turns the pixel width into dp. For example, prizeWidth 100 at density 2 becomes 118
    // px, which is 59 dp.
    val density = LocalDensity.current

    // prizeWidth is in pixels; the shadow is 18 px wider than the prize
    val animatedWidth by animateDpAsState(
        targetValue = with(density) { (prizeWidth + 18).toDp() },
        animationSpec = spring(dampingRatio = 0.75f, stiffness = 50f)
    )

    // Only ambientColor is set, so the spot shadow keeps its default color.
    val shadowColor = colorResource(R.color.Green17795C)

    // offset comes first in the chain, so the shadow moves together with the strip.
    Spacer(
        modifier = Modifier
            .offset(y = offset.dp)
            .shadow(
                elevation = 2.dp,
                shape = RectangleShape,
                ambientColor = shadowColor
            )
            .width(width = animatedWidth)
            .height(height = height.dp)
    )
}

@Composable
@Preview
fun AmountBottomShadowPreview() {
    // With the default height and offset, this renders a strip whose target width is 118 px.
    AmountBottomShadow(prizeWidth = 100)
}
