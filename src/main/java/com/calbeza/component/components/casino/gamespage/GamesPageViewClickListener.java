/*
 * Sends a click to one of eighteen static handlers across casino pages, navigation, offers, prize
 * drops, rooms, dialogs, login widgets and in-app message views. The integer type given at
 * construction chooses the handler. Each handler receives the one captured target, cast to the
 * type its branch expects, and the clicked view. The listener holds no other state, so one
 * instance can be set on any number of views. The type and the target must match, or the cast
 * throws ClassCastException when the click arrives.
 */
package com.calbeza.component.components.casino.gamespage;

import android.view.View;

import com.calbeza.component.components.casino.homepage.CasinoHomePageFragment;
import com.calbeza.component.components.casinonj.CasinoNjController;
import com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate.MyOffersAdapterDelegate;
import com.calbeza.component.components.navigation.NavigationHeaderController;
import com.calbeza.component.components.navigation.NavigationItemController;
import com.calbeza.component.components.prize_drops.views.TeltaRaActions;
import com.calbeza.component.components.reality_check_dialog.RealityCheckDialogActions;
import com.calbeza.component.components.rooms.RoomsActions;
import com.calbeza.component.components.slots.session_dialogs.SessionEndDialog;
import com.calbeza.component.components.slots.session_dialogs.SessionStartDialog;
import com.calbeza.component.widgets.ChevronButton;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginController;
import com.calbeza.orchestrator.auth.ui.views.ImgCheckbox;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageModalView;

import overlays.OverlayController;
import pager.GamepodPagerItem;
import popups.PopupController;

public final class GamesPageViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 16 select an explicit branch; 17 or any other value, including a negative one,
     * reaches the default.
     */
    public final int type;
    /**
     * Kept as Object so one class can serve every branch; its real type is checked only by the
     * cast at click time.
     */
    public final Object target;

    public GamesPageViewClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Unlike the other branches, the target here is a pager item rather than the
                // object that owns the handler, and the handler is reached through the view holder
                // class.
                CasinoViewPagerGamepodViewHolder.handleItemClick((GamepodPagerItem) this.target, view);
                return;
            case 1:
                CasinoHomePageFragment.handleClick((CasinoHomePageFragment) this.target, view);
                return;
            case 2:
                CasinoNjController.handleClick((CasinoNjController) this.target, view);
                return;
            case 3:
                PopupController.handleClick((PopupController) this.target, view);
                return;
            case 4:
                OverlayController.handleClick((OverlayController) this.target, view);
                return;
            case 5:
                // The target is the nested view holder instance, not the adapter delegate itself.
                MyOffersAdapterDelegate.MyOffersViewHolder.handleClick((MyOffersAdapterDelegate.MyOffersViewHolder) this.target, view);
                return;
            case 6:
                NavigationHeaderController.handleClick((NavigationHeaderController) this.target, view);
                return;
            case 7:
                NavigationItemController.handleClick((NavigationItemController) this.target, view);
                return;
            case 8:
                TeltaRaActions.onTeltaRaClick((TeltaRaActions) this.target, view);
                return;
            case 9:
                RealityCheckDialogActions.handleClick((RealityCheckDialogActions) this.target, view);
                return;
            case 10:
                RoomsActions.handleClick((RoomsActions) this.target, view);
                return;
            case 11:
                // The start and end dialogs use separate type values, 11 and 12, so each dialog
                // must be wired with the value that matches its class.
                SessionStartDialog.handleClick((SessionStartDialog) this.target, view);
                return;
            case 12:
                SessionEndDialog.handleClick((SessionEndDialog) this.target, view);
                return;
            case 13:
                ChevronButton.handleClick((ChevronButton) this.target, view);
                return;
            case 14:
                StandardLoginController.handleClick((StandardLoginController) this.target, view);
                return;
            case 15:
                ImgCheckbox.handleClick((ImgCheckbox) this.target, view);
                return;
            case 16:
                // Branch 16 and the default call into com.braze view classes rather than app code,
                // but they take the target and the view in the same order as the other branches.
                DefaultInAppMessageViewWrapper.c((DefaultInAppMessageViewWrapper) this.target, view);
                return;
            default:
                InAppMessageModalView.d((InAppMessageModalView) this.target, view);
                return;
        }
    }
}
