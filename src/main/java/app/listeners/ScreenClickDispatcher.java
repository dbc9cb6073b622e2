/*
 * Another OnClickListener class shared by many screens. The case number given at construction
 * picks a static handler, and target supplies its first argument, cast at click time. Most cases
 * pass the target and then the clicked view. Case 5 passes the view first with the target as a
 * String, case 9 hands over an EligibleGame rather than a view holder, and case 0 passes only the
 * Media3 control view.
 */
package app.listeners;

import android.view.View;

import com.calbeza.component.components.casino.homepage.CasinoHomePageFragment;
import com.calbeza.component.components.casino.prefs.CasinoPreferencesFragment;
import com.calbeza.component.components.gameinfo.GameInfoPanel;
import com.calbeza.component.components.incentive_banner.IncentiveViewHolder;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.component.components.members_menu.MembersMenuUserInfoAdapterDelegate;
import com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate.ClaimedFreeSpinsAdapterDelegate;
import com.calbeza.component.components.navigation.BottomNavigationFragment;
import com.calbeza.component.components.navigation.NavigationItemClickHandler;
import com.calbeza.component.components.offers.OfferCard;
import com.calbeza.component.components.prize_drops.views.TeltaRaActions;
import com.calbeza.component.components.reality_check_dialog.RealityCheckDialogActions;
import com.calbeza.component.components.search.SearchFragment;
import com.calbeza.component.components.slots.session_dialogs.SessionReminderDialog;
import com.calbeza.component.components.slots.session_dialogs.SessionSummaryDialog;
import com.calbeza.component.components.splash_screen.SplashScreenFragment;
import com.calbeza.component.feeds.EligibleGame;
import com.calbeza.component.widgets.ChevronButton;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
import com.calbeza.orchestrator.auth.ui.views.AuthToolbarView;

import info.InfoDialog;

import popup.PopupDialog;

// Routes each click to the handler picked by type.
public final class ScreenClickDispatcher implements View.OnClickListener {
    /**
     * Cases run from 0 to 20; every other value, negative ones included, lands in the default
     * AuthToolbarView branch.
     */
    public final int type;
    /**
     * The class it must have depends on type, and nothing checks it before a click, so a mismatch
     * surfaces as ClassCastException in onClick.
     */
    public final Object target;

    public ScreenClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Unlike the other cases, the clicked view is not forwarded; only the control view
                // is passed to its static a.
                androidx.media3.ui.c_2.a((androidx.media3.ui.c_2) this.target);
                return;

            case 1:
                CasinoHomePageFragment.onControlsCloseClick((CasinoHomePageFragment) this.target, view);
                return;

            case 2:
                CasinoPreferencesFragment.onSortButtonClicked((CasinoPreferencesFragment) this.target, view);
                return;

            case 3:
                GameInfoPanel.onPlayClick((GameInfoPanel) this.target, view);
                return;

            case 4:
                InfoDialog.onCloseClick((InfoDialog) this.target, view);
                return;

            case 5:
                // Here target is a plain String and the argument order is reversed; a null target
                // reaches the handler as null, since casting null succeeds.
                IncentiveViewHolder.onIncentiveClick(view, (String) this.target);
                return;

            case 6:
                PopupDialog.onCancelClick((PopupDialog) this.target, view);
                return;

            case 7:
                PasscodeSetupDialogFragment.onSkipClick((PasscodeSetupDialogFragment) this.target, view);
                return;

            case 8:
                MembersMenuUserInfoAdapterDelegate.MembersUserInfoViewHolder.onProfileClick((MembersMenuUserInfoAdapterDelegate.MembersUserInfoViewHolder) this.target, view);
                return;

            case 9:
                // The target is the EligibleGame item itself, not the ClaimedViewHolder whose
                // static method handles it.
                ClaimedFreeSpinsAdapterDelegate.ClaimedViewHolder.onEligibleGamePodClicked((EligibleGame) this.target, view);
                return;

            case 10:
                NavigationItemClickHandler.onSearchIconClicked((NavigationItemClickHandler) this.target, view);
                return;

            case 11:
                BottomNavigationFragment.onMenuClick((BottomNavigationFragment) this.target, view);
                return;

            case 12:
                OfferCard.onDetailsClick((OfferCard) this.target, view);
                return;

            case 13:
                TeltaRaActions.onTeltaRaClick((TeltaRaActions) this.target, view);
                return;

            case 14:
                RealityCheckDialogActions.onLogoutClick((RealityCheckDialogActions) this.target, view);
                return;

            case 15:
                SearchFragment.onCancelClick((SearchFragment) this.target, view);
                return;

            case 16:
                SessionReminderDialog.onOkClick((SessionReminderDialog) this.target, view);
                return;

            case 17:
                SessionSummaryDialog.onContinueClick((SessionSummaryDialog) this.target, view);
                return;

            case 18:
                SplashScreenFragment.invokeAppPermissionsClick((SplashScreenFragment) this.target, view);
                return;

            case 19:
                // Shares the ChevronButton handler with the other dispatchers; only the case
                // number differs from class to class.
                ChevronButton.onChevronClick((ChevronButton) this.target, view);
                return;

            case 20:
                // Case 20 is the highest listed value; the default below takes everything beyond
                // it.
                StandardLoginActions.onLoginClick((StandardLoginActions) this.target, view);
                return;

            default:
                // Any type not listed above needs an AuthToolbarView target, otherwise the cast
                // throws.
                AuthToolbarView.onCloseClick((AuthToolbarView) this.target, view);
                return;
        }
    }
}
