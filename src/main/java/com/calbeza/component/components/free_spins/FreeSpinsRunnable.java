/*
 * When run, starts the holder's delayed animation for type 0 or completes its delayed update for
 * any other type. The runnable keeps only the holder and the type.
 */
package com.calbeza.component.components.free_spins;

public final class FreeSpinsRunnable implements Runnable {
    public final int type;
    public final FreeSpinsViewHolder holder;

    public FreeSpinsRunnable(FreeSpinsViewHolder freeSpinsViewHolder, int i) {
        this.type = i;
        this.holder = freeSpinsViewHolder;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FreeSpinsViewHolder.startDelayedAnimation(this.holder);
                return;
            default:
                FreeSpinsViewHolder.completeDelayedUpdate(this.holder);
                return;
        }
    }
}
