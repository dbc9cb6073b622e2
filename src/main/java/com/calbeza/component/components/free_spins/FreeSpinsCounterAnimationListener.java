/*
 * On every animator frame, calls the holder's counter update for type 0 or its counter reset
 * update for any other type, passing the animator along.
 */
package com.calbeza.component.components.free_spins;

import android.animation.ValueAnimator;

public final class FreeSpinsCounterAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final FreeSpinsViewHolder holder;

    /**
     * Takes the holder first and the type second, the same order as the other holder-based
     * listeners in this package.
     */
    public FreeSpinsCounterAnimationListener(FreeSpinsViewHolder freeSpinsViewHolder, int i) {
        this.type = i;
        this.holder = freeSpinsViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                FreeSpinsViewHolder.onCounterAnimationUpdate(this.holder, valueAnimator);
                return;
            default:
                FreeSpinsViewHolder.onCounterResetAnimationUpdate(this.holder, valueAnimator);
                return;
        }
    }
}
