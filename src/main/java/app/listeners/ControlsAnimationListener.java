/*
 * Uses the same dispatch pattern as the other update listeners: action 0 feeds the animated float
 * into the playback controls layout's progress method, 1 forwards to the free spins view holder,
 * and any other code goes to the sparkle helper.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.calbeza.component.components.free_spins.FreeSpinsViewHolder;
import com.calbeza.component.widgets.SparkleLayoutView;

public final class ControlsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final Object target;

    public ControlsAnimationListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.action) {
            case 0:
                ((PlaybackControlsLayout) this.target).applyAnimationProgress(((Float) animation.getAnimatedValue()).floatValue());
                return;
            case 1:
                FreeSpinsViewHolder.onFreeSpinsAnimationUpdate((FreeSpinsViewHolder) this.target, animation);
                return;
            default:
                SparkleLayoutView.onSparkleAnimationUpdate((ImageView) this.target, animation);
        }
    }
}
