/*
 * Draws a small prize-box badge whose card pulses in size and whose lid shakes, shown only while
 * an injected provider reports the widget as visible. A boolean state flips between idle and
 * active on timers in a LaunchedEffect. Both infinite transitions read that flag to choose their
 * end values, so they move only during the active phase. Taps on the inner box are forwarded to
 * the caller's onClick.
 */
package com.calbeza.component.components.prize_drops.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import kotlinx.coroutines.delay

/**
 * Hosts the badge; onClick defaults to doing nothing and runs only when the gradient box inside
 * the card is tapped.
 */
@Composable
internal fun PrizeDropsWidget(
    onClick: () -> Unit = {},
) {
    // Single source of the active phase and also the LaunchedEffect key, so each flip cancels the
    // running effect and starts the next timer, looping without a while statement.
    var startAnimation by remember {
        mutableStateOf(false)
    }

    // Alternates between a 4 s idle pause and a 2.42 s animation phase
    LaunchedEffect(startAnimation) {
        if (!startAnimation) {
            delay(4000)
            startAnimation = true
        } else {
            // 2420 ms equals two 1210 ms scale tweens, so an active phase covers one outward and
            // one return pass of the pulse.
            delay(2420)
            startAnimation = false
        }
    }

    // With the flag false both ends are 1f, so the card keeps its normal size; with it true the
    // value swings between 1f and 1.5f, reversing every 1210 ms.
    val scale = rememberInfiniteTransition(label = "Pulse Transition").animateFloat(
        initialValue = 1f,
        targetValue = if (startAnimation) 1.5f else 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1210),
            repeatMode = RepeatMode.Reverse
        ),
        label = "Pulse animation"
    )

    Column(
        modifier = Modifier
            .padding(horizontal = 14.dp, vertical = 6.dp)
            .size(45.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val gradientColorList = listOf(
            colorResource(id = R.color.Green177559),
            colorResource(id = R.color.Green41BB7D)
        )

        // A null provider makes the comparison false, so the badge is hidden unless the provider
        // exists and reports true.
        AnimatedVisibility(
            visible = AppDepComponent.componentDep.teltaRaProvider?.widgetVisibility == true
        ) {
            Card(
                modifier = Modifier.size(30.dp).graphicsLayer {
                    scaleX = scale.value
                    scaleY = scale.value
                },
                shape = RoundedCornerShape(3.5.dp),
                backgroundColor = Color.Transparent,
                border = BorderStroke(.5.dp, SolidColor(colorResource(id = R.color.Green04F2B2))),
                elevation = 5.dp
            ) {
                // Only this 24 by 21 dp area takes clicks; the card border around it does not.
                Column(
                    modifier = Modifier
                        .size(24.dp, 21.dp)
                        .clickable { onClick() }
                        .background(brush = Brush.verticalGradient(gradientColorList)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Idle ends are both 0f, so the lid rests flat; active ends swing it between
                    // -11 and 11 degrees every 300 ms at constant speed, about eight swings per
                    // 2420 ms phase.
                    val rotation = rememberInfiniteTransition(label = "Lid transitions").animateFloat(
                        initialValue = if (startAnimation) -11f else 0f,
                        targetValue = if (startAnimation) 11f else 0f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(300, easing = LinearEasing),
                            repeatMode = RepeatMode.Reverse
                        ),
                        label = "Lid rotation"
                    )

                    // The rotation comes after the size modifiers, so the lid turns around the
                    // centre of its own wrapped bounds.
                    Image(
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentSize()
                            .rotate(rotation.value),
                        painter = painterResource(id = R.drawable.prize_drops_widget_lid),
                        contentScale = ContentScale.Crop,
                        contentDescription = ""
                    )

                    Image(
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentSize(),
                        painter = painterResource(id = R.drawable.prize_drops_widget_box),
                        contentScale = ContentScale.Crop,
                        contentDescription = ""
                    )
                }
            }
        }
    }
}

@Composable
@Preview
internal fun WidgetPreview() {
    PrizeDropsWidget()
}
