/*
 * Serves as one OnClickListener class for many unrelated screens. Each instance pairs a case
 * number with the object its handler needs, and onClick casts target to that handler's type and
 * calls it with the clicked view. Case 0 is handled inline against a RecyclerView holder inside
 * the Media3 control view, while cases 1 to 19 and the default delegate to static handlers. A type
 * and target that do not match fail only when the click happens, with ClassCastException.
 */
package app.listeners;

import android.view.View;

import com.calbeza.component.components.bonus_dialog.BonusDialog;
import com.calbeza.component.components.casino.navigation.TopNavBarFragment;
import com.calbeza.component.components.casino.recent.CasinoRecentFragment;
import com.calbeza.component.components.footer.FooterView;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersCancelDialog;
import com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate.ClaimedFreeSpinsAdapterDelegate;
import com.calbeza.component.components.navigation.NavigationItemClickHandler;
import com.calbeza.component.components.offers.OfferCard;
import com.calbeza.component.components.reality_check_dialog.RealityCheckDialogActions;
import com.calbeza.component.components.search.SearchFragment;
import com.calbeza.component.components.slots.session_dialogs.SessionDialogController;
import com.calbeza.component.components.slots.session_dialogs.SessionLimitDialog;
import com.calbeza.component.widgets.ChevronButton;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;

import account.AccountDialog;

import popup.PopupBanner;

import promo.PromoDialog;

import app.offers.InAppBrowserFragment;

// Routes each click to the handler picked by type.
public final class MenuClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the case in onClick and is final, so a listener never changes handler after
     * construction; values above 19 or below 0 all fall to the default branch.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen case casts to; for type 0 that is the inner
     * holder whose enclosing control view is reached through this$0.
     */
    public final Object target;

    public MenuClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                androidx.media3.ui.c_2.f_2 holder = (androidx.media3.ui.c_2.f_2) this.target;
                // Read at click time rather than captured at bind time, so it reflects the row the
                // holder currently shows.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                androidx.media3.ui.c_2 controlView = holder.this$0;
                View view2 = controlView.A;
                if (bindingAdapterPosition == 0) {
                    // getClass throws NullPointerException when the control view's A is null, so e
                    // is never called with a null view.
                    view2.getClass();
                    controlView.e(controlView.h, view2);
                    return;
                } else if (bindingAdapterPosition == 1) {
                    view2.getClass();
                    controlView.e(controlView.j, view2);
                    return;
                } else {
                    // Any other row, including RecyclerView.NO_POSITION (-1) for a holder that is
                    // no longer bound, only dismisses the control view's popup window l.
                    controlView.l.dismiss();
                    return;
                }

            case 1:
                // Cases 1 to 19 only cast the target and forward it with the clicked view; the
                // handler alone decides what the click does.
                PlaybackControlsLayout.onControlClick((PlaybackControlsLayout) this.target, view);
                return;

            case 2:
                BonusDialog.onCloseClick((BonusDialog) this.target, view);
                return;

            case 3:
                TopNavBarFragment.onOffersIconClicked((TopNavBarFragment) this.target, view);
                return;

            case 4:
                CasinoRecentFragment.onClearRecentClick((CasinoRecentFragment) this.target, view);
                return;

            case 5:
                AccountDialog.onCloseClick((AccountDialog) this.target, view);
                return;

            case 6:
                FooterView.onFooterLinkClick((FooterView) this.target, view);
                return;

            case 7:
                PopupBanner.onBannerClick((PopupBanner) this.target, view);
                return;

            case 8:
                MembersMenuFragment.onParentLayoutClick((MembersMenuFragment) this.target, view);
                return;

            case 9:
                MyOffersCancelDialog.onKeepOfferClick((MyOffersCancelDialog) this.target, view);
                return;

            case 10:
                ClaimedFreeSpinsAdapterDelegate.ClaimedViewHolder.onTcsLinkClicked((ClaimedFreeSpinsAdapterDelegate.ClaimedViewHolder) this.target, view);
                return;

            case 11:
                NavigationItemClickHandler.onAccountDropdownClicked((NavigationItemClickHandler) this.target, view);
                return;

            case 12:
                OfferCard.onTermsClick((OfferCard) this.target, view);
                return;

            case 13:
                PromoDialog.onActionClick((PromoDialog) this.target, view);
                return;

            case 14:
                RealityCheckDialogActions.onHistoryClick((RealityCheckDialogActions) this.target, view);
                return;

            case 15:
                SearchFragment.onSearchClick((SearchFragment) this.target, view);
                return;

            case 16:
                SessionLimitDialog.onStopClick((SessionLimitDialog) this.target, view);
                return;

            case 17:
                SessionDialogController.onCancelClick((SessionDialogController) this.target, view);
                return;

            case 18:
                InAppBrowserFragment.onCloseButtonClick((InAppBrowserFragment) this.target, view);
                return;

            case 19:
                // The ChevronButton handler is also reached from the other dispatchers under other
                // case numbers, so a change to its signature affects all of them.
                ChevronButton.onChevronClick((ChevronButton) this.target, view);
                return;

            default:
                // This branch also takes every unexpected type value, so a wrong number reaches
                // the in-app message factory handler and fails the cast unless the target is that
                // factory.
                DefaultInAppMessageModalViewFactory.a((DefaultInAppMessageModalViewFactory) this.target, view);
                return;
        }
    }
}
