package com.calbeza.component.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A layout that shows sparkles over its content. Each sparkle is an image whose size, opacity and
 * turn follow animations.
 */
public class SparkleLayoutView extends FrameLayout {

    public SparkleLayoutView(Context context) {
        super(context);
    }

    public SparkleLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fades the sparkle in by the animated value.
     */
    public static void onInitAnimationUpdate(ImageView sparkle, ValueAnimator valueAnimator) {
        sparkle.setAlpha(((Number) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Scales the sparkle to the animated value.
     */
    public static void onSparkleAnimationUpdate(ImageView sparkle, ValueAnimator valueAnimator) {
        float scale = ((Number) valueAnimator.getAnimatedValue()).floatValue();
        sparkle.setScaleX(scale);
        sparkle.setScaleY(scale);
    }

    public static void animateSparkle(ImageView sparkle, ValueAnimator valueAnimator) {
        onSparkleAnimationUpdate(sparkle, valueAnimator);
    }

    /**
     * Turns the sparkle to the animated angle.
     */
    public static void onRotateBackUpdate(ImageView sparkle, ValueAnimator valueAnimator) {
        sparkle.setRotation(((Number) valueAnimator.getAnimatedValue()).floatValue());
    }
}
