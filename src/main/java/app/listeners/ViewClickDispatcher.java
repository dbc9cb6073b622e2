/*
 * One OnClickListener class used across dialogs, navigation and Media3 controls, picking its
 * action from the case number fixed at construction. Cases 0 and 1 act on the control view: case 0
 * passes it to the static a, and case 1 clears the player's type 3 overrides and closes the popup.
 * The remaining cases cast target to the handler's class and forward it with the clicked view.
 */
package app.listeners;

import android.view.View;

import com.calbeza.component.components.gameinfo.GameInfoDialog;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.component.components.members_menu.MembersMenuUserInfoAdapterDelegate;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersCancelDialog;
import com.calbeza.component.components.navigation.BottomNavigationFragment;
import com.calbeza.component.components.offers.OfferCard;
import com.calbeza.component.components.reality_check_dialog.RealityCheckDialogActions;
import com.calbeza.component.components.rooms.RoomsPageFragment;
import com.calbeza.component.components.search.SearchFragment;
import com.calbeza.component.components.slots.session_dialogs.SessionLimitDialog;
import com.calbeza.component.components.slots.session_dialogs.SessionSummaryDialog;
import com.calbeza.component.widgets.ChevronButton;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import androidx.media3.common.Player;

import app.handlers.ClickAction;

import popup.PopupDialog;

// Routes each click to the handler picked by type.
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 15 have their own cases; anything else reaches the in-app message wrapper
     * handler.
     */
    public final int type;
    /**
     * The class it must have depends on type; a mismatch is found only by the cast when a click
     * arrives.
     */
    public final Object target;

    public ViewClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                androidx.media3.ui.c_2.a((androidx.media3.ui.c_2) this.target);
                return;

            case 1:
                // target is the inner i_2 object, and this$0$ is its enclosing control view.
                androidx.media3.ui.c_2 controlView = ((androidx.media3.ui.c_2.i_2) this.target).this$0$;
                Player player = controlView.D0;
                // A missing player or an unavailable command 29 makes the click do nothing,
                // leaving the popup open.
                if (player != null && player.isCommandAvailable(29)) {
                    // Drops forced type 3 tracks and applies ignoreTextSelection on the builder
                    // before the new parameters replace the player's.
                    controlView.D0.setTrackSelectionParameters(controlView.D0.getTrackSelectionParameters().buildUpon().clearOverridesOfType(3).ignoreTextSelection().build());
                    controlView.l.dismiss();
                    return;
                }
                return;

            case 2:
                GameInfoDialog.onCloseClick((GameInfoDialog) this.target, view);
                return;

            case 3:
                PopupDialog.onConfirmClick((PopupDialog) this.target, view);
                return;

            case 4:
                PasscodeSetupDialogFragment.onConfirmClick((PasscodeSetupDialogFragment) this.target, view);
                return;

            case 5:
                MembersMenuUserInfoAdapterDelegate.MembersUserInfoViewHolder.onBalanceClick((MembersMenuUserInfoAdapterDelegate.MembersUserInfoViewHolder) this.target, view);
                return;

            case 6:
                MyOffersCancelDialog.onConfirmCancelClick((MyOffersCancelDialog) this.target, view);
                return;

            case 7:
                BottomNavigationFragment.onHomeClick((BottomNavigationFragment) this.target, view);
                return;

            case 8:
                ClickAction.onActionClick((ClickAction) this.target, view);
                return;

            case 9:
                OfferCard.onClaimClick((OfferCard) this.target, view);
                return;

            case 10:
                RealityCheckDialogActions.onContinueClick((RealityCheckDialogActions) this.target, view);
                return;

            case 11:
                RoomsPageFragment.onRoomClick((RoomsPageFragment) this.target, view);
                return;

            case 12:
                SearchFragment.onClearClick((SearchFragment) this.target, view);
                return;

            case 13:
                SessionLimitDialog.onContinueClick((SessionLimitDialog) this.target, view);
                return;

            case 14:
                SessionSummaryDialog.onCloseClick((SessionSummaryDialog) this.target, view);
                return;

            case 15:
                // Same ChevronButton handler as in the other dispatchers, under case 15 in this
                // class.
                ChevronButton.onChevronClick((ChevronButton) this.target, view);
                return;

            default:
                // Any type outside 0 to 15 needs a DefaultInAppMessageViewWrapper target, whose
                // static d receives it with the view.
                DefaultInAppMessageViewWrapper.d((DefaultInAppMessageViewWrapper) this.target, view);
                return;
        }
    }
}
