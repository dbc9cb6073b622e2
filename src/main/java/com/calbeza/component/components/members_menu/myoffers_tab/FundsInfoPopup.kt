package com.calbeza.component.components.members_menu.myoffers_tab

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small popup under the info icon of a funds row of a My Offers card, explaining those funds.
 * It opens when created and closes on a tap outside it.
 */
class FundsInfoPopup(params: Params) {

    data class Params(
        val anchorView: View,
        val xOffset: Float,
        val content: String
    )

    private val popupWindow: PopupWindow

    init {
        val context = params.anchorView.context
        val textView = TextView(context).apply {
            text = params.content
            val padding = (resources.displayMetrics.density * 8).toInt()
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xFFFFFFFF.toInt())
            setTextColor(0xFF000000.toInt())
        }
        popupWindow = PopupWindow(textView, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
        }
        // xOffset is the icon's offset in the card, so the popup starts under the icon.
        popupWindow.showAsDropDown(params.anchorView, params.xOffset.toInt() - params.anchorView.x.toInt(), 0)
    }
}
