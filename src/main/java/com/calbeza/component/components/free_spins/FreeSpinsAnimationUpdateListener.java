/*
 * Forwards each animation frame to one of five static update methods chosen by type, handing over
 * the captured target and the animator so the method can read the animator's current value.
 */
package com.calbeza.component.components.free_spins;

import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.component.utilities.ExpandCollapseAnimator;
import com.calbeza.component.widgets.DualDropTextView;
import com.calbeza.component.widgets.SparkleLayoutView;

public final class FreeSpinsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    /**
     * The target differs per branch: a FreeSpinsViewHolder for 0, a bare TextView for 1, an
     * ExpandCollapseAnimator for 2, a DualDropTextView for 3 and an ImageView for any other type.
     * A mismatch fails the cast on the first frame.
     */
    public final Object target;

    public FreeSpinsAnimationUpdateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                FreeSpinsViewHolder.onHighlightAnimationUpdate((FreeSpinsViewHolder) this.target, valueAnimator);
                return;
            case 1:
                FreeSpinsViewHolder.onTextAnimationUpdate((TextView) this.target, valueAnimator);
                return;
            case 2:
                ExpandCollapseAnimator.applyAnimatedValue((ExpandCollapseAnimator) this.target, valueAnimator);
                return;
            case 3:
                DualDropTextView.applyAnimatedValue((DualDropTextView) this.target, valueAnimator);
                return;
            default:
                SparkleLayoutView.animateSparkle((ImageView) this.target, valueAnimator);
                return;
        }
    }
}
