/*
 * Every class here is a small stateless adapter that keeps only what its constructor got. That is
 * a DownloadStatusCallback, plus a request bundle for the offer claim and opt-in callbacks and a
 * result receiver for game launch. None of them releases a hold-off or posts a UI event; they only
 * choose the ACK or NAK type and the bundle to send. Most forward the parsed result's own payload
 * unchanged. SubsequentOffersCallback wraps the whole result, the offer callbacks merge the
 * payload into a copy of the request bundle, and GameLaunchCallback adds the receiver to the
 * payload.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import com.calbeza.component.components.because_you_played.BecauseYouPlayed
import com.calbeza.component.components.offers.OffersData
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.interfaces.ResultReceiverWithSuccess
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.services.DownloadStatusCallback

/*
 * The download callbacks of the feeds. Each maps the parsed result onto its feed's ACK (success)
 * or NAK (failure) service message with the result's payload bundle; the service bus then hands
 * that bundle to the feed's sendSuccessEvent or sendFailureEvent.
 */

class AuthenticationStateCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<AuthenticationStateFeed, ErrorResponse>() {
    /**
     * A null result still counts as success: the ACK goes out, carrying a null bundle instead of a
     * payload.
     */
    override fun onSuccess(data: AuthenticationStateFeed?) {
        downloadStatus.success(AuthenticationStateFeed.MessageTypes.SUCCESS_ACK, data?.dataPayload)
    }

    /**
     * A null error likewise sends the NAK with a null bundle, so a failure with no parsed body
     * still reaches the failure path.
     */
    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(AuthenticationStateFeed.MessageTypes.FAILURE_NAK, error?.dataPayload)
    }
}

/**
 * Each callback must name its own feed's message pair, since the ACK or NAK type is all that ties
 * the reply to that feed's handlers.
 */
class BecauseYouPlayedCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<BecauseYouPlayed, ErrorResponse>() {
    override fun onSuccess(data: BecauseYouPlayed?) {
        downloadStatus.success(BecauseYouPlayedFeed.MessageTypes.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(BecauseYouPlayedFeed.MessageTypes.FAILURE_NAK, error?.dataPayload)
    }
}

/**
 * The holder object's name differs by feed (MessageTypes, Messages, CountryAllowedMessageTypes and
 * so on); only its two values are used.
 */
class CountryAllowedDownloadCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<CountryAllowedFeed, ErrorResponse>() {
    override fun onSuccess(data: CountryAllowedFeed?) {
        downloadStatus.success(CountryAllowedFeed.CountryAllowedMessageTypes.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(CountryAllowedFeed.CountryAllowedMessageTypes.FAILURE_NAK, error?.dataPayload)
    }
}

class CurrencyFormattingDownloadCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<CurrencyFormattingConfigFeed, ErrorResponse>() {
    override fun onSuccess(data: CurrencyFormattingConfigFeed?) {
        downloadStatus.success(CurrencyFormattingConfigFeed.CurrencyFormattingConfigMessageTypes.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(CurrencyFormattingConfigFeed.CurrencyFormattingConfigMessageTypes.FAILURE_NAK, error?.dataPayload)
    }
}

class FeaturesEnabledFetchCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<FeaturesEnabledFetch, ErrorResponse>() {
    override fun onSuccess(data: FeaturesEnabledFetch?) {
        downloadStatus.success(FeaturesEnabledFetch.FeaturesEnabledMessages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(FeaturesEnabledFetch.FeaturesEnabledMessages.FAILURE_NAK, error?.dataPayload)
    }
}

class FreeSpinsEligibilityCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<FreeSpinsEligibilityFeed, ErrorResponse>() {
    override fun onSuccess(data: FreeSpinsEligibilityFeed?) {
        downloadStatus.success(FreeSpinsEligibilityFeed.FreeSpinsEligibilityMessages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(FreeSpinsEligibilityFeed.FreeSpinsEligibilityMessages.FAILURE_NAK, error?.dataPayload)
    }
}

/**
 * Game session check and session check below follow the same pattern with separate message pairs,
 * so their replies stay apart.
 */
class GameSessionCheckDownloadCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<GameSessionCheckFeed, ErrorResponse>() {
    override fun onSuccess(data: GameSessionCheckFeed?) {
        downloadStatus.success(GameSessionCheckFeed.Messages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(GameSessionCheckFeed.Messages.FAILURE_NAK, error?.dataPayload)
    }
}

class LogoutCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<LogoutFeed, ErrorResponse>() {
    override fun onSuccess(data: LogoutFeed?) {
        downloadStatus.success(LogoutFeed.MessageTypes.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(LogoutFeed.MessageTypes.FAILURE_NAK, error?.dataPayload)
    }
}

/**
 * The answer is parsed only as BaseFeed; nothing beyond its payload bundle is read.
 */
class OfferCancelDownloadCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<BaseFeed, ErrorResponse>() {
    override fun onSuccess(data: BaseFeed?) {
        downloadStatus.success(OfferCancelFeed.OfferCancelMessageTypes.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(OfferCancelFeed.OfferCancelMessageTypes.FAILURE_NAK, error?.dataPayload)
    }
}

/**
 * This uses the same BaseFeed-only parsing as the cancel callback, for the not-interested action's
 * pair.
 */
class OfferNotInterestedCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<BaseFeed, ErrorResponse>() {
    override fun onSuccess(data: BaseFeed?) {
        downloadStatus.success(OfferNotInterestedAction.OfferNotInterestedMessages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(OfferNotInterestedAction.OfferNotInterestedMessages.FAILURE_NAK, error?.dataPayload)
    }
}

/**
 * Reality-check continue is reported through the same ACK and NAK path; the callback adds nothing
 * to its payload.
 */
class RealityCheckContinueCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<RealityCheckContinueFeed, ErrorResponse>() {
    override fun onSuccess(data: RealityCheckContinueFeed?) {
        downloadStatus.success(RealityCheckContinueFeed.RealityCheckContinueMessages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(RealityCheckContinueFeed.RealityCheckContinueMessages.FAILURE_NAK, error?.dataPayload)
    }
}

/**
 * SetAltAuth and RemoveAltAuth use separate callbacks and message pairs, so the reply to one never
 * reaches the other's handler.
 */
class RemoveAltAuthDownloadCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<RemoveAltAuthFeed, ErrorResponse>() {
    override fun onSuccess(data: RemoveAltAuthFeed?) {
        downloadStatus.success(RemoveAltAuthFeed.Messages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(RemoveAltAuthFeed.Messages.FAILURE_NAK, error?.dataPayload)
    }
}

class SessionCheckDownloadCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<SessionCheckFeed, ErrorResponse>() {
    override fun onSuccess(data: SessionCheckFeed?) {
        downloadStatus.success(SessionCheckFeed.Messages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(SessionCheckFeed.Messages.FAILURE_NAK, error?.dataPayload)
    }
}

class SessionStartCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<SessionStartFeed, ErrorResponse>() {
    override fun onSuccess(data: SessionStartFeed?) {
        downloadStatus.success(SessionStartFeed.MessageTypes.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(SessionStartFeed.MessageTypes.FAILURE_NAK, error?.dataPayload)
    }
}

class SetAltAuthDownloadCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<SetAltAuthFeed, ErrorResponse>() {
    override fun onSuccess(data: SetAltAuthFeed?) {
        downloadStatus.success(SetAltAuthFeed.Messages.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(SetAltAuthFeed.Messages.FAILURE_NAK, error?.dataPayload)
    }
}

class SubsequentOffersCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<OffersData, ErrorResponse>() {
    override fun onSuccess(data: OffersData?) {
        // Unlike the others, the whole parsed OffersData goes into a new bundle under
        // BaseFeed.DATA_OBJECT, rather than the result's own payload; a null result gives a bundle
        // whose DATA_OBJECT entry is null.
        downloadStatus.success(SubsequentOffersFeed.MessageTypes.SUCCESS_ACK, Bundle().apply { putParcelable(BaseFeed.DATA_OBJECT, data) })
    }

    override fun onFailure(error: ErrorResponse?) {
        // The failure side still forwards the error's own payload, as the other callbacks do.
        downloadStatus.failure(SubsequentOffersFeed.MessageTypes.FAILURE_NAK, error?.dataPayload)
    }
}

/**
 * This is the last of the plain pass-through callbacks; the ones below change the reply bundle.
 */
class WageringSummaryDownloadCallback(private val downloadStatus: DownloadStatusCallback) : DownloadCallback<WageringSummaryDetailsFeed, ErrorResponse>() {
    override fun onSuccess(data: WageringSummaryDetailsFeed?) {
        downloadStatus.success(WageringSummaryDetailsFeed.WageringSummaryMessageTypes.SUCCESS_ACK, data?.dataPayload)
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(WageringSummaryDetailsFeed.WageringSummaryMessageTypes.FAILURE_NAK, error?.dataPayload)
    }
}

/**
 * The reply bundle keeps the request bundle (ACTION_TYPE and the other values the feed sent) with
 * the result's payload added.
 */
class OfferClaimDownloadCallback(
    private val downloadStatus: DownloadStatusCallback,
    private val dataBundle: Bundle
) : DownloadCallback<BaseFeed, ErrorResponse>() {
    /**
     * For example, a request bundle with ACTION_TYPE and a payload with DATA_OBJECT give an ACK
     * bundle holding both keys, so the success handler sees which action the answer belongs to.
     */
    override fun onSuccess(data: BaseFeed?) {
        downloadStatus.success(OfferClaimFeed.OfferClaimMessageTypes.SUCCESS_ACK, withPayload(dataBundle, data?.dataPayload))
    }

    override fun onFailure(error: ErrorResponse?) {
        // The NAK also carries the request's values, so a failed claim can still be matched to
        // what was asked.
        downloadStatus.failure(OfferClaimFeed.OfferClaimMessageTypes.FAILURE_NAK, withPayload(dataBundle, error?.dataPayload))
    }
}

class OfferOptInCallback(
    private val downloadStatus: DownloadStatusCallback,
    private val dataBundle: Bundle
) : DownloadCallback<OfferOptInAction, ErrorResponse>() {
    /**
     * Opt-in merges the same way as claim; the payload of the parsed OfferOptInAction is laid on
     * top of the request values.
     */
    override fun onSuccess(data: OfferOptInAction?) {
        downloadStatus.success(OfferOptInAction.OfferOptInMessages.SUCCESS_ACK, withPayload(dataBundle, data?.dataPayload))
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(OfferOptInAction.OfferOptInMessages.FAILURE_NAK, withPayload(dataBundle, error?.dataPayload))
    }
}

/**
 * The receiver goes back in the reply under RESULT_RECEIVER_KEY, where sendSuccessEvent and
 * sendFailureEvent look for it.
 */
class GameLaunchCallback(
    private val receiver: ResultReceiverWithSuccess?,
    private val downloadStatus: DownloadStatusCallback
) : DownloadCallback<GameLaunchFeed, ErrorResponse>() {
    override fun onSuccess(data: GameLaunchFeed?) {
        // Success and failure both attach the receiver, so whichever handler runs can answer the
        // caller.
        downloadStatus.success(GameLaunchFeed.GameLaunchMessages.SUCCESS_ACK, withReceiver(data?.dataPayload))
    }

    override fun onFailure(error: ErrorResponse?) {
        downloadStatus.failure(GameLaunchFeed.GameLaunchMessages.FAILURE_NAK, withReceiver(error?.dataPayload))
    }

    /**
     * This writes into the payload bundle itself, not a copy, or into a new bundle when the
     * payload is null; a null receiver is stored as a null entry under the key.
     */
    private fun withReceiver(payload: Bundle?) = (payload ?: Bundle()).apply {
        putParcelable(GameLaunchFeed.GameLaunchMessages.RESULT_RECEIVER_KEY, receiver)
    }
}

/**
 * Bundle(dataBundle) makes a new bundle with the request's mappings, so the request bundle itself
 * is left unchanged. putAll runs afterwards, so on a shared key the payload's value replaces the
 * request's.
 */
private fun withPayload(dataBundle: Bundle, payload: Bundle?) = Bundle(dataBundle).apply {
    payload?.let { putAll(it) }
}
