package com.calbeza.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A label with a chevron beside it. The chevron points down or up; each click turns it over
 * before the click listener runs.
 */
public class ChevronButton extends LinearLayout {

    private final TextView textView;

    private final ImageView chevronView;

    private boolean chevronDown = true;

    private OnClickListener clickListener;

    public ChevronButton(Context context) {
        this(context, null);
    }

    public ChevronButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        chevronView = new ImageView(context);
        addView(chevronView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        super.setOnClickListener(view -> handleClick(this, view));
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setChevronVisibility(int visibility) {
        chevronView.setVisibility(visibility);
    }

    /**
     * Points the chevron down when isDown is true, up otherwise.
     */
    public void setChevronDirection(boolean isDown) {
        chevronDown = isDown;
        chevronView.setRotation(isDown ? 0f : 180f);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
        setClickable(true);
    }

    /**
     * Turns the chevron over, then hands the click to the listener.
     */
    public static void handleClick(ChevronButton button, View view) {
        button.setChevronDirection(!button.chevronDown);
        if (button.clickListener != null) {
            button.clickListener.onClick(view);
        }
    }

    public static void onChevronClick(ChevronButton button, View view) {
        handleClick(button, view);
    }
}
