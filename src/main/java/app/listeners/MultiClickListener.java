/*
 * Provides one click listener class shared by many screens. Each instance holds an action code and
 * a target, and onClick forwards the clicked view to the static handler that the code selects. The
 * code and target must be paired at construction, because the target is cast to the handler's type
 * only when the click arrives. Codes 0 to 20 each have their own handler, and every other value
 * reaches the message dialog handler.
 */
package app.listeners;

import android.view.View;

import app.actions.ActionListener;
import app.buttons.ButtonActions;
import app.items.ItemActions;
import app.offers.CasinoOffersFragment;
import com.calbeza.component.components.bonus_dialog.BonusDialog;
import com.calbeza.component.components.casino.homepage.CasinoHomePageFragment;
import com.calbeza.component.components.categories.CategoriesView;
import com.calbeza.component.components.free_spins.FreeSpinsItem;
import com.calbeza.component.components.free_spins.FreeSpinsViewHolder;
import com.calbeza.component.components.gameinfo.GameInfoView;
import com.calbeza.component.components.login.passcode.PasscodeView;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate.ClaimedFreeSpinsAdapterDelegate;
import com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate.FreeSpinsAdapterDelegate;
import com.calbeza.component.components.navigation.BottomNavigationFragment;
import com.calbeza.component.components.navigation.NavigationItemClickHandler;
import com.calbeza.component.components.offers.OffersView;
import com.calbeza.component.components.rooms.RoomsHelper;
import com.calbeza.component.components.slots.session_dialogs.SessionDialogs;
import com.calbeza.component.components.splash_screen.SplashScreenFragment;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.MessageDialogFragment;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the handler; it is fixed for the listener's life, so one instance serves one kind of
     * button.
     */
    public final int action;
    /**
     * The owner passed to the handler; its runtime type must match the action code.
     */
    public final Object target;

    public MultiClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        // To add a handler, add a new case before default, because codes not listed here already
        // go to the message dialog.
        switch (i) {
            case 0:
                PlaybackControlsLayout.onControlClick((PlaybackControlsLayout) obj, view);
                break;
            case 1:
                BonusDialog.onBonusDialogClick((BonusDialog) obj, view);
                break;
            case 2:
                CasinoHomePageFragment.onLobbyClick((CasinoHomePageFragment) obj, view);
                break;
            case 3:
                CategoriesView.onCategoryChildClick((CategoriesView) obj, view);
                break;
            case 4:
                // The target here is a FreeSpinsItem, not the view holder whose static method
                // handles it.
                FreeSpinsViewHolder.onItemClick((FreeSpinsItem) obj, view);
                break;
            case 5:
                GameInfoView.onInfoClick((GameInfoView) obj, view);
                break;
            case 6:
                ButtonActions.onButtonClick((ButtonActions) obj, view);
                break;
            case 7:
                PasscodeView.onPasscodeClick((PasscodeView) obj, view);
                break;
            case 8:
                MembersMenuFragment.onMenuItemClick((MembersMenuFragment) obj, view);
                break;
            case 9:
                ClaimedFreeSpinsAdapterDelegate.ClaimedViewHolder.onClaimClick((ClaimedFreeSpinsAdapterDelegate.ClaimedViewHolder) obj, view);
                break;
            case 10:
                FreeSpinsAdapterDelegate.FreeSpinsViewHolder2.onOfferClick((FreeSpinsAdapterDelegate.FreeSpinsViewHolder2) obj, view);
                break;
            case 11:
                // NavigationItemClickHandler also drives a scale animation through action 1 of
                // AlphaAnimationListener.
                NavigationItemClickHandler.onNavItemClick((NavigationItemClickHandler) obj, view);
                break;
            case 12:
                BottomNavigationFragment.onBottomNavClick((BottomNavigationFragment) obj, view);
                break;
            case 13:
                OffersView.onBundleButtonClick((OffersView) obj, view);
                break;
            case 14:
                ActionListener.onActionClick((ActionListener) obj, view);
                break;
            case 15:
                // Case 15 is the only one whose target is a String, and it reverses the argument
                // order by passing the view first.
                RoomsHelper.onRoomClick(view, (String) obj);
                break;
            case 16:
                SessionDialogs.onDialogButtonClick((SessionDialogs) obj, view);
                break;
            case 17:
                SplashScreenFragment.onSplashClick((SplashScreenFragment) obj, view);
                break;
            case 18:
                CasinoOffersFragment.onInfoButtonClick((CasinoOffersFragment) obj, view);
                break;
            case 19:
                ItemActions.onActionItemClick((ItemActions) obj, view);
                break;
            case 20:
                StandardLoginActions.onStandardLoginClick((StandardLoginActions) obj, view);
                break;
            default:
                // Catches 21 and every higher or negative code, so a wrong code shows up only as a
                // failed cast here.
                MessageDialogFragment.onMessageButtonClick((MessageDialogFragment) obj, view);
                break;
        }
    }
}
