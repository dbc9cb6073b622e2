/*
 * Routes each service-bus message type to the work it stands for. When it is built, it registers
 * itself as ServiceMessageType's router, and route receives the types sent with their bundles. A
 * _REQ type starts its feed's download with this object as the DownloadStatusCallback. The
 * download answers through success or failure, which send the _ACK or _NAK type back on the bus;
 * route then hands it to the feed's success or failure event. Some requests use private
 * DownloadCallback classes or need no answer. Unmatched types do nothing.
 */
package com.calbeza.orchestrator.services

import android.os.Bundle
import com.calbeza.component.BaseComponent
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.feeds.AccountLimitFeed
import com.calbeza.orchestrator.feeds.AccountSeenFeed
import com.calbeza.orchestrator.feeds.ChildSupportFeed
import com.calbeza.orchestrator.feeds.UserLimitsFeed
import com.calbeza.orchestrator.feeds.AcknowledgeActivityFeed
import com.calbeza.orchestrator.feeds.IncentiveStatusFeed
import com.calbeza.orchestrator.feeds.AuthenticationStateFeed
import com.calbeza.orchestrator.feeds.BecauseYouPlayedFeed
import com.calbeza.orchestrator.feeds.BooleanResult
import com.calbeza.orchestrator.feeds.CategoriesRequestFeed
import com.calbeza.orchestrator.feeds.CoreContentFeedItem
import com.calbeza.orchestrator.feeds.CountryAllowedFeed
import com.calbeza.orchestrator.feeds.CurrencyFormattingConfigFeed
import com.calbeza.orchestrator.feeds.FeaturesEnabledFetch
import com.calbeza.orchestrator.feeds.FeedRequestSender
import com.calbeza.orchestrator.feeds.FreeSpinsEligibilityFeed
import com.calbeza.orchestrator.feeds.GameLaunchFeed
import com.calbeza.orchestrator.feeds.GameSessionCheckFeed
import com.calbeza.orchestrator.feeds.GamesHomePageItem
import com.calbeza.orchestrator.feeds.HoldingPageResponse
import com.calbeza.orchestrator.feeds.LocalizationRequestFeed
import com.calbeza.orchestrator.feeds.LogoutFeed
import com.calbeza.orchestrator.feeds.MyOffersTabFeed
import com.calbeza.orchestrator.feeds.OfferAcknowledgeFeed
import com.calbeza.orchestrator.feeds.OfferCancelFeed
import com.calbeza.orchestrator.feeds.OfferClaimFeed
import com.calbeza.orchestrator.feeds.OfferNotInterestedAction
import com.calbeza.orchestrator.feeds.OfferOptInAction
import com.calbeza.orchestrator.feeds.OffersDataFeed
import com.calbeza.orchestrator.feeds.PriceDropFeed
import com.calbeza.orchestrator.feeds.PriceDropModalFeed
import com.calbeza.orchestrator.feeds.PrizeDropsOptInFeed
import com.calbeza.orchestrator.feeds.RealityCheckContinueFeed
import com.calbeza.orchestrator.feeds.RedirectionResponse
import com.calbeza.orchestrator.feeds.RemoveAltAuthFeed
import com.calbeza.orchestrator.feeds.RoomsPollFeed
import com.calbeza.orchestrator.feeds.SessionCheckFeed
import com.calbeza.orchestrator.feeds.SessionStartFeed
import com.calbeza.orchestrator.feeds.SetAltAuthFeed
import com.calbeza.orchestrator.feeds.SubsequentOffersFeed
import com.calbeza.orchestrator.feeds.UnclaimedOffersFeed
import com.calbeza.orchestrator.feeds.UnreadMessagesFeed
import com.calbeza.orchestrator.feeds.WageringSummaryDetailsFeed
import com.calbeza.orchestrator.feeds.WithholdingTaxRequestSender
import com.calbeza.orchestrator.feeds.pushNotifications.PushTokenDomain
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.managers.ServiceWebSocket
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType.*
import com.google.gson.Gson

/**
 * The router of the service bus: a _REQ starts its feed's download with this provider as the
 * DownloadStatusCallback, and the _ACK or _NAK the download answers with goes to the feed's
 * sendSuccessEvent or sendFailureEvent.
 */
class MainServiceProvider : BaseComponent(), DownloadStatusCallback, ServiceMessageType.Router {

    /**
     * Registration happens as the instance is built, so building it is what connects the bus to
     * route.
     */
    init {
        ServiceMessageType.setRouter(this)
    }

    /**
     * The answer is not handled here. The type and bundle go back onto the bus unchanged, and the
     * resulting call to route picks the feed's handler.
     */
    override fun success(type: ServiceMessageType, bundle: Bundle?) {
        ServiceMessageType.send(type, bundle)
    }

    /**
     * Same path as success. The _NAK type is what sends it to the feed's failure event.
     */
    override fun failure(type: ServiceMessageType, bundle: Bundle?) {
        ServiceMessageType.send(type, bundle)
    }

    /**
     * For a failure with no payload, such as a feed whose failure event takes no bundle.
     */
    override fun failure(type: ServiceMessageType) {
        ServiceMessageType.send(type)
    }

    /**
     * For a _REQ, the bundle holds the request's parameters for the feeds that take it; for an
     * _ACK or _NAK, it holds the payload passed to success or failure.
     */
    override fun route(type: ServiceMessageType, bundle: Bundle) {
        when (type) {
            // Only the pipeline runs again; no modules are restarted first. With no startup
            // manager nothing happens.
            SERVICE_EVENT_START_APPLICATION_RESTART_SEQUENCE -> AppDep.dep.appStartupManager?.startPipeline()

            // Feeds called with only this provider need no request parameters from the bundle.
            SERVICE_EVENT_GET_COUNTRY_ALLOWED_REQ -> CountryAllowedFeed.performDownload(this)
            SERVICE_EVENT_GET_COUNTRY_ALLOWED_ACK -> CountryAllowedFeed.sendSuccessEvent(bundle)
            // The country-allowed failure event takes no bundle, so any failure payload is dropped
            // here.
            SERVICE_EVENT_GET_COUNTRY_ALLOWED_NAK -> CountryAllowedFeed.sendFailureEvent()

            // Features-enabled uses its own download method name but follows the same REQ, ACK and
            // NAK pattern.
            SERVICE_EVENT_GET_FEATURES_ENABLED_REQ -> FeaturesEnabledFetch.performDownloadFeaturesEnabled(this)
            SERVICE_EVENT_GET_FEATURES_ENABLED_ACK -> FeaturesEnabledFetch.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_FEATURES_ENABLED_NAK -> FeaturesEnabledFetch.sendFailureEvent(bundle)

            SERVICE_EVENT_GET_CORE_CONTENT_REQ -> CoreContentFeedItem.performDownload(this)
            SERVICE_EVENT_GET_CORE_CONTENT_ACK -> CoreContentFeedItem.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_CORE_CONTENT_NAK -> CoreContentFeedItem.sendFailureEvent(bundle)

            SERVICE_EVENT_GET_LOCALIZED_STRINGS_REQ -> LocalizationRequestFeed.performDownload(this)
            SERVICE_EVENT_GET_LOCALIZED_STRINGS_ACK -> LocalizationRequestFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_LOCALIZED_STRINGS_NAK -> LocalizationRequestFeed.sendFailureEvent(bundle)

            SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_REQ -> GamesHomePageItem.performDownload(this)
            SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_ACK -> GamesHomePageItem.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_NAK -> GamesHomePageItem.sendFailureEvent(bundle)

            // The all-games list is fetched through FeedRequestSender.
            SERVICE_EVENT_GET_GAMES_ALL_REQ -> FeedRequestSender.performDownload(this)
            SERVICE_EVENT_GET_GAMES_ALL_ACK -> FeedRequestSender.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_GAMES_ALL_NAK -> FeedRequestSender.sendFailureEvent(bundle)

            SERVICE_EVENT_GET_CATEGORIES_ALL_REQ -> CategoriesRequestFeed.performDownload(this)
            SERVICE_EVENT_GET_CATEGORIES_ALL_ACK -> CategoriesRequestFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_CATEGORIES_ALL_NAK -> CategoriesRequestFeed.sendFailureEvent(bundle)

            SERVICE_EVENT_GET_USER_UNREAD_MESSAGE_COUNT_REQ -> UnreadMessagesFeed.performDownload(this)
            SERVICE_EVENT_GET_USER_UNREAD_MESSAGE_COUNT_ACK -> UnreadMessagesFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_USER_UNREAD_MESSAGE_COUNT_NAK -> UnreadMessagesFeed.sendFailureEvent(bundle)

            SERVICE_EVENT_GET_CURRENCY_FORMATTING_CONFIG_REG -> CurrencyFormattingConfigFeed.performDownload(this)
            SERVICE_EVENT_GET_CURRENCY_FORMATTING_CONFIG_ACK -> CurrencyFormattingConfigFeed.sendSuccessEvent(bundle)
            // The currency-format failure event gets no payload.
            SERVICE_EVENT_GET_CURRENCY_FORMATTING_CONFIG_NAK -> CurrencyFormattingConfigFeed.sendFailureEvent()

            SERVICE_EVENT_GET_HOLDING_PAGE_REQ -> HoldingPageResponse.performDownload(this)
            SERVICE_EVENT_GET_HOLDING_PAGE_ACK -> HoldingPageResponse.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_HOLDING_PAGE_NAK -> HoldingPageResponse.sendFailureEvent()

            // From redirection onward, many feeds also take the bundle as their request
            // parameters.
            SERVICE_EVENT_GET_REDIRECTION_REQ -> RedirectionResponse.performDownload(this, bundle)
            SERVICE_EVENT_GET_REDIRECTION_ACK -> RedirectionResponse.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_REDIRECTION_NAK -> RedirectionResponse.sendFailureEvent()

            SERVICE_EVENT_GET_BECAUSE_YOU_PLAYED_REQ -> BecauseYouPlayedFeed.performDownload(this, bundle)
            SERVICE_EVENT_GET_BECAUSE_YOU_PLAYED_ACK -> BecauseYouPlayedFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_BECAUSE_YOU_PLAYED_NAK -> BecauseYouPlayedFeed.sendFailureEvent()

            SERVICE_EVENT_GET_AUTHENTICATION_STATE_REQ -> AuthenticationStateFeed.performDownload(this, bundle)
            SERVICE_EVENT_GET_AUTHENTICATION_STATE_ACK -> AuthenticationStateFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_AUTHENTICATION_STATE_NAK -> AuthenticationStateFeed.sendFailureEvent(bundle)

            SERVICE_EVENT_POST_SET_ALT_AUTH_REQ -> SetAltAuthFeed.performDownload(this, bundle)
            SERVICE_EVENT_POST_SET_ALT_AUTH_ACK -> SetAltAuthFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_POST_SET_ALT_AUTH_NAK -> SetAltAuthFeed.sendFailureEvent(bundle)

            SERVICE_EVENT_POST_REMOVE_ALT_AUTH_REQ -> RemoveAltAuthFeed.performDownload(this, bundle)
            SERVICE_EVENT_POST_REMOVE_ALT_AUTH_ACK -> RemoveAltAuthFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_POST_REMOVE_ALT_AUTH_NAK -> RemoveAltAuthFeed.sendFailureEvent(bundle)

            SERVICE_EVENT_GET_LOGOUT_REQ -> LogoutFeed.performDownload(this, bundle)
            SERVICE_EVENT_GET_LOGOUT_ACK -> LogoutFeed.sendSuccessEvent(bundle)
            // A logout failure reaches its feed without any payload.
            SERVICE_EVENT_GET_LOGOUT_NAK -> LogoutFeed.sendFailureEvent()

            SERVICE_EVENT_POST_GAME_LAUNCH_URL_REQ -> GameLaunchFeed.performDownload(this, bundle)
            SERVICE_EVENT_POST_GAME_LAUNCH_URL_ACK -> GameLaunchFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_POST_GAME_LAUNCH_URL_NAK -> GameLaunchFeed.sendFailureEvent(bundle)

            SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_REQ -> SessionCheckFeed.performDownload(this, bundle)
            SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_ACK -> SessionCheckFeed.sendSuccessEvent(bundle)
            // The session-validity failure event takes no bundle, unlike the game-session check
            // below.
            SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_NAK -> SessionCheckFeed.sendFailureEvent()

            SERVICE_EVENT_GET_SESSION_CHECK_REQ -> GameSessionCheckFeed.performDownload(this, bundle)
            SERVICE_EVENT_GET_SESSION_CHECK_ACK -> GameSessionCheckFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_SESSION_CHECK_NAK -> GameSessionCheckFeed.sendFailureEvent(bundle)

            SERVICE_EVENT_POST_SESSION_START_REQ -> SessionStartFeed.performDownload(this, bundle)
            SERVICE_EVENT_POST_SESSION_START_ACK -> SessionStartFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_POST_SESSION_START_NAK -> SessionStartFeed.sendFailureEvent(bundle)
            // The end dialog closes as it sends the session's end: the answer is not waited for.
            SERVICE_EVENT_POST_SESSION_END_REQ -> DownloadTask.executeDownloadRequestGamingServices(type, NoAnswerCallback(), bundle)

            // The reality-check answer goes to its feed in the same way as the session requests.
            SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_REQ -> RealityCheckContinueFeed.performDownload(this, bundle)
            SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_ACK -> RealityCheckContinueFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_NAK -> RealityCheckContinueFeed.sendFailureEvent(bundle)

            // The offers feeds take the bundle first and the callback second, the reverse of the
            // feeds above.
            SERVICE_EVENT_GET_SUBSEQUENT_OFFERS_REQ -> SubsequentOffersFeed.performDownload(bundle, this)
            SERVICE_EVENT_GET_SUBSEQUENT_OFFERS_ACK -> SubsequentOffersFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_SUBSEQUENT_OFFERS_NAK -> SubsequentOffersFeed.sendFailureEvent(bundle)

            SERVICE_EVENT_POST_OFFER_CLAIM_REQ -> OfferClaimFeed.performDownload(bundle, this)
            SERVICE_EVENT_POST_OFFER_CLAIM_ACK -> OfferClaimFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_POST_OFFER_CLAIM_NAK -> OfferClaimFeed.sendFailureEvent(bundle)

            SERVICE_EVENT_POST_OFFER_CANCEL_REQ -> OfferCancelFeed.performDownload(bundle, this)
            // Cancel answers reach the feed without their bundles, in both outcomes.
            SERVICE_EVENT_POST_OFFER_CANCEL_ACK -> OfferCancelFeed.sendSuccessEvent()
            SERVICE_EVENT_POST_OFFER_CANCEL_NAK -> OfferCancelFeed.sendFailureEvent()

            SERVICE_EVENT_POST_OFFER_NOT_INTERESTED_REQ -> OfferNotInterestedAction.performDownload(this, bundle)
            SERVICE_EVENT_POST_OFFER_NOT_INTERESTED_ACK -> OfferNotInterestedAction.sendSuccessEvent()
            // Not-interested failures go to sentFailureEvent with no bundle.
            SERVICE_EVENT_POST_OFFER_NOT_INTERESTED_NAK -> OfferNotInterestedAction.sentFailureEvent()

            SERVICE_EVENT_POST_OFFER_OPTIN_REQ -> OfferOptInAction.performDownload(bundle, this)
            SERVICE_EVENT_POST_OFFER_OPTIN_ACK -> OfferOptInAction.sendSuccessEvent(bundle)
            // Opt-in passes the bundle on both outcomes.
            SERVICE_EVENT_POST_OFFER_OPTIN_NAK -> OfferOptInAction.sendFailureEvent(bundle)

            // The offer lists, the acknowledge, the withholding-tax, child-support, user-limits and incentive-status answers go straight to their receivers (no ACK/NAK).
            SERVICE_EVENT_GET_OFFERS_REQ -> MyOffersTabFeed.performDownload(bundle, this)
            SERVICE_EVENT_GET_GAME_OFFERS_REQ -> OffersDataFeed.performDownload(bundle, this)
            SERVICE_EVENT_GET_UNCLAIMED_OFFERS_REQ -> UnclaimedOffersFeed.performDownload(bundle, this)
            SERVICE_EVENT_POST_OFFER_ACKNOWLEDGE_REQ -> OfferAcknowledgeFeed.performDownload(bundle, this)
            SERVICE_EVENT_GET_WITHHOLDING_TAX_REQ -> WithholdingTaxRequestSender.performDownload(bundle, this)
            // Both child-support types share one feed, which gets the type to tell them apart and
            // no callback, so no ACK or NAK comes back here.
            SERVICE_EVENT_GET_CHILDSUPPORT_CHECK_REQ, SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_REQ -> ChildSupportFeed.performDownload(type, bundle)
            // The user-limits feed gets no callback either; only the bundle goes in.
            SERVICE_EVENT_GET_USER_LIMITS_REQ -> UserLimitsFeed.performDownload(bundle)
            SERVICE_EVENT_GET_INCENTIVE_STATUS_REQ -> IncentiveStatusFeed.performDownload(bundle, this)

            // Free-spins failures reach the feed without a payload.
            SERVICE_EVENT_GET_FREESPINS_ELIGIBILITY_REQ -> FreeSpinsEligibilityFeed.performDownload(bundle, this)
            SERVICE_EVENT_GET_FREESPINS_ELIGIBILITY_ACK -> FreeSpinsEligibilityFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_FREESPINS_ELIGIBILITY_NAK -> FreeSpinsEligibilityFeed.sendFailureEvent()

            SERVICE_EVENT_GET_PRICE_DROP_MODAL_CONTENT_REQ -> PriceDropModalFeed.performDownload(this, bundle)
            SERVICE_EVENT_GET_PRICE_DROP_MODAL_CONTENT_ACK -> PriceDropModalFeed.sendSuccessEvent(bundle)
            // The price-drop failure events are named sentFailureEvent and take the bundle.
            SERVICE_EVENT_GET_PRICE_DROP_MODAL_CONTENT_NAK -> PriceDropModalFeed.sentFailureEvent(bundle)

            SERVICE_EVENT_GET_PRICE_DROP_REQ -> PriceDropFeed.performDownload(this, bundle)
            SERVICE_EVENT_GET_PRICE_DROP_ACK -> PriceDropFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_PRICE_DROP_NAK -> PriceDropFeed.sentFailureEvent(bundle)

            // An opt-in answer that went through needs nothing more; a failed one is reported.
            SERVICE_EVENT_POST_OPT_IN_SUCCESS_REQ,
            SERVICE_EVENT_POST_OPT_IN_DECLINE_REQ -> PrizeDropsOptInFeed.performDownload(type, this, bundle)
            // This single failure type serves both opt-in requests above.
            SERVICE_EVENT_POST_OPT_IN_NAK -> PrizeDropsOptInFeed.sentFailureEvent(bundle)

            // The push set-up the registration answers with goes to the push notifications provider.
            SERVICE_EVENT_POST_PUSH_TOKEN_REQ -> DownloadTask.executeDownloadRequestGamingServices(type, PushTokenCallback(this), bundle)
            // The push set-up is rebuilt from the JSON string PushTokenCallback stored. A missing
            // key gives the message a null data object.
            SERVICE_EVENT_POST_PUSH_TOKEN_ACK -> UIEventMessage(UIEventMessageType.REGISTER_PUSH_TOKEN_SUCCESS_MESSAGE,
                bundle.getString(PUSH_TOKEN_DOMAIN)?.let { Gson().fromJson(it, PushTokenDomain::class.java) })
            // The failure message carries no data, so the NAK bundle is not read.
            SERVICE_EVENT_POST_PUSH_TOKEN_NAK -> UIEventMessage(UIEventMessageType.REGISTER_PUSH_TOKEN_FAILURE_MESSAGE)

            // The rooms poll needs no parameters and passes the answer's bundle on both outcomes.
            SERVICE_EVENT_GET_ROOMS_POLL_REQ -> RoomsPollFeed.performDownload(this)
            SERVICE_EVENT_GET_ROOMS_POLL_ACK -> RoomsPollFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_ROOMS_POLL_NAK -> RoomsPollFeed.sentFailureEvent(bundle)

            // The wagering summary follows the plain pattern with no request parameters.
            SERVICE_EVENT_GET_WAGERING_SUMMARY_DETAILS_REQ -> WageringSummaryDetailsFeed.performDownload(this)
            SERVICE_EVENT_GET_WAGERING_SUMMARY_DETAILS_ACK -> WageringSummaryDetailsFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_GET_WAGERING_SUMMARY_DETAILS_NAK -> WageringSummaryDetailsFeed.sendFailureEvent(bundle)

            // Acknowledging activity sends no parameters; both answers pass their bundle to the
            // feed.
            SERVICE_EVENT_POST_ACKNOWLEDGE_ACTIVITY_REQ -> AcknowledgeActivityFeed.performDownload(this)
            SERVICE_EVENT_POST_ACKNOWLEDGE_ACTIVITY_ACK -> AcknowledgeActivityFeed.sendSuccessEvent(bundle)
            SERVICE_EVENT_POST_ACKNOWLEDGE_ACTIVITY_NAK -> AcknowledgeActivityFeed.sendFailureEvent(bundle)

            // Limit-breach notifications seen / complete: the answer only releases the hold-off (no ACK/NAK).
            SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_REQ -> AccountSeenFeed.performDownload(bundle)
            // Like the seen request, this feed gets only the bundle and no callback.
            SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_COMPLETE_REQ -> AccountLimitFeed.performDownload(bundle)

            // The websocket connection uses the same REQ, ACK and NAK pattern, with
            // ServiceWebSocket as its feed.
            SERVICE_EVENT_WEBSOCKET_CONNECT_REQ -> ServiceWebSocket.performConnect(this, bundle)
            SERVICE_EVENT_WEBSOCKET_CONNECT_ACK -> ServiceWebSocket.sendSuccessEvent(bundle)
            SERVICE_EVENT_WEBSOCKET_CONNECT_NAK -> ServiceWebSocket.sendFailureEvent(bundle)

            // Requests whose answer the app does not read (the session header's self-exclusion,
            // the German session start after its cool-off): a failure is reported.
            SERVICE_EVENT_POST_SELF_EXCLUSION_REQ,
            SERVICE_EVENT_POST_GERMANY_SESSION_START_REQ -> DownloadTask.executeDownloadRequestGamingServices(type, SentRequestCallback(), bundle)

            // No feed of this app asks for the other types.
            else -> Unit
        }
    }

    /**
     * Both outcomes are ignored, so a request using this callback never puts an answer on the bus.
     */
    private class NoAnswerCallback : DownloadCallback<BaseFeed, ErrorResponse>() {
        override fun onSuccess(data: BaseFeed?) {}
        override fun onFailure(error: ErrorResponse?) {}
    }

    /**
     * The answer carries no Parcelable, so its push set-up travels as JSON; an empty answer (no
     * push set-up for the country) goes as none.
     */
    private class SentRequestCallback : DownloadCallback<BooleanResult, ErrorResponse>() {
        /**
         * Success needs nothing more; no message is sent.
         */
        override fun onSuccess(data: BooleanResult?) {}

        /**
         * The error's payload goes to the request error handler; a null error gives a null
         * payload.
         */
        override fun onFailure(error: ErrorResponse?) = RequestErrorHandler.handleRequestError(error?.dataPayload, null)
    }

    /**
     * Turns the push-registration download into bus messages through the given
     * DownloadStatusCallback, which is this provider, instead of a feed.
     */
    private class PushTokenCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<PushTokenDomain, ErrorResponse>() {

        /**
         * A null result still sends the ACK, with an empty bundle, so the success message carries
         * null data.
         */
        override fun onSuccess(data: PushTokenDomain?) {
            downloadStatus.success(SERVICE_EVENT_POST_PUSH_TOKEN_ACK, Bundle().apply {
                // The result goes as JSON under PUSH_TOKEN_DOMAIN, the key the ACK branch of route
                // reads back.
                if (data != null) putString(PUSH_TOKEN_DOMAIN, Gson().toJson(data))
            })
        }

        override fun onFailure(error: ErrorResponse?) {
            // The error's payload, or null, becomes the NAK's bundle, though the NAK branch of
            // route does not read it.
            downloadStatus.failure(SERVICE_EVENT_POST_PUSH_TOKEN_NAK, error?.dataPayload)
        }
    }

    /**
     * No shutdown or re-initialisation work is done; the router registration stays in place across
     * restarts.
     */
    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}

    companion object {
        /**
         * The one key written by PushTokenCallback and read back by the push ACK branch; both must
         * use it.
         */
        private const val PUSH_TOKEN_DOMAIN = "PUSH_TOKEN_DOMAIN"
    }
}
