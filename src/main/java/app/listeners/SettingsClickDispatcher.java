/*
 * Shares one OnClickListener class across settings, dialog and navigation clicks, selecting the
 * action by the case number fixed at construction. Case 0 works on the Media3 control view
 * directly: it resets the player's type 1 track selection, records the new label in g.b and closes
 * the popup. Other cases forward target and view to a static handler, casting target to the class
 * that handler needs.
 */
package app.listeners;

import android.view.View;

import com.calbeza.bet365BingoApp.play.R;
import com.calbeza.component.components.casino.homepage.CasinoHomePageFragment;
import com.calbeza.component.components.free_spins.FreeSpinsViewHolder;
import com.calbeza.component.components.gameinfo.GameInfoPanel;
import com.calbeza.component.components.login.passcode.PasscodeLoginDialog;
import com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate.ActiveOffersAdapterDelegate;
import com.calbeza.component.components.navigation.BottomNavigationFragment;
import com.calbeza.component.components.navigation.NavigationItemClickHandler;
import com.calbeza.component.components.slots.session_dialogs.SessionDialogActions;
import com.calbeza.component.components.slots.session_dialogs.SessionDialogController;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import androidx.media3.common.util.Util;

import info.InfoDialog;

import message.MessageDialog;

import notice.NoticeDialog;

import app.offers.CasinoOffersFragment;

import web.WebDialog;

// Routes each click to the handler picked by type.
public final class SettingsClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SettingsClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // target is the inner a_2 object, and its this$0$ reference is the control view
                // whose player, labels and popup are used.
                androidx.media3.ui.c_2 controlView = ((androidx.media3.ui.c_2.a_2) this.target).this$0$;
                Player player = controlView.D0;
                // With no player, or without command 29, the click is ignored and the popup stays
                // open.
                if (player != null && player.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = controlView.D0.getTrackSelectionParameters();
                    int sdkInt = Util.SDK_INT;
                    // clearOverridesOfType(1) drops any forced type 1 track and enableTrackType(1)
                    // lifts any disable of that type, leaving the choice to the track selector.
                    controlView.D0.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(1).enableTrackType(1).build());
                    String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    // The exo_track_selection_auto text replaces entry 1 of g.b, so later reads of
                    // that entry show the new text.
                    controlView.g.b[1] = string;
                    // The popup closes last, after both the player and the label are updated.
                    controlView.l.dismiss();
                    return;
                }
                return;

            case 1:
                // Cases 1 to 15 only cast target and forward the clicked view; any mismatch
                // between type and target throws ClassCastException on click.
                CasinoHomePageFragment.onShowSelectedClick((CasinoHomePageFragment) this.target, view);
                return;

            case 2:
                FreeSpinsViewHolder.onFreeSpinsClick((FreeSpinsViewHolder) this.target, view);
                return;

            case 3:
                GameInfoPanel.onDemoClick((GameInfoPanel) this.target, view);
                return;

            case 4:
                InfoDialog.onMoreClick((InfoDialog) this.target, view);
                return;

            case 5:
                NoticeDialog.onDismissClick((NoticeDialog) this.target, view);
                return;

            case 6:
                PasscodeLoginDialog.onCancelClick((PasscodeLoginDialog) this.target, view);
                return;

            case 7:
                MessageDialog.onDismissClick((MessageDialog) this.target, view);
                return;

            case 8:
                ActiveOffersAdapterDelegate.ActiveOfferViewHolder.onOfferClick((ActiveOffersAdapterDelegate.ActiveOfferViewHolder) this.target, view);
                return;

            case 9:
                NavigationItemClickHandler.onJoinClicked((NavigationItemClickHandler) this.target, view);
                return;

            case 10:
                BottomNavigationFragment.onOffersClick((BottomNavigationFragment) this.target, view);
                return;

            case 11:
                SessionDialogActions.onDismissClick((SessionDialogActions) this.target, view);
                return;

            case 12:
                SessionDialogController.onConfirmClick((SessionDialogController) this.target, view);
                return;

            case 13:
                CasinoOffersFragment.onCloseButtonClick((CasinoOffersFragment) this.target, view);
                return;

            case 14:
                WebDialog.onCloseClick((WebDialog) this.target, view);
                return;

            default:
                // Every type outside 0 to 15, negatives included, is treated as the forgot-details
                // action and needs a StandardLoginActions target.
                StandardLoginActions.onForgotDetailsClick((StandardLoginActions) this.target, view);
                return;
        }
    }
}
