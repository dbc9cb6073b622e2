package com.calbeza.orchestrator.activities;

import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.fragment.app.Fragment;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.ViewIds;
import com.calbeza.component.components.bonus_dialog.BonusDialogProvider;
import com.calbeza.component.components.gamepod.GameDictionary;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.component.components.members_menu.MembersData;
import com.calbeza.component.components.members_menu.MembersMenuEventSender;
import com.calbeza.component.components.members_menu.MembersMenuRedirectEvent;
import com.calbeza.component.components.offers.OffersFeedNotifier;
import com.calbeza.component.components.regulatory_toasts.RegulatoryToastDialog;
import com.calbeza.component.components.slots.session_dialogs.GenericSessionDialog;
import com.calbeza.component.components.webviews.members.MembersUiEventMessage;
import com.calbeza.component.interfaces.DialogModel;
import com.calbeza.component.providers.DialogBuilder;
import com.calbeza.component.uiEvents.DialogUIEvent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.FragmentPresentationLayer;
import com.calbeza.orchestrator.R;
import com.calbeza.orchestrator.uiEvents.BundleEventDispatcher;
import com.calbeza.orchestrator.uiEvents.UIEventRequest;

import org.greenrobot.eventbus.Subscribe;

import app.notifications.PushNotificationsHandler;
import gamelaunch.GameLaunchManager;
import uimessages.UrlUiEventMessage;

/**
 * The app's one screen. It shows the splash and starts the start-up pipeline on a fresh start,
 * then turns the UI events it receives into presentation-layer calls: the main screen once the
 * splash has completed, the pending deep link once the home page is ready, the holding and
 * version-update pages, a game's info page, game play (a game's Play and its launched screen), the
 * prize-drop modal over a game,
 * the location-settings resolution, the auth dialogs (login, alerts, loading, passcode, reality
 * check, inactivity) and whether a screen is showing (BundleEventDispatcher).
 */
public class MainActivity extends BaseActivity {

    public static final String TAG = MainActivity.class.getCanonicalName();

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int injectLayout() {
        return R.layout.main_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The permission launcher must be registered before the activity is started.
        PushNotificationsHandler pushNotificationsProvider = AppDep.getDep().getPushNotificationsProvider();
        if (pushNotificationsProvider != null) {
            pushNotificationsProvider.registerForNotificationsPermissionResult(this);
        }

        super.onCreate(savedInstanceState);

        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getPresentationLayer().showSplashScreen();
            startInitialisationSequence();
        }
    }

    /** The arguments of a dialog shown from its model. */
    private static Bundle modelBundle(DialogModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DialogBuilder.DIALOG_MODEL_KEY, model);
        return bundle;
    }

    @Subscribe
    public void onEventMessage(UIEvent event) {
        addToUIEventQueue(event);
    }

    @Override
    public void uiReadyToBeUpdated() {
        FragmentPresentationLayer presentationLayer = getPresentationLayer();
        while (hasUIEvents()) {
            UIEvent event = getUIEvent();
            // Members pages and the in-app browser (members menu links, offer links, redirects
            // from other web views).
            if (event instanceof MembersMenuRedirectEvent) {
                String url = ((MembersMenuRedirectEvent) event).getUrl();
                if (url != null) {
                    presentationLayer.showMembersScreen(MembersData.getMembersPageBundle(url));
                }
                continue;
            }
            if (event instanceof MembersUiEventMessage) {
                String url = ((MembersUiEventMessage<?>) event).getMembersURL();
                if (url != null) {
                    presentationLayer.showMembersScreen(MembersData.getMembersPageBundle(url));
                }
                continue;
            }
            if (event instanceof UIEventMessage_InAppBrowserUrl) {
                UIEventMessage_InAppBrowserUrl browserEvent = (UIEventMessage_InAppBrowserUrl) event;
                if (browserEvent.getInAppBrowserType() == UIEventMessage_InAppBrowserUrl.InAppBrowserType.CASINO_OFFERS) {
                    presentationLayer.showCasinoInAppBrowserScreen(browserEvent.getUrl());
                } else {
                    presentationLayer.showInAppBrowserScreen(browserEvent.getUrl());
                }
                continue;
            }
            if (event instanceof UrlUiEventMessage) {
                // A sign-in through the system browser (NavOauthProvider.handleOauth).
                if (AppDepComponent.componentDep.getOauthProvider() != null) {
                    AppDepComponent.componentDep.getOauthProvider().openUrl((UrlUiEventMessage<Object>) event, this);
                }
                continue;
            }
            if (event instanceof OffersFeedNotifier) {
                // The offers provider holds new pregame, post-login or subsequent-bonus offers.
                presentationLayer.showOfferDialog(null);
                continue;
            }
            if (event instanceof MembersMenuEventSender) {
                if (event.getUIEventType() == UIEventMessageType.MEMBERS_SHOW_DEPOSIT) {
                    presentationLayer.showMembersScreen(MembersData.MembersScreenType.DEPOSIT.getParameterBundle());
                } else if (event.getUIEventType() == UIEventMessageType.MEMBERS_SHOW_JOIN) {
                    presentationLayer.showMembersScreen(MembersData.MembersScreenType.JOIN.getParameterBundle());
                }
                continue;
            }
            if (event instanceof BundleEventDispatcher) {
                // Answers whether one of the screens (fragment tags) is showing.
                Bundle query = ((BundleEventDispatcher) event).getData();
                ResultReceiver receiver = query.getParcelable(BundleEventDispatcher.RESULT_RECEIVER_KEY);
                boolean showing = presentationLayer.isFragmentInBackStack(query.getStringArrayList(BundleEventDispatcher.FRAGMENT_TAGS_KEY));
                receiver.send(showing ? 0 : BundleEventDispatcher.RESULT_NOT_SHOWING, null);
                continue;
            }
            if (event.getUIEventType() == null) {
                continue;
            }
            switch (event.getUIEventType()) {
                case SPLASH_SCREEN_COMPLETED:
                    presentationLayer.showMainScreen();
                    // Push messages need the user's permission (registered for in onCreate).
                    if (AppDep.getDep().getPushNotificationsProvider() != null) {
                        AppDep.getDep().getPushNotificationsProvider().requestNotificationsPermission();
                    }
                    break;
                case AUTH_LOGGED_IN:
                    // Signed in, the US state switch watches the location fixes (when the app holds the location permission).
                    if (AppDep.getDep().getSwitchStateProvider() != null) {
                        AppDep.getDep().getSwitchStateProvider().requestPermissions();
                    }
                    break;
                case SHOW_HOLDING_PAGE:
                    presentationLayer.showHoldingPage((Bundle) event.getDataObject());
                    break;
                case HIDE_HOLDING_PAGE:
                    presentationLayer.hideHoldingPage();
                    break;
                case SESSION_HEADER_SHOW:
                    // The nav bar's session header (NavBarProvider.showSessionHeader), gone with the bar.
                    presentationLayer.showSessionHeader((Bundle) event.getDataObject());
                    break;
                case SESSION_HEADER_HIDE:
                    presentationLayer.removeSessionHeader();
                    break;
                case RATE_MY_APP_SHOW:
                    // The rate-app rules say the review prompt is due: Play's in-app review flow.
                    presentationLayer.showRateAppDialog(this, null);
                    break;
                case VERSION_UPDATE_SHOW_VERSION_UPDATE_PAGE:
                    presentationLayer.showVersionUpdatePage();
                    break;
                case SHOW_WITHHOLDING_TAX_DIALOG:
                    // The dialog model (with its callback) goes to the dialog in its arguments.
                    if (event.getDataObject() instanceof DialogModel) {
                        presentationLayer.showWithholdingTaxDialog(modelBundle((DialogModel) event.getDataObject()));
                    }
                    break;
                case CHILDSUPPORT_START:
                    // The child-support provider's notice of a pending hold (the game's own start event carries no model).
                    if (event instanceof DialogUIEvent && event.getDataObject() instanceof DialogModel) {
                        presentationLayer.showChildSupportDialog(modelBundle((DialogModel) event.getDataObject()));
                    }
                    break;
                case AUTH_GENERIC_DIALOG_PRESENT:
                    // An auth dialog (login, alert, loading): its model names the dialog's class.
                    if (event.getDataObject() instanceof DialogModel) {
                        presentationLayer.showAuthDialog(modelBundle((DialogModel) event.getDataObject()));
                    }
                    break;
                case PASSCODE_PERFORM:
                    // The setup dialog comes with its model; the passcode login comes with none.
                    if (event.getDataObject() instanceof DialogModel
                            && PasscodeSetupDialogFragment.TAG.equals(((DialogModel) event.getDataObject()).getUuid())) {
                        presentationLayer.showPasscodeSetupDialog(modelBundle((DialogModel) event.getDataObject()));
                    } else {
                        presentationLayer.showPasscodeDialog(new Bundle());
                    }
                    break;
                case AUTH_ALERT_WILL_DISPLAY:
                    presentationLayer.showRealityCheckDialog((Bundle) event.getDataObject());
                    break;
                case SHOW_SIMPLE_DIALOG:
                    // A bonus push's dialog (BonusDialogProvider's model) or a plain message.
                    if (event.getDataObject() instanceof DialogModel) {
                        DialogModel model = (DialogModel) event.getDataObject();
                        if (BonusDialogProvider.Companion.getTAG().equals(model.getUuid())) {
                            presentationLayer.showBonusDialog(modelBundle(model));
                        } else {
                            presentationLayer.showAlertDialog(modelBundle(model));
                        }
                    }
                    break;
                case BIG_PRIZE_PUSH_MESSAGE_RECEIVED:
                    presentationLayer.showBigPrizeDialog(modelBundle(DialogBuilder.create(GenericSessionDialog.Companion.getTAG())
                            .withTitle(R.string.big_prize).withMessage(getString(R.string.big_prize_message)).withButtonPositive(R.string.ok)));
                    break;
                case SHOW_ESCALATED_ACTIVITY:
                    presentationLayer.showRegulatoryToastDialog(modelBundle(DialogBuilder.create(RegulatoryToastDialog.TAG)
                            .withTitle(R.string.escalated_activity).withMessage(getString(R.string.escalated_activity_message))));
                    break;
                case PRIZE_DROP_CONFIRMATION_OPT_OUT_SHOW:
                    if (event.getDataObject() instanceof DialogModel) {
                        presentationLayer.showPrizeDripsOptOutConfirmationDialog(modelBundle((DialogModel) event.getDataObject()));
                    }
                    break;
                case AUTH_POST_LOGIN_MODALS_DISMISSED:
                    presentationLayer.onPostLoginModalsDismissed(true);
                    break;
                case AUTH_NOTIFICATIONS_REQUIRED:
                    // The login's members notifications page, with its model (NotificationsFragment.showNotificationsPage).
                    if (event.getDataObject() instanceof DialogModel) {
                        Bundle bundle = MembersData.MembersScreenType.NOTIFICATIONS.getParameterBundle();
                        bundle.putParcelable(DialogBuilder.DIALOG_MODEL_KEY, (DialogModel) event.getDataObject());
                        presentationLayer.showNotificationsScreen(bundle);
                    }
                    break;
                case INACTIVITY_CHECK_SESSION_API:
                    // The session check's own answer has the same type; only the dialog request is shown.
                    if (event instanceof DialogUIEvent) {
                        presentationLayer.showInactivityDialog((Bundle) event.getDataObject());
                    }
                    break;
                case GAME_INFO_SHOW:
                    // A game's info page (a call to action, the prize-drop banner, a game's details):
                    // the event carries the page's arguments (GameInfoProvider's bundle).
                    presentationLayer.showGameInfoPage((Bundle) event.getDataObject());
                    break;
                case PRIZE_DROP_SHOW_DIALOG:
                    // The prize-drop modal over the game (opt-in, details or win, as its bundle says).
                    presentationLayer.showPrizeDropsInGameDialog((Bundle) event.getDataObject());
                    break;
                case GAMEPLAY_PRESENT_SCREEN:
                    presentationLayer.showGamePlayScreen((Bundle) event.getDataObject());
                    break;
                case CASINO_PLAY_GAME:
                    // A game's Play (info page, game pods, search, rooms): the game in the bundle is
                    // presented.
                    if (event.getDataObject() instanceof Bundle) {
                        GameDictionary game = ((Bundle) event.getDataObject()).getParcelable(GameLaunchManager.GAME_DICTIONARY_KEY);
                        presentationLayer.presentGame(game, false);
                    }
                    break;
                case SHOW_RECENT_PAGE:
                    // The casino bar's recent icon.
                    presentationLayer.showRecentFragment(null);
                    break;
                case SHOW_LOGGED_IN_DIALOG:
                    presentationLayer.showLoggedInDialog(modelBundle((DialogModel) event.getDataObject()));
                    break;
                case SHOW_SESSION_LIMIT_DIALOG:
                    presentationLayer.showSessionLimitDialog((Bundle) event.getDataObject());
                    break;
                case SHOW_LIMIT_REACHED_POSTMODAL:
                case SHOW_LOGOUT_POSTMODAL:
                    // The New Jersey notices (session limit about to be reached, logged out): their model goes to the dialog.
                    if (event.getDataObject() instanceof DialogModel) {
                        Bundle bundle = modelBundle((DialogModel) event.getDataObject());
                        if (event.getUIEventType() == UIEventMessageType.SHOW_LOGOUT_POSTMODAL) presentationLayer.showPostLogoutDialog(bundle);
                        else presentationLayer.showLimitReachedDialog(bundle);
                    }
                    break;
                case SHOW_STATE_CHANGED_DIALOG:
                    // The US state switch's offer to log in where the location fix is: its model goes to the dialog.
                    if (event.getDataObject() instanceof DialogModel) {
                        presentationLayer.showStateChangedDialog(modelBundle((DialogModel) event.getDataObject()));
                    }
                    break;
                case HANDLE_DEEPLINK:
                    // The home page is ready: the link opens among its pages.
                    Fragment homePage = getSupportFragmentManager().findFragmentById(ViewIds.mainContainer);
                    if (AppDep.getDep().getDeepLinkHandler() != null) {
                        AppDep.getDep().getDeepLinkHandler().handlePendingDeepLink(presentationLayer,
                                homePage == null ? null : homePage.getChildFragmentManager());
                    }
                    break;
                case LOCATION_SERVICES_ENABLE_REQUEST_RESOLUTION_REQUIRED:
                case LOCATION_SERVICES_PRESENT_USER_RECOVERABLE_ERROR_DIALOG:
                    // The settings result comes back through onActivityResult to the request's
                    // receiver.
                    setPermissionsRequestResultReceiver(AppDep.getDep().getLocationServicesSettingsProvider()
                            .requestPermissions(this, (UIEventRequest) event));
                    break;
                default:
                    break;
            }
        }
    }
}
