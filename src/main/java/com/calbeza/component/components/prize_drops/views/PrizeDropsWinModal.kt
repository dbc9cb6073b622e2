/*
 * Shows the popup for a prize-drop win: a card with a background video behind a title block, an
 * animated prize amount, a message chosen by prize type and an OK button. The composable keeps its
 * own animation state: a spring offset that moves the amount, a tilt around the X axis, and one
 * alpha shared by both text columns. Host lifecycle events drive these, flipping the amount's
 * target position and replaying the tilt, while the end of each spring settle fades the text in.
 * The amount text reports its width back, and that width is passed to AmountBottomShadow.
 */
package com.calbeza.component.components.prize_drops.views

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import utils.isLandscape
import units.toSp
import app.teltara.model.TeltaRaWinData

import com.calbeza.component.R
import com.calbeza.component.components.prize_drops.PrizeDropsHelper
import com.calbeza.component.components.prize_drops.views.customviews.BoldGreenText
import com.calbeza.component.components.prize_drops.views.customviews.BoldWhiteText
import com.calbeza.component.components.prize_drops.views.customviews.PrizesAvailable
import com.calbeza.component.components.websocket.push_message.plugins.PrizeDropsWinType
import com.calbeza.component.composables.ExoPlayerVideo

import kotlinx.coroutines.launch

@Composable
fun TeltaRaWinModal(data: TeltaRaWinData, onOkayButtonClick: () -> Unit = {}) {
  // The scope outlives recompositions and lets the spring's finished listener and the lifecycle
  // callback, which are not suspend contexts, start animations.
  val scope = rememberCoroutineScope()

  // Holds the last width reported by the amount text. It is 0 until the first report.
  var amountOfPrizesViewWidth by remember { mutableStateOf(0) }
  // Starts true, which places the amount 300dp above its slot. The first ON_START flips it to
  // false, and the spring brings it down to 0dp.
  var amountVisible by remember { mutableStateOf(true) }
  // Starts at 0, so both text columns stay hidden until a fade brings it to 1. Nothing lowers it
  // again.
  val textAlpha = remember { Animatable(0f) }
  // Holds the X-axis tilt of the amount, in degrees.
  val rotation = remember { Animatable(0f) }
  // Low bouncy damping with very low stiffness gives a slow settle with a small overshoot. The
  // listener fires each time the offset reaches its target.
  val amountOffsetAnimation by animateDpAsState(
    targetValue = if (amountVisible) (-300).dp else 0.dp,
    animationSpec = spring(
      dampingRatio = Spring.DampingRatioLowBouncy,
      stiffness = Spring.StiffnessVeryLow,
    ),
    finishedListener = {
      scope.launch {
        // The text fades in over 1000ms at a linear rate once the amount settles.
        textAlpha.animateTo(1f, tween(durationMillis = 1000, easing = LinearEasing))
      }
    }
  )
  // The padding comes after the size limits, so it sits inside the 306dp and 347dp bounds.
  Card(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(0.dp, 347.dp)
      .widthIn(max = 306.dp)
      .padding(horizontal = 15.dp, vertical = 10.dp),
    shape = RoundedCornerShape(12.dp)
  ) {
    Box(contentAlignment = Alignment.Center) {
      // With matchParentSize, the video fills whatever size the content column gives the Box and
      // does not affect that size itself.
      Column(Modifier.matchParentSize()) {
        ExoPlayerVideo(R.raw.prize_drops_background.toString())
      }

      Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        val lifecycle = LocalLifecycleOwner.current
        // Start/stop toggles the amount position; every lifecycle event replays the intro animation
        PrizeDropsHelper.ComposableLifecycle(lifecycle) { _, event: Lifecycle.Event ->
          if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
            // ON_START and ON_STOP come in pairs, so each start brings the amount into place and
            // each stop lifts it away again.
            amountVisible = !amountVisible
          }
          // Runs for every event, not just start and stop. The amount tilts to 5 degrees over one
          // second, jumps back, and then the fade runs. A fade that has already reached 1 shows no
          // change.
          scope.launch {
            rotation.animateTo(5f, animationSpec = tween(durationMillis = 1000, easing = Ease))
            // The tilt returns to 0 at once, without animating back.
            rotation.snapTo(0f)
            textAlpha.animateTo(1f, animationSpec = tween(durationMillis = 1000, easing = LinearEasing))
          }
        }

        Column(
          modifier = Modifier.alpha(textAlpha.value),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          BoldGreenText(data.title, Modifier.padding(bottom = 2.dp), 26.dp, 34.dp)
          BoldWhiteText(data.mainHeader, Modifier.fillMaxWidth(), 35.dp, 45.dp)
          PrizesAvailable(text = data.subHeader, fontSize = 11.dp, lineHeight = 13.dp)
        }

        Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.BottomCenter) {
          AmountBottomShadow(amountOfPrizesViewWidth, offset = -11)
          // A null prize text shows as an empty amount.
          val amount = data.prizeText ?: ""
          BoldWhiteText(
            amount,
            Modifier
              .fillMaxWidth()
              .offset(y = amountOffsetAnimation) // y offset animation
              .graphicsLayer {
                // Reading the value inside the graphicsLayer block updates the layer's rotation as
                // it animates.
                rotationX = rotation.value
              },
            51.dp,
            51.dp,
            34.dp
          ) { width ->
            amountOfPrizesViewWidth = width
          }
        }

        // Landscape gets 10dp more space than portrait.
        Spacer(modifier = Modifier.height(if (isLandscape()) 30.dp else 20.dp))

        Column(
          modifier = Modifier
            .fillMaxWidth()
            .alpha(textAlpha.value),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // The message depends on the prize type, resolved by getWinMessage.
          PrizesAvailable(text = getWinMessage(data))
          Spacer(modifier = Modifier.height(12.dp))

          Button(
            modifier = Modifier
              .fillMaxWidth()
              .widthIn(min = 87.dp)
              .height(34.dp)
              .padding(bottom = 5.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
              backgroundColor = colorResource(R.color.Green28FFBB),
            ),
            onClick = onOkayButtonClick
          ) {
            Text(
              text = data.okText,
              color = colorResource(R.color.Grey33),
              fontSize = 10.dp.toSp(),
              fontWeight = FontWeight.Bold,
              textAlign = TextAlign.Center,
              lineHeight = 12.dp.toSp()
            )
          }
          Spacer(modifier = Modifier.height(9.dp))
        }
      }
    }
  }
}

/**
 * Renders the modal with the default no-op OK handler.
 */
@Composable
private fun TeltaRaWinModalPreview(teltaRaWinData: TeltaRaWinData) {
  TeltaRaWinModal(data = teltaRaWinData)
}

/**
 * Maps each of the three known prize types to its own message; for example, GoldenChips gives
 * winGoldenChipsMessage. Any other value gives an empty string, so PrizesAvailable shows blank
 * text.
 */
private fun getWinMessage(data: TeltaRaWinData): String = when (data.prizeType) {
  PrizeDropsWinType.FreeSpins -> data.winFreeSpinsMessage
  PrizeDropsWinType.GoldenChips -> data.winGoldenChipsMessage
  PrizeDropsWinType.Cash -> data.winCashMessage
  else -> ""
}
