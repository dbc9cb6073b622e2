package com.calbeza.component.components.incentive_banner

import android.os.Bundle
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.featured_page.FeaturedPageEvent
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.interfaces.CompletionReceiver
import com.calbeza.component.interfaces.ResultReceiverWithSuccess
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.IncentiveStatusFeed
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The player's status for the incentive game (IncentiveGameChecker's), asked of the offers
 * service once a login has its session and dropped at logout; the featured page reads its rows
 * again when it changes. A banner of the home content becomes its row with that status: the play
 * button while the player can play, else the local time of the next play.
 */
class IncentiveProviderImpl : BaseProvider(), IncentiveProvider {

    private var statusData: IncentiveBannerState? = null

    init {
        register()
    }

    override fun getIncentiveBannerStatusData(): IncentiveBannerState? = statusData

    override fun getIncentiveDisplayableItem(incentiveBanner: IncentiveBanner): IncentiveDisplayableItem {
        val status = statusData
        return IncentiveDisplayableItem(
            isPlayable = status?.canPlay == true,
            promoText = incentiveBanner.promoText ?: "",
            playAgainText = incentiveBanner.playAgainText,
            localPlayAgainTime = status?.nextPlayTime?.let(::localTime),
            playBtnText = incentiveBanner.playBtnText ?: "",
            logoImage = incentiveBanner.logoImage,
            gameToken = incentiveBanner.gameToken,
            nextPlayTime = status?.nextPlayTime,
            displayOrder = incentiveBanner.displayOrder,
            videoBackground = incentiveBanner.videoBackground,
            termsAndConditionsText = incentiveBanner.termsAndConditionsText,
            termsAndConditionsLinkUrl = incentiveBanner.termsAndConditionsLinkUrl,
            termsAndConditionsLinkText = incentiveBanner.termsAndConditionsLinkText
        )
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage<*>) {
        addToUIEventQueue(event)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = getUiEvent()
            when (event.uiEventType) {
                // A finished session request that left the player signed in.
                UIEventMessageType.AUTH_SESSION_REQUEST_FINISHED ->
                    if (AppDepComponent.componentDep.userConstantsInterface?.isUserAuthenticated() == true) requestStatus()
                UIEventMessageType.AUTH_LOGGED_OUT -> updateStatus(null)
                else -> {}
            }
            super.handleIncomingEvents(event)
        }
    }

    private fun requestStatus() {
        IncentiveStatusFeed.sendRequestMessage(IncentiveGameChecker.MERCENARY_X_GAME_TOKEN, object : CompletionReceiver() {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                if (ResultReceiverWithSuccess.SuccessResult.getByValue(resultCode) == ResultReceiverWithSuccess.SuccessResult.TRUE) {
                    updateStatus(resultData?.getParcelable(BaseFeed.DATA_OBJECT))
                }
            }
        })
    }

    private fun updateStatus(status: IncentiveBannerState?) {
        statusData = status
        FeaturedPageEvent(UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API)
    }

    override fun isShutdownRequired(): Boolean = true

    companion object {
        /**
         * The next play time comes as a UTC time ("2024-05-01T17:00:00Z"); the banner shows it in
         * the device's time zone ("17:00"). A time it can't read is shown as it came.
         */
        fun localTime(nextPlayTime: String): String {
            val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val date = runCatching { utc.parse(nextPlayTime) }.getOrNull() ?: return nextPlayTime
            return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        }
    }
}
