/*
 * One update listener class serves several animations. The type fixed at construction selects the
 * handler, and target is cast to whatever that handler expects. A mismatched pair compiles but
 * throws ClassCastException on the first animation frame.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.calbeza.component.components.free_spins.FreeSpinsViewHolder;
import com.calbeza.component.widgets.PageIndicatorLayout2;

import java.util.List;

// Routes each animation update to the handler picked by type.
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0, 1 and 2 have their own cases; every other value, negative ones included, goes to
     * the page indicator handler.
     */
    public final int type;
    public final Object target;

    public AnimatorUpdateDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                androidx.media3.ui.b_2 targetView = (androidx.media3.ui.b_2) this.target;
                // getClass throws NullPointerException here if the target is null, before the
                // field is written.
                targetView.getClass();
                targetView.G = (Float) valueAnimator.getAnimatedValue();
                targetView.invalidate(targetView.b);
                return;

            case 1:
                FreeSpinsViewHolder.onProgressAnimationUpdate((FreeSpinsViewHolder) this.target, valueAnimator);
                return;

            case 2:
                FreeSpinsViewHolder.onViewsAnimationUpdate((List) this.target, valueAnimator);
                return;

            default:
                PageIndicatorLayout2.onIndicatorAnimationUpdate((View) this.target, valueAnimator);
                return;
        }
    }
}
