package com.calbeza.component.components.slots.slot_spain_edittext

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The amount field of the slots session form (the maximum balance taken into the session).
 */
class SlotEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /**
     * The amount typed, or null when the field holds no number.
     */
    val amount: Double?
        get() = text?.toString()?.toDoubleOrNull()
}
