package com.calbeza.component.adapter_framework

/**
 * A row of the home feed (a slider, a banner, the rooms); rows are shown by displayOrder.
 */
interface Category : AdapterItem {
    val displayOrder: Int
}
