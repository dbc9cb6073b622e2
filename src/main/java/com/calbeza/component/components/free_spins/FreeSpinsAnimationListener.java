/*
 * On each frame of a value animator, passes the animator to the holder's enter update for type 0
 * or to its exit update for any other type, so one class serves both directions of the same
 * holder.
 */
package com.calbeza.component.components.free_spins;

import android.animation.ValueAnimator;

public final class FreeSpinsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final FreeSpinsViewHolder holder;

    public FreeSpinsAnimationListener(FreeSpinsViewHolder freeSpinsViewHolder, int i) {
        this.type = i;
        this.holder = freeSpinsViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                FreeSpinsViewHolder.onEnterAnimationUpdate(this.holder, valueAnimator);
                return;
            default:
                FreeSpinsViewHolder.onExitAnimationUpdate(this.holder, valueAnimator);
                return;
        }
    }
}
