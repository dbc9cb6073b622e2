/*
 * Draws a progress ring: setPercentage clamps the value and animates shownPercentage from where it
 * stands, each frame stores the value and invalidates, and onDraw paints a faint full track with
 * the arc over it.
 */
package com.calbeza.component.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial that fills clockwise from the top to show how much of a bonus has been completed. A new
 * percentage is reached by an animation from the one shown.
 */
public class BonusDial extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF bounds = new RectF();

    private float shownPercentage;

    private ValueAnimator animator;

    public BonusDial(Context context) {
        this(context, null);
    }

    public BonusDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The width is 4 dp turned into pixels, e.g. 8 px at density 2; both paints share it so
        // the arc covers the track exactly.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAlpha(64);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercentage(int percentage) {
        // Clamped to 0..100, so 150 draws a full ring and -5 an empty one.
        float target = Math.max(0, Math.min(100, percentage));
        if (animator != null) {
            animator.cancel();
        }
        // Starting from shownPercentage lets a cancelled animation hand over from wherever it
        // stopped, without a jump.
        animator = ValueAnimator.ofFloat(shownPercentage, target);
        animator.addUpdateListener(valueAnimator -> handleAnimationUpdate(this, valueAnimator));
        animator.start();
    }

    public static void handleAnimationUpdate(BonusDial dial, ValueAnimator valueAnimator) {
        dial.shownPercentage = (float) valueAnimator.getAnimatedValue();
        dial.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke inside the view.
        float inset = progressPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, trackPaint);
        // -90 degrees is the top; 25 percent sweeps 90 degrees clockwise.
        canvas.drawArc(bounds, -90f, 360f * shownPercentage / 100f, false, progressPaint);
    }
}
