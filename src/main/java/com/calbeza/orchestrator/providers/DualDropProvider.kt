/*
 * Keeps the latest jackpot-club poll data received from a topic feed and serves its community and
 * weekly figures to the UI. Each payload reaching onDataReceived is parsed by Gson into a list of
 * messages. The last message's payload replaces the stored data, and then every registered
 * JackpotsChangedListener is told to refresh. Until data arrives, the phases read as Undefined,
 * the ticket counts as 0 and the other figures as null. Image and link helpers put the CDN or
 * web-product base URL from AppDepComponent in front of the given path.
 */
package com.calbeza.orchestrator.providers

import android.widget.ImageView
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.dualdrop_slider.JackpotClubPhase
import com.calbeza.component.interfaces.ImageProviderInterface
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dualdrop.DualDropProviderInterface
import dualdrop.JackpotClubPollData
import dualdrop.JackpotClubPollMessage

class DualDropProvider :
    TopicSubscriptionProvider("jackpotclubfeed_"),
    DualDropProviderInterface {

    /**
     * The TypeToken subclass keeps the generic element type at runtime, so Gson builds
     * JackpotClubPollMessage objects instead of raw maps.
     */
    class JackpotDataListTypeToken : TypeToken<ArrayList<JackpotClubPollMessage>>()

    private var jackpotClubPollData: JackpotClubPollData? = null

    init {
        register()
    }

    override fun isShutdownRequired(): Boolean = true

    private val jackpotsChangedListeners = HashSet<DualDropProviderInterface.JackpotsChangedListener>()

    /**
     * Both phases must be known. Before the first payload both are Undefined, so this stays false.
     */
    override val isValid: Boolean
        get() = communityPhase != JackpotClubPhase.Undefined &&
                weeklyPhase != JackpotClubPhase.Undefined

    /**
     * Returns null until a payload has been stored.
     */
    override fun isAbove1MillionPaidOut()=
        jackpotClubPollData?.a1mpo

    /**
     * Data is stored before listeners run, so they read the new values. If Gson returns null, as
     * it does for an empty payload, the old data stays but listeners are still notified.
     */
    override var onDataReceived: (topic: String, payload: String) -> Unit =
        { _, data ->
            val result = parseData(data)
            onParsedDataReceived(result)
            updateUI()
        }

    override fun addOnJackpotsChangedListener(listener: DualDropProviderInterface.JackpotsChangedListener) {
        // A HashSet ignores a listener that is already present, and notification order is not
        // defined.
        jackpotsChangedListeners.add(listener)
    }

    override val communityDrawDate: String?
        get() = jackpotClubPollData?.cdd

    override val communityJackpotAmount: Float?
        get() = jackpotClubPollData?.cja

    override val communityPhase: JackpotClubPhase
        get() = jackpotClubPollData?.cjcp ?: JackpotClubPhase.Undefined

    override val communityTickets: Int
        get() = jackpotClubPollData?.cta ?: 0

    /**
     * Falls back to an empty string when no currency formatter provider is set or it returns null.
     */
    override fun formatAmount(amount: Float?): String =
        AppDepComponent.componentDep.currencyFormatterProvider?.getFormattedAmount(amount) ?: ""

    private fun getCdnUrl(): String =
        AppDepComponent.componentDep.orchestratorInterface.clientConstantsProviderInterface.getCdnUrl()

    /**
     * The extension is joined to the base URL verbatim, with no separator added, and then
     * completed by getCompleteWebProductURL.
     */
    private fun getMoreDetailsLinkUrl(urlExtension: String): String {
        val url =
            AppDepComponent.componentDep.clientConstantsInterface.getBaseWebProductURL() + urlExtension
        return AppDepComponent.componentDep.clientConstantsInterface.getCompleteWebProductURL(url)
    }

    override fun launchMoreDetailsLink(path: String) {
        UIEventMessage_InAppBrowserUrl.invoke(getMoreDetailsLinkUrl(path))
    }

    override fun loadImage(
        image: String,
        intoView: ImageView,
        imageCallback: ImageProviderInterface.ImageCallback
    ) {
        // The image path is appended directly to the CDN URL, so any needed slash must come from
        // one side or the other.
        AppDepComponent
            .componentDep
            .imageProviderInterface
            .loadImage(
                getCdnUrl() + image,
                intoView,
                imageCallback,
            )
    }

    // The most recent message in the feed wins
    private fun onParsedDataReceived(result: ArrayList<JackpotClubPollMessage>?) {
        // An empty or null list leaves the previously stored data unchanged.
        result?.forEach {
            jackpotClubPollData = it.payload
        }
    }

    private fun parseData(data: String): ArrayList<JackpotClubPollMessage>? =
        GsonBuilder()
            .create()
            .fromJson(data, JackpotDataListTypeToken().type)

    override fun removeJackpotsChangedListener(listener: DualDropProviderInterface.JackpotsChangedListener) {
        jackpotsChangedListeners.remove(listener)
    }

    private fun updateUI() = jackpotsChangedListeners.forEach {
        it.onJackpotsUpdated()
    }

    override fun tagMoreDetailsLinkTapped() {
        AppDepComponent.componentDep.analyticsHandler.tagEvent(AnalyticsTags.Events.DUALDROP_JACKPOT_DETAILS_TAPPED.tag)
    }

    override fun totalAmountPaidOut(): Float? =
        jackpotClubPollData?.tapo

    override val weeklyDrawDate: String?
        get() = jackpotClubPollData?.wdd

    override val weeklyJackpotAmount: Float?
        get() = jackpotClubPollData?.wja

    override val weeklyPhase: JackpotClubPhase
        get() = jackpotClubPollData?.wjcp ?: JackpotClubPhase.Undefined

    override val weeklyTickets: Int
        get() = jackpotClubPollData?.wta ?: 0

    private companion object {
        @Deprecated("")
        const val JACKPOT_CLUB_FEED_TOPIC = "jackpotclubfeed_"
    }
}
