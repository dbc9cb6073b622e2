package com.calbeza.component.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The prize-drop text view: a text view whose gradient, when it has one, can be moved across it by
 * an animation.
 */
public class DualDropTextView extends AppCompatTextView {

    private final Matrix gradientMatrix = new Matrix();

    public DualDropTextView(Context context) {
        super(context);
    }

    public DualDropTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DualDropTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moves the text's gradient along by the animated fraction of the view's width.
     */
    public static void handleAnimationUpdate(DualDropTextView textView, ValueAnimator valueAnimator) {
        Shader shader = textView.getPaint().getShader();
        if (shader == null) {
            return;
        }
        textView.gradientMatrix.setTranslate(valueAnimator.getAnimatedFraction() * textView.getWidth(), 0f);
        shader.setLocalMatrix(textView.gradientMatrix);
        textView.invalidate();
    }

    public static void applyAnimatedValue(DualDropTextView textView, ValueAnimator valueAnimator) {
        handleAnimationUpdate(textView, valueAnimator);
    }
}
