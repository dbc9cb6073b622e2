package com.calbeza.component.components.dualdrop_slider

import com.calbeza.component.components.gamepod.TileSize
import com.calbeza.component.components.slider.SliderDisplayableItem

/**
 * The row of the featured page that shows a dual-drop banner, at the banner's display order.
 */
class DualDropCategory(
    val dualDropView: DualDropView
) : SliderDisplayableItem(TileSize.Small, null, null, dualDropView.displayOrder)
