/*
 * Keeps the checked state in a field and mirrors it onto the tick image as both its selected state
 * and its drawable level. A tap anywhere on the frame toggles it through handleClick.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.bindings.CustomCheckboxBinding;

/**
 * A checkbox of the auth dialogs: a tick image and a label; a tap toggles it.
 */
public class ImgCheckbox extends FrameLayout {

    private final CustomCheckboxBinding binding;
    /**
     * The source of truth; the image only reflects it.
     */
    private boolean checked;

    public ImgCheckbox(Context context) {
        this(context, null);
    }

    public ImgCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomCheckboxBinding.inflate(LayoutInflater.from(context), this, true);
        // The listener is on the whole frame, so tapping the label toggles too.
        setOnClickListener(v -> handleClick(this, v));
        // Sets the unchecked image at start rather than leaving the layout's default.
        setChecked(false);
    }

    public static void handleClick(ImgCheckbox checkbox, View view) {
        checkbox.setChecked(!checkbox.checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        binding.customCheckboxImageview.setSelected(checked);
        // Level 1 is checked and 0 is unchecked, for a level-list drawable.
        binding.customCheckboxImageview.setImageLevel(checked ? 1 : 0);
    }

    public void setText(CharSequence text) {
        binding.customCheckboxText.setText(text);
    }
}
