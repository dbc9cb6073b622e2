/*
 * Click listener whose kind, fixed at construction, picks the handler that receives the clicked
 * view.
 */
package com.calbeza.component.components.rooms;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class RoomsSwitchClickListener implements View.OnClickListener
{
    public final int kind;

    public RoomsSwitchClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to RoomsPageFragment.onViewClicked; every other value, negative ones
        // included, calls e on DefaultInAppMessageViewWrapper.
        switch (this.kind) {
            case 0:
                RoomsPageFragment.onViewClicked(view);
                return;
            default:
                DefaultInAppMessageViewWrapper.e(view);
                return;
        }
    }
}
