/*
 * Lets a Handler deliver messages to a view holder by forwarding each Message to one of two static
 * handlers, chosen by a type fixed at construction.
 */
package com.calbeza.component.components.casino.gamespage;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.components.gamepod.GamePodActions;

public final class GamesPageHandlerCallback implements Handler.Callback {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    public GamesPageHandlerCallback(RecyclerView.ViewHolder viewHolder, int i) {
        this.type = i;
        this.holder = viewHolder;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0:
                return CasinoViewPagerGamepodViewHolder.handleMessage((CasinoViewPagerGamepodViewHolder) this.holder, message);
            // Any type other than 0 takes this branch, so the holder must then be a GamePodActions
            // or the cast fails.
            default:
                return GamePodActions.handleMessage((GamePodActions) this.holder, message);
        }
    }
}
