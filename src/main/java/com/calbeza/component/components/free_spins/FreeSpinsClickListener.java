/*
 * Dispatches a click to one of four handlers picked by type at construction. Each handler takes
 * two captured objects and the view: a free spins detail click, a game pod action paired with
 * another listener, a claimed offer row, or an announcement card view.
 */
package com.calbeza.component.components.free_spins;

import android.view.View;

import com.calbeza.component.components.gamepod.GamePodActions;
import com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate.ClaimedFreeSpinsAdapterDelegate;
import com.braze.models.cards.TextAnnouncementCard;
import com.braze.ui.widget.TextAnnouncementCardView;

import app.ui.binding.MyOffersTabBonusBinding;

public final class FreeSpinsClickListener implements View.OnClickListener {
    public final int type;
    public final Object primary;
    public final Object secondary;

    public FreeSpinsClickListener(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 needs a FreeSpinsViewHolder and a FreeSpinsDetail; both casts happen on each
            // click.
            case 0:
                FreeSpinsViewHolder.handleDetailClick((FreeSpinsViewHolder) this.primary, (FreeSpinsDetail) this.secondary, view);
                return;
            case 1:
                GamePodActions.handleClick((GamePodActions) this.primary, (View.OnClickListener) this.secondary, view);
                return;
            case 2:
                // Here primary is the row binding and secondary the holder, so the binding comes
                // first, unlike cases 0 and 1.
                ClaimedFreeSpinsAdapterDelegate.ClaimedViewHolder.handleClick((MyOffersTabBonusBinding) this.primary, (ClaimedFreeSpinsAdapterDelegate.ClaimedViewHolder) this.secondary, view);
                return;
            default:
                TextAnnouncementCardView.c((TextAnnouncementCardView) this.primary, (TextAnnouncementCard) this.secondary, view);
                return;
        }
    }
}
