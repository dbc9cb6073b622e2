/*
 * Draws a custom vertical scrollbar for a ScrollState, and a list composable that lays out mixed
 * prize and how-to-play items in a scrolling column with that scrollbar on top. The list creates
 * one ScrollState and passes it both to Column.verticalScroll and to VerticalScrollbar. The
 * column's scroll value sets the thumb's position, and drags on the thumb or track write back
 * through scrollBy. The thumb's offset is the scroll value as a fraction of the scroll range,
 * times the track travel: visibleScrollHeight in pixels minus the 32dp thumb. Two preview
 * composables call both functions with fixed sample values.
 */
package com.calbeza.component.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.calbeza.component.R
import com.calbeza.component.components.prize_drops.PrizeDropsHowToPlayBody
import com.calbeza.component.components.prize_drops.PrizeDropsHowToPlayStep
import com.calbeza.component.components.prize_drops.PrizeDropsPrizeListTitle
import com.calbeza.component.components.prize_drops.views.TeltaRaHowToPlayBodyItem
import com.calbeza.component.components.prize_drops.views.TeltaRaPrizeItem
import com.calbeza.component.components.prize_drops.views.TeltaRaPrizeTitlesItem
import com.calbeza.component.components.prize_drops.views.PrizeDropsHowToPlayListItem
import com.calbeza.component.components.prize_drops.views.customviews.RegularWhiteText
import kotlinx.coroutines.launch
import app.teltara.model.AvailablePrizesData
import kotlin.math.roundToInt

@Composable
fun VerticalScrollBarPreview(){
    // A fresh scroll state attached to no content keeps its value at 0, so the thumb is drawn at
    // the top of the track.
    VerticalScrollbar(
        modifier = Modifier.heightIn(min = 124.dp),
        visibleScrollHeight = 124,
        scrollState = rememberScrollState()
    )
}

/**
 * visibleScrollHeight is taken in dp and sets how far the thumb can travel, separately from the
 * height the modifier gives the track. scrollState must be the same state that drives the content,
 * since the thumb both reads it and scrolls it.
 */
@Composable
fun VerticalScrollbar(
    modifier: Modifier = Modifier,
    visibleScrollHeight: Int,
    scrollState: ScrollState
) {
    // Drag callbacks are not suspending, so each drag delta launches its own scrollBy in this
    // scope, which lasts as long as the composable.
    val coroutineScope = rememberCoroutineScope()

    //Content of the scroll view upto n number of items, this is the total scrollable area size
    val scrollHeight = scrollState.maxValue + 1

    // Sizes are turned into pixels so they can be compared with scrollState values, which are
    // pixels too; at density 2, 124dp becomes 248px.
    val visibleHeightPx = LocalDensity.current.run {
        visibleScrollHeight.dp.toPx() }

    val scrollBarHeight = 32.dp

    val scrollBarHeightPx = LocalDensity.current.run {
        scrollBarHeight.toPx() }

    //Color of the track
    val trackColor = colorResource(R.color.Green0D5741)

    val thunbColor = colorResource(R.color.Green28FFBB)

    val interactionSource = remember { MutableInteractionSource() }

    val offsetY = remember { mutableStateOf(0f) }

    // Using scrollState.value as the key recomposes this on every scroll and rebuilds the derived
    // state with the current scrollHeight and pixel sizes. Example at density 1: visible 124px,
    // thumb 32px, travel 92px; with maxValue 460 (scrollHeight 461) and value 230, the thumb sits
    // at 92 * 230 / 461 ≈ 45.9px.
    val thumbPosition =  remember(scrollState.value) {
        derivedStateOf {
            val fraction = if (scrollHeight > 0) {
                scrollState.value.toFloat() / scrollHeight
            } else {
                0f
            }
            (visibleHeightPx - scrollBarHeightPx) * fraction
        }
    }

    // Dragging the thumb scrolls the content by the matching amount
    val thumbDraggableState = rememberDraggableState { delta ->
        coroutineScope.launch {
            val trackRange = visibleHeightPx - scrollBarHeightPx
            // The drag delta is added to the thumb's pixel position and mapped back to scroll
            // units. Continuing the example, a 10px drag gives (45.9 + 10) / 92 * 461 ≈ 280.
            val targetScroll = ((thumbPosition.value + delta) / trackRange * scrollHeight).roundToInt()
            // The target is clamped to 0..maxValue (here 0..460) and, because scrollBy takes a
            // relative amount, turned into a difference: 280 - 230 = 50.
            scrollState.scrollBy((targetScroll.coerceIn(0, scrollHeight - 1) - scrollState.value).toFloat())
        }
    }

    // Passing a lambda to offset reads scrollState during placement, so the thumb moves without
    // recomposing itself. Here the fraction is value over maxValue. When maxValue is 0, 0f / 0f is
    // NaN and NaN.toInt() is 0, so the thumb stays at the top.
    val thumbOffsetY: Density.() -> IntOffset = {
            val fraction = scrollState.value.toFloat() / scrollState.maxValue.toFloat()
            IntOffset(0, ((visibleHeightPx - scrollBarHeightPx) * fraction).toInt()) }

    //default scroll bar
    Box(
        modifier
            .width(8.dp)
            .padding(top = 10.dp, end = 4.dp)
            .background(
                trackColor,
                RoundedCornerShape(4.dp)
            )
            .pointerInput(scrollHeight) {
                // pointerInput is keyed on scrollHeight, so the detector restarts with freshly
                // captured values when the content size changes. A drag anywhere on the track
                // moves the content by the drag distance, measured from the thumb's current
                // position with the same mapping as the thumb's own drag. It does not jump to the
                // touched point.
                detectVerticalDragGestures(
                    onDragStart = { offset ->
                        offsetY.value = offset.y
                    },
                    onVerticalDrag = { _, dragAmount ->
                        coroutineScope.launch {
                            // Map the dragged thumb position on the track to a scroll offset
                            val trackRange = visibleHeightPx - scrollBarHeight.toPx()
                            val targetScroll = ((thumbPosition.value + dragAmount) / trackRange * scrollHeight).roundToInt()
                            scrollState.scrollBy((targetScroll.coerceIn(0, scrollHeight - 1) - scrollState.value).toFloat())
                            offsetY.value = dragAmount
                        }
                    }
                )
            }
    ) {
        // The thumb is a child of the track, so the track's 10dp top padding shifts it down and
        // its offset counts from the top of the padded area. Drags on the thumb go to
        // thumbDraggableState.
        Box(
        Modifier
            .width(8.dp)
            .height(scrollBarHeight)
            .offset(thumbOffsetY)
            .background(thunbColor,
                RoundedCornerShape(4.dp),)
            .draggable(thumbDraggableState, Orientation.Vertical, interactionSource = interactionSource))
    }
}

/**
 * Each item is drawn by its runtime type. An item that matches no branch draws nothing, because
 * the when has no else. columnModifier sets the column's size, and so the viewport that scrolls.
 */
@Composable
internal fun VerticallyScrollableListWithScrollbar(
    modifier: Modifier,
    columnModifier: Modifier,
    scrollBarModifier: Modifier,
    visibleScrollHeight: Int,
    itemsList: List<Any>
    ) {
    // One scroll state is shared by the column and the scrollbar, and remember keeps the position
    // across recompositions.
    val scrollState = rememberScrollState()
        Box(modifier = modifier) {
            Column(
                modifier = columnModifier.verticalScroll(
                    state = scrollState,
                    enabled = true,
                    reverseScrolling = false,
                )
            ) {

                itemsList.forEach { item ->
                    when (item) {
                        is PrizeDropsPrizeListTitle -> {
                            // Titles get 10dp of bottom padding below them and share the 220 to
                            // 296dp width range used by prize rows.
                            val titleModifier = Modifier
                                .wrapContentHeight()
                                .widthIn(min = 220.dp, max = 296.dp)
                                .padding(bottom = 10.dp)
                            TeltaRaPrizeTitlesItem(
                                modifier = titleModifier,
                                title = item.prizesString,
                                value = item.availableString
                            )
                        }

                        is AvailablePrizesData -> {
                            val itemModifier = Modifier
                                .wrapContentHeight()
                                .widthIn(min = 220.dp, max = 296.dp)
                            TeltaRaPrizeItem(
                                modifier = itemModifier,
                                title = item.title,
                                value = item.value,
                            )
                        }
                        is PrizeDropsHowToPlayBody -> {  TeltaRaHowToPlayBodyItem(text = item.text) }

                        is PrizeDropsHowToPlayStep -> {
                            PrizeDropsHowToPlayListItem(
                                text = item.step,
                                step = item.number.toString())
                        }

                        is String -> {  RegularWhiteText (text = item, fontWeight = FontWeight.Bold, maxLines = 5) }

                    }
                }
            }

            // The scrollbar appears only when there are more than five items; this counts items
            // and does not check measured heights. Aligned TopEnd, it overlays the right edge of
            // the column inside the Box.
            if (itemsList.size > 5) {
                VerticalScrollbar(
                    modifier = scrollBarModifier.align(Alignment.TopEnd),
                    scrollState = scrollState,
                    visibleScrollHeight = visibleScrollHeight
                )
            }
        }

}

@Composable
fun VerticallyScrollableListWithScrollbarPreview() {
    // Six entries, one title and five prize rows, pass the more-than-five test, so the scrollbar
    // is drawn. The column is capped at 195dp, while the thumb travels over 124dp minus its own
    // 32dp.
    VerticallyScrollableListWithScrollbar(
        modifier = Modifier
            .widthIn(min = 260.dp, max = 316.dp),
        columnModifier = Modifier
            .width(239.dp)
            .heightIn(max = 195.dp),
        scrollBarModifier = Modifier.height(185.dp),
        visibleScrollHeight = 124,
        itemsList = ArrayList<Any>().apply {
            addAll(
                listOf(
                    PrizeDropsPrizeListTitle(prizesString = "Prizes", availableString = "Available"),
                    AvailablePrizesData("50 Golden Chips", "10"),
                    AvailablePrizesData("50 Golden Chips", "10"),
                    AvailablePrizesData("50 Golden Chips", "10"),
                    AvailablePrizesData("50 Golden Chips", "10"),
                    AvailablePrizesData("50 Golden Chips", "10"),
                )
            )
        }
    )
}
