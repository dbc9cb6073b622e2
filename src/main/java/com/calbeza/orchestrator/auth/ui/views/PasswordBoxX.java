/*
 * Keeps EditBoxX's clear button and changes only the input type, so the text is masked.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * An EditBoxX whose text is hidden.
 */
public class PasswordBoxX extends EditBoxX {

    public PasswordBoxX(Context context) {
        this(context, null);
    }

    public PasswordBoxX(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Plain text with the password variation masks the characters.
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
