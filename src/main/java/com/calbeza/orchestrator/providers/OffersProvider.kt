/*
 * Holds the most recent offers payload and turns UI requests for offers into outgoing feed
 * requests. EventBus subscribers queue incoming feed results and subsequent-bonus pushes.
 * handleIncomingEvents then stores each payload and rebroadcasts a feed-updated notification for
 * its offer type. Pregame and subsequent-bonus results share offerData, so whichever arrives last
 * replaces the other. A subsequent-bonus request first asks the game-play manager for the current
 * game and only then requests offers for that game's token.
 */
package com.calbeza.orchestrator.providers

import com.calbeza.component.components.offers.OfferActionRequestData
import com.calbeza.component.components.offers.OffersApi
import com.calbeza.component.components.offers.OffersData
import com.calbeza.component.components.offers.OffersFeedNotifier
import com.calbeza.component.enums.OfferType
import com.calbeza.component.interfaces.GamePlayStatusListener
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventDispatcher
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.feeds.OfferAcknowledgeFeed
import com.calbeza.orchestrator.feeds.OfferClaimFeed
import com.calbeza.orchestrator.feeds.OfferNotInterestedAction
import com.calbeza.orchestrator.feeds.OffersDataFeed
import com.calbeza.orchestrator.feeds.SubsequentOffersFeed
import com.calbeza.orchestrator.feeds.UnclaimedOffersFeed
import com.calbeza.orchestrator.uiEvents.PregameOffersEvent
import com.calbeza.orchestrator.uiEvents.SubsequentBonusOffersEvent
import org.greenrobot.eventbus.Subscribe

class OffersProvider : BaseEventProvider(), OffersApi {

    /**
     * Last received offers payload of either type; null until a feed result arrives.
     */
    override var offerData: OffersData? = null

    init {
        register()
    }

    private fun requestSubsequentOffers(gameToken: String) {
        SubsequentOffersFeed.sendRequestMessage(gameToken)
    }

    private fun sendFeedUpdated(type: OfferType) {
        // Only PREGAME and SUBSEQUENT_BONUS map to a notification; any other type returns without
        // notifying.
        val feedType = when (type) {
            OfferType.PREGAME -> UIEventMessageType.PREGAME_OFFERS_FEED_UPDATED
            OfferType.SUBSEQUENT_BONUS -> UIEventMessageType.SUBSEQUENT_BONUS_OFFERS_FEED_UPDATED
            else -> {
                return
            }
        }

        OffersFeedNotifier.invoke(feedType)
    }

    private fun sendUnclaimedRequestMessage() {
        UnclaimedOffersFeed.sendRequestMessage()
    }

    override fun handleIncomingEvents() {
        var uiEvent: UIEvent
        while (hasUIEvents()) {
            uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                UIEventMessageType.PREGAME_OFFERS_FEED_UPDATED -> {
                    // The pregame payload replaces whatever offerData held, including
                    // subsequent-bonus data.
                    offerData = (uiEvent as PregameOffersEvent<*>).offerData
                    sendFeedUpdated(OfferType.PREGAME)
                }
                // A subsequent-bonus push: the offers for the game being played are asked for.
                UIEventMessageType.SUBSEQUENT_BONUS_PUSH_MESSAGE_RECEIVED -> sendUnclaimedOffersRequest(OfferType.SUBSEQUENT_BONUS)
                UIEventMessageType.SUBSEQUENT_BONUS_OFFERS_FEED_UPDATED -> {
                    // Likewise replaces any pregame payload held before.
                    offerData = (uiEvent as SubsequentBonusOffersEvent<*>).subsequentBonusOfferData
                    sendFeedUpdated(OfferType.SUBSEQUENT_BONUS)
                }
                else -> {}
            }

            // Every dequeued event, whether matched above or not, is also passed to the base class
            // handling.
            super.handleIncomingEvents(uiEvent)
        }
    }

    override fun isShutdownRequired() = true

    override fun sendAcknowledgeOffersRequest(offerActionRequestData: OfferActionRequestData) {
        OfferAcknowledgeFeed.sendRequestMessage(offerActionRequestData)
    }

    override fun sendClaimOfferActionRequest(offerActionRequestData: OfferActionRequestData, type: UIEventMessageType) {
        OfferClaimFeed.sendRequestMessage(offerActionRequestData, type)
    }

    override fun sendNotInterestedInOfferActionRequest(offerActionRequestData: OfferActionRequestData) {
        OfferNotInterestedAction.sendRequestMessage(offerActionRequestData)
    }

    override fun sendOffersDataRequest(platform: Int, gameToken: String) {
        OffersDataFeed.sendRequestMessage(gameToken)
    }

    override fun sendUnclaimedOffersRequest(offerType: OfferType) {
        when (offerType) {
            // PREGAME and POST_LOGIN share the same unclaimed-offers request; types other than
            // these and SUBSEQUENT_BONUS send nothing.
            OfferType.PREGAME, OfferType.POST_LOGIN -> {
                sendUnclaimedRequestMessage()
            }
            OfferType.SUBSEQUENT_BONUS -> {
                // Nothing is requested when there is no game-play manager or when the returned
                // game token matches no game dictionary entry; a matched entry with no token of
                // its own is requested with an empty string.
                AppDep.dep.gamePlayManager?.checkGamePlayStatus(object : GamePlayStatusListener {
                    override fun onReceiveGamePlayStatus(status: String?, gameToken: String?, isGamePlayActive: Boolean, message: String?) {
                        AppDep.dep.gamesDictionaryProvider?.getGameDictionaryFromToken(gameToken)?.let {
                            requestSubsequentOffers(it.gameToken ?: "")
                        }
                    }
                })
            }
            else -> {}
        }
    }

    /**
     * Feed results of both offer types are only queued here, so they are handled in order with
     * other events in handleIncomingEvents.
     */
    @Subscribe
    fun onEventMessage(eventMessage: PregameOffersEvent<*>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: SubsequentBonusOffersEvent<*>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventDispatcher<*>) {
        // Of all UIEventDispatcher events, only subsequent-bonus pushes are queued; the rest are
        // ignored by this provider.
        if (eventMessage.uiEventType == UIEventMessageType.SUBSEQUENT_BONUS_PUSH_MESSAGE_RECEIVED) addToUIEventQueue(eventMessage)
    }
}
