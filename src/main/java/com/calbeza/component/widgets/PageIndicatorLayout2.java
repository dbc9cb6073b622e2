package com.calbeza.component.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The row of page indicators under a pager. The current page's indicator slides to its place and
 * its highlight widens or narrows by animation.
 */
public class PageIndicatorLayout2 extends LinearLayout {

    public PageIndicatorLayout2(Context context) {
        super(context);
    }

    public PageIndicatorLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the indicator to the animated horizontal offset.
     */
    public static void onIndicatorAnimationUpdate(View indicator, ValueAnimator valueAnimator) {
        indicator.setTranslationX(((Number) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Sets the highlight to the animated width.
     */
    public static void onGradientWidthUpdate(View gradient, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams params = gradient.getLayoutParams();
        params.width = ((Number) valueAnimator.getAnimatedValue()).intValue();
        gradient.setLayoutParams(params);
    }
}
