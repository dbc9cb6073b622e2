package com.calbeza.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The dialogs' action button. A click listener set on it is reached through handleClick.
 */
public class LoadingButton extends AppCompatButton {

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (listener == null) {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(view -> handleClick(this, listener, view));
    }

    /**
     * Hands a click on the button to its listener while the button is enabled.
     */
    public static void handleClick(LoadingButton button, View.OnClickListener listener, View view) {
        if (button.isEnabled()) {
            listener.onClick(view);
        }
    }
}
