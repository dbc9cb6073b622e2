package com.calbeza.component.utilities

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Conversions between density-independent pixels and pixels.
 */
object DensityConverter {

    @JvmStatic
    fun convertDpToPx(dp: Float, displayMetrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).roundToInt()
}
