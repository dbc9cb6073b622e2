package com.calbeza.component.components.slots.slotspinner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SlotsSpainDropDownBinding

/**
 * A drop-down of the slots session form with an error line and text under it, hidden until an
 * error is set.
 */
class SlotCustomSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = SlotsSpainDropDownBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setError(null)
    }

    /**
     * The option chosen, or null when the drop-down has none.
     */
    val selectedOption: String?
        get() = binding.dropDownMenu.selectedItem?.toString()

    /**
     * Shows the message under the drop-down; null hides it.
     */
    fun setError(message: String?) {
        val visibility = if (message == null) View.GONE else View.VISIBLE
        binding.spinnerErrorText.text = message
        binding.spinnerErrorText.visibility = visibility
        binding.spinnerErrorLine.visibility = visibility
    }
}
