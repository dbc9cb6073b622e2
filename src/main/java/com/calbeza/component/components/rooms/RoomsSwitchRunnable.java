/*
 * Runnable whose kind, fixed at construction, picks which argument-free action runs.
 */
package com.calbeza.component.components.rooms;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class RoomsSwitchRunnable implements Runnable
{
    public final int kind;

    public RoomsSwitchRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 runs RoomsPageFragment.runPendingAction; any other value calls b on
        // DefaultInAppMessageViewWrapper.
        switch (this.kind) {
            case 0:
                RoomsPageFragment.runPendingAction();
                return;
            default:
                DefaultInAppMessageViewWrapper.b();
                return;
        }
    }
}
