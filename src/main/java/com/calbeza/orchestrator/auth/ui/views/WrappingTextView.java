/*
 * Adds nothing to AppCompatTextView. Its two constructors cover creation from code and from XML,
 * and LoadingButton exposes one through getTxt.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of auth buttons (LoadingButton).
 */
public class WrappingTextView extends AppCompatTextView {

    public WrappingTextView(Context context) {
        super(context);
    }

    public WrappingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
