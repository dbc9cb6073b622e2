package com.calbeza.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch whose label reads its on text while checked and its off text while not.
 */
public class SwitchWithText extends SwitchCompat {

    public SwitchWithText(Context context) {
        this(context, null);
    }

    public SwitchWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(isChecked() ? getTextOn() : getTextOff());
    }

    /**
     * The label follows the state however it is set: a tap, or the code's setChecked before a listener is attached.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setText(checked ? getTextOn() : getTextOff());
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (listener == null) {
            super.setOnCheckedChangeListener(null);
            return;
        }
        super.setOnCheckedChangeListener((button, checked) -> handleCheckedChange(listener, this, button, checked));
    }

    /**
     * Shows the label for the new state, then hands the change to the listener.
     */
    public static void handleCheckedChange(CompoundButton.OnCheckedChangeListener listener, SwitchWithText switchWithText,
            CompoundButton button, boolean checked) {
        switchWithText.setText(checked ? switchWithText.getTextOn() : switchWithText.getTextOff());
        listener.onCheckedChanged(button, checked);
    }
}
