/*
 * Turns taps on primary and secondary call-to-action banners into UI events, game launches or link
 * openings, chosen by the item's CTAType. Each supported action records an analytics event when
 * both the source and the promotion name are present. Opting in to an offer is asynchronous:
 * optIn() waits for authentication, then sendOptinRequest() registers this handler on the event
 * bus and sends the request. The resulting OfferOptinEvent is queued by the subscriber at the
 * bottom, and handleIncomingEvents() turns it into a confirmation dialog. Game lookups go through
 * the games dictionary provider, with fallbacks when a token is unknown.
 */
package com.calbeza.orchestrator.providers;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.call_to_action.CTAType;
import com.calbeza.component.components.call_to_action.CallToAction;
import com.calbeza.component.components.gamepod.GameDictionary;
import com.calbeza.component.components.gameinfo.GameInfoEventSender;
import com.calbeza.component.components.incentive_banner.IncentiveGameChecker;
import com.calbeza.component.components.members_menu.MembersMenuEventSender;
import com.calbeza.component.components.rooms.RoomsFeatureFlags;
import com.calbeza.component.enums.GameInfoRequestSource;
import com.calbeza.component.interfaces.ConfirmationListener;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.providers.DialogBuilder;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.StringIds;
import com.calbeza.component.uiEvents.BottomNavbarEventSender;
import com.calbeza.component.uiEvents.BundleUIEvent;
import com.calbeza.component.uiEvents.DialogUIEvent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.logging.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.analytics.AnalyticsTags;
import com.calbeza.orchestrator.feeds.OfferOptInAction;
import com.calbeza.orchestrator.uiEvents.OfferOptinEvent;
import calltoaction.CallToActionListener;
import calltoaction.CallToActionItem;
import calltoaction.SecondaryCallToAction;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

// handles primary and secondary call to action banners
public final class CallToActionHandler extends BaseEventProvider implements CallToActionListener {

    /**
     * Prefix for log messages, and the tag given to the opt-in dialog builder.
     */
    public static final String TAG = "com.calbeza.orchestrator.providers.n";

    // ----------------------------------------------------------------------------------------------
    // CallToActionListener
    // ----------------------------------------------------------------------------------------------

    @Override
    public void handle(CallToActionItem item) {
        // Items must be CallToAction instances; the cast fails for any other CallToActionItem.
        CallToAction cta = (CallToAction)item;
        CTAType ctaType = cta.getCTAType();
        String link = cta.getLink();
        // Secondary banners are tagged BANNER_SECONDARY and all others BANNER_PRIMARY; the
        // promotion name becomes the analytics source id.
        String source = cta instanceof SecondaryCallToAction ? AnalyticsTags.AttributeValues.BANNER_SECONDARY.getValue() : AnalyticsTags.AttributeValues.BANNER_PRIMARY.getValue();
        String sourceID = cta.getPromotionName();

        // A CTA type not listed here does nothing and records no analytics.
        switch (ctaType) {
            case JOIN:               join(source, sourceID);           break;
            case DEPOSIT:            deposit(source, sourceID);        break;
            case OPT_IN:             optIn(cta, source, sourceID);     break;
            case OPEN_LINK:          launchLink(link);                 break;
            case LAUNCH_GAME_WITH_TOKEN: openGameInfo(cta.getGameToken(), source, sourceID); break;
            case LAUNCH_LOBBY:       launchBingoLobby(source, sourceID); break;
            case LAUNCH_LINK_IN_APP: launchInAppLink(link); break;
            case LAUNCH_EXTERNAL_LINK: launchExternalLink(link); break;
        }
    }

    @Override
    public void join(final String source, final String sourceID) {

        MembersMenuEventSender.Companion.invoke(UIEventMessageType.MEMBERS_SHOW_JOIN);
        tagAction(AnalyticsTags.Events.JOIN_ACTION_TAPPED.getTag(), source, sourceID);
    }

    @Override
    public void deposit(final String source, final String sourceID) {

        MembersMenuEventSender.Companion.invoke(UIEventMessageType.MEMBERS_SHOW_DEPOSIT);
        tagAction(AnalyticsTags.Events.DEPOSIT_ACTION_TAPPED.getTag(), source, sourceID);
    }

    @Override
    public void openGameInfo(final String gameToken, final String source, final String sourceID) {

        GameDictionary gameDictionary = AppDep.getDep().getGamesDictionaryProvider().getGameDictionaryFromToken(gameToken);
        if (gameDictionary != null) {
            // With the casino home page feature on, the dictionary goes out under
            // GAME_DICTIONARY_KEY as a CASINO_PLAY_GAME event, and the incentive and info-screen
            // paths are skipped.
            if(AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.CasinoTypeHomePage)) {
                Bundle b = new Bundle();
                b.putParcelable("GAME_DICTIONARY_KEY", gameDictionary);
                BundleUIEvent.Companion.invoke(UIEventMessageType.CASINO_PLAY_GAME, b);
            }
            else {
                // Incentive games start straight away, but only while the incentive feature is
                // enabled; every other game opens its info screen.
                if (IncentiveGameChecker.Companion.isIncentiveEnabled() && IncentiveGameChecker.Companion.isIncentive(gameDictionary)) {
                    launchGame(gameDictionary);
                } else {
                    openGameInfo(gameDictionary);
                }
            }

            tagAction(AnalyticsTags.Events.GAME_LAUNCH_ACTION_TAPPED.getTag(), source, sourceID);

        } else {
            // An unknown token is logged, and a game detail fetch starts with the OFFER_DIALOG
            // source; no analytics event is recorded on this path.
            AppDep.getDep().getLogger().log(LogLevel.WARN, TAG + ": GamesDictionary was not found based on token: " + gameToken, null);
            sendGameDetailRequest(gameToken);
        }
    }

    @Override
    public void optIn(CallToActionItem item, String source, String sourceID) {

        // The opt-in request is sent from the listener. The tag below is recorded straight after
        // authentication is requested, without waiting for that listener to run.
        authenticate(() -> sendOptinRequest(item));
        tagAction(AnalyticsTags.Events.OPT_IN_ACTION_TAPPED.getTag(), source, sourceID);
    }

    @Override
    public void launchBingoLobby(String source, String sourceID) {
        String gameToken = RoomsFeatureFlags.Companion.getLobbyGameToken();
        GameDictionary gameDictionary = AppDep.getDep().getGamesDictionaryProvider().getGameDictionaryFromToken(gameToken);
        // Falls back to the dictionary built from the rooms feature flags when the provider has no
        // entry for the lobby token.
        if (gameDictionary == null) gameDictionary = RoomsFeatureFlags.Companion.getGameDictionary(gameToken);
        launchGame(gameDictionary);
        tagAction(AnalyticsTags.Events.LOBBY_ACTION_TAPPED.getTag(), source, sourceID);
    }

    // ----------------------------------------------------------------------------------------------
    // Internal
    // ----------------------------------------------------------------------------------------------

    private void openGameInfo(GameDictionary gameDictionary) {

        Bundle bundle = AppDepComponent.componentDep.getGameInfoProvider().getBundle(gameDictionary);
        GameInfoEventSender.Companion.invoke(UIEventMessageType.GAME_INFO_SHOW, bundle);
    }

    private void launchLink(final String webUrl) {

        // When the regulated HideOffersTab feature is on, OPEN_LINK taps are dropped silently.
        if (!AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.HideOffersTab)) {
            BottomNavbarEventSender.Companion.invoke(UIEventMessageType.BOTTOM_NAVBAR_SHOW_OFFERS_PAGE, webUrl);
        }
    }

    private void sendOptinRequest(CallToActionItem item) {

        // Key under which the CTA text travels in the opt-in bundle.
        String bundleCtaTextString = "TITLE";

        CallToAction cta = (CallToAction)item;
        Bundle cargoBundle = new Bundle();

        cargoBundle.putString("OFFER_ID", cta.getOfferId());
        cargoBundle.putString(bundleCtaTextString, cta.getText());
        cargoBundle.putString("MSG_SUCCESS", cta.getMessageSuccess());
        cargoBundle.putString("MSG_ALREADY_OPT_IN", cta.getMessageAlreadyOptedIn());
        cargoBundle.putString("MSG_ERROR", cta.getMessageError());

        // Registers before sending, so the OfferOptinEvent reply reaches
        // onEventMessage(OfferOptinEvent); nothing else in this class registers it with the event
        // bus.
        register();

        OfferOptInAction.Companion.sendRequestMessage(cargoBundle);
    }

    private void authenticate(LoginCompletionListener listener) {
        AppDep.getDep().getAuthenticationProvider().authenticateIfNeeded(listener, true);
    }

    private void launchGame(GameDictionary gameDictionary) {
        AppDep.getDep().getOrchestratorInterface().getGamePlayManagerInterface().presentGame(gameDictionary, false);
    }

    private void sendGameDetailRequest(String gameCode) {
        AppDep.getDep().getContentProvider().obtainGameDetailData(gameCode, GameInfoRequestSource.OFFER_DIALOG);
    }

    /**
     * Result receiver handed to the opt-in dialog. On confirmation it sends result code
     * ON_CONFIRMED (0) with no data and ignores the bundle it was given.
     */
    public static final class ConfirmationReceiver extends ResultReceiver implements ConfirmationListener {
        final static int ON_CONFIRMED = 0;

        public ConfirmationReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onConfirmed(Bundle bundle) {
            send(ON_CONFIRMED, null);
        }
    }

    private void showOptinDialog(OfferOptInAction offerOptIn) {

        CallToAction cta = offerOptIn.getCallToAction();
        // Falls back to the localised promotion string when the CTA has no text.
        String title = offerOptIn
                .getCallToAction()
                .getText() == null ? asString(StringIds.promotion) : cta.getText();
        // The OfferOptInAction picks the message text from the opt-in status for this CTA.
        String msg = offerOptIn.getMessageBasedOnStatus(offerOptIn.getCallToAction());

        // A Handler built with no arguments binds to the calling thread's Looper, so this must run
        // on a thread that has one.
        DialogUIEvent.Companion.invoke(UIEventMessageType.SHOW_SIMPLE_DIALOG, DialogBuilder.create(TAG)
                .withTitle(title)
                .withMessage(msg)
                .withButtonPositive(AppDep.getDep().getResources().getString(StringIds.ok))
                .withCallback(new ConfirmationReceiver(new Handler())));
    }

    /**
     * LAUNCH_LINK_IN_APP and LAUNCH_EXTERNAL_LINK both end in the same openExternalUrl call.
     */
    private void launchInAppLink(final String webUrl) {
        AppDep.getDep().getUtility().openExternalUrl(webUrl);
    }

    private void launchExternalLink(final String webUrl) {
        AppDep.getDep().getUtility().openExternalUrl(webUrl);
    }

    /**
     * Resolves a string resource id through the app's Resources.
     */
    public static String asString(int stringReference) {
        return AppDep.getDep().getResources().getString(stringReference);
    }

    private void tagAction(String eventTag, String source, String sourceID) {

        // Analytics is skipped entirely if either the source or the promotion name is null, for
        // example a CTA with no promotion name.
        if (source == null || sourceID == null) return;

        HashMap attributeParams = new HashMap<>();
        attributeParams.put(AnalyticsTags.AttributeKeys.SOURCE.getKey(), source);
        attributeParams.put(AnalyticsTags.AttributeKeys.SOURCE_ID.getKey(), sourceID);

        AppDep.getDep().getAnalyticsHandler().tagEvent(eventTag, attributeParams);
    }

    // ----------------------------------------------------------------------------------------------
    // Event Handling
    // ----------------------------------------------------------------------------------------------

    @Override
    public void handleIncomingEvents() {

        // Drains the whole queue in one call; each event is handled here first and then by the
        // base class cache logic.
        while (hasUIEvents()) {

            UIEvent uiEvent = getUiEvent();

            switch (uiEvent.getUIEventType()) {
                case OFFER_OPTIN_API:
                    // For OFFER_OPTIN_API the data object must be an OfferOptInAction.
                    showOptinDialog((OfferOptInAction) uiEvent.getDataObject());
                    break;
            }

            // Passes every event, opt-in results included, to the base handler, so cache-request
            // and pipeline-update events are still served.
            handleIncomingEvents(uiEvent);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    // ----------------------------------------------------------------------------------------------
    // Events
    // ----------------------------------------------------------------------------------------------

    @Subscribe
    public void onEventMessage(OfferOptinEvent offerOptinEvent) {
        // Queues opt-in replies; they are processed on the next handleIncomingEvents() drain, not
        // inside the bus callback.
        addToUIEventQueue(offerOptinEvent);
    }
}
