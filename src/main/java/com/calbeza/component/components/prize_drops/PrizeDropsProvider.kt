/*
 * Keeps the prize drops state for the UI and updates it from event bus messages. Each subscribed
 * onEventMessage handler only queues its event, and handleIncomingEvents later drains that queue
 * and routes each event by its uiEventType. Login, logout and reality-check results reset the
 * banner and request it again. Banner data updates the banner item, the view model and the
 * countdown, then notifies status listeners. Modal content builds the modal, opt-in and
 * available-prize data, and prize updates from setTeltaRaShovelerUpdateData refresh the amount and
 * notify shoveler listeners. The opt-out dialog and the games slider both read whichever banner
 * item is current, so they depend on banner data having arrived first.
 */
package com.calbeza.component.components.prize_drops

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.gameinfo.GameInfoEventSender
import com.calbeza.component.components.login.AuthenticationBaseProvider
import com.calbeza.component.components.prize_drops.views.TeltaRaActions
import com.calbeza.component.components.prize_drops.views.PrizeDropsViewModel
import com.calbeza.component.components.reality_check_dialog.RealityCheckEventDispatcher
import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.component.uiEvents.GenericUIEventDispatcher
import com.calbeza.component.uiEvents.SimpleUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import webviewevents.WebViewResultSender

import app.teltara.model.FeedDataBase
import app.teltara.model.TeltaRaOptInData
import app.teltara.model.TeltaRaShovelerResponse
import app.teltara.model.PrizeDropsBannerDisplayableItem
import app.teltara.model.PrizeDropsBannerStatus
import app.teltara.model.PrizeDropsCountDownData
import app.teltara.model.PrizeDropsModalContent
import app.teltara.model.PrizeDropsPrizeUpdateResponse
import events.PrizeDropsModalsContentEvent
import events.PrizeDropStatusEvent
import events.PrizeDropsEvent
import events.ScreenEventMessage
import events.UIEventSignal
import com.calbeza.component.uiEvents.UIEventMessage as EventMessage
import org.greenrobot.eventbus.Subscribe

class PrizeDropsProvider : BaseProvider(), TeltaRaListener {

    /**
     * Status listeners are kept in a hash set, so adding the same listener twice keeps one entry,
     * and notification order follows the set, not the order of attachment.
     */
    private val teltaRaUpdateListener = hashSetOf<TeltaRaStatusListener>()
    /**
     * Null until modal content arrives or is set through prizeDropsModalContentUiData; while it is
     * null, createOptOutConfirmationDialog shows nothing.
     */
    private var teltaRaModalContentUiData: PrizeDropsModalContent? = null
    /**
     * Copied from the opt-in part of the modal content each time modal content arrives, and can
     * also be replaced on its own through teltaRaOptInData.
     */
    private var teltaRaModalContentOptInData: TeltaRaOptInData? = null

    private val teltaRaShovelerUpdateListener = hashSetOf<TeltaRaShovelerListener>()
    /**
     * Gate for teltaRaRequest. While true, the next call sends one banner request. It is cleared
     * when a request goes out or when banner data arrives, so repeated calls send nothing more.
     */
    private var shouldGetTeltaRaData = true
    /**
     * Replaced as a whole on banner success and on each reset, but updateBannerGames and
     * setTeltaRaShovelerUpdateData change fields of the current instance in place.
     */
    private var teltaRaBannerDisplayableItem: PrizeDropsBannerDisplayableItem = PrizeDropsBannerDisplayableItem(false)
    /**
     * Starts as null and stays null until setTeltaRaShovelerUpdateData supplies prize data.
     */
    private val teltaRaUpdatePrizeDataUiObjectState: MutableState<TeltaRaShovelerResponse?> = mutableStateOf(null)
    /**
     * Reads and writes go through Compose state, so composables that read it recompose when new
     * prize data is set.
     */
    private var teltaRaUpdatePrizeDataUiObject: TeltaRaShovelerResponse?
        get() = teltaRaUpdatePrizeDataUiObjectState.value
        set(value) { teltaRaUpdatePrizeDataUiObjectState.value = value }
    val prizeDropsViewModel = PrizeDropsViewModel()
    /**
     * The same object is mutated in place and returned by countDownData, so a caller holding it
     * sees every later change.
     */
    private var countDownTimerData = PrizeDropsCountDownData()
    /**
     * Starts visible and is set visible again whenever modal content arrives.
     */
    private val widgetVisibilityState: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Registration runs during construction, so the provider receives events as soon as it exists.
     */
    init {
        register()
    }

    /**
     * Each onEventMessage overload only queues its event; all handling happens later, in
     * handleIncomingEvents.
     */
    @Subscribe
    fun onEventMessage(eventMessage: RealityCheckEventDispatcher<*>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(event: SimpleUIEvent) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(eventMessage: PrizeDropsModalsContentEvent<*>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventSignal<*>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: PrizeDropStatusEvent<*>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(event: PrizeDropsEvent<*>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(eventMessage: EventMessage<*>) {
        addToUIEventQueue(eventMessage)
    }

    /** GAMES_ALL_DATA_UPDATED: the games of the banner are looked up again. */
    @Subscribe
    fun onEventMessage(eventMessage: ScreenEventMessage) {
        addToUIEventQueue(eventMessage)
    }

    /**
     * Every attached status listener receives the same banner item instance.
     */
    private fun notifyTeltaRaListeners(p: PrizeDropsBannerDisplayableItem) {
        teltaRaUpdateListener.forEach {
            it.onTeltaRaStatusUpdated(p)
        }
    }

    private fun notifyTeltaRaShovelerListeners(c: TeltaRaShovelerResponse) {
        teltaRaShovelerUpdateListener.forEach {
            it.onTeltaRaShovelerUpdated(c)
        }
    }

    /**
     * Sends a web view result first, then a game info close event.
     */
    private fun onTermsAndConditionsClicked() {
        WebViewResultSender.invoke(WebViewResult.GAMECLOSE_DUE_TO_GAMEPLAYWEBVIEW_FRAGMENT_BACK_PRESSED)
        GameInfoEventSender.invoke(UIEventMessageType.GAME_INFO_GAME_CLOSE)
    }

    /**
     * The shoveler response for the view model takes its prize lists from the new modal content's
     * available prizes, and any missing link in that chain gives a null list. The opt-in data is
     * stored before PRIZE_DROPS_SHOW_OPT_IN is sent, so it is already in place when the signal
     * goes out.
     */
    private fun setPrizeDropsModalsContentData(x: FeedDataBase) {
        teltaRaModalContentUiData = PrizeDropsHelper.getPrizeDropsModalContentUiDataObject(x)

        prizeDropsViewModel.run {
            updatePrizesAvailableData(
                uiData = TeltaRaShovelerResponse(
                    teltaRaId = x.teltaRaId,
                    endDate = x.expiresIn,
                    freeSpinsList = teltaRaModalContentUiData?.infoModal?.prizesTab?.availablePrizes?.freeSpinsList,
                    goldenChipsList = teltaRaModalContentUiData?.infoModal?.prizesTab?.availablePrizes?.goldenChipsList,
                    cashList = teltaRaModalContentUiData?.infoModal?.prizesTab?.availablePrizes?.cashList,
                    totalPrizeRemaining = x.prizeNumber
                )
            )
        }
        teltaRaModalContentOptInData = teltaRaModalContentUiData?.teltaRaOptIn
        widgetVisibility = true
        UIEventSignal.invoke(UIEventMessageType.PRIZE_DROPS_SHOW_OPT_IN)
    }

    /**
     * Shows nothing unless the modal content has an opt-out part. The id comes from the current
     * banner item, converted with toInt, and falls back to 0 when the banner has no id.
     */
    private fun createOptOutConfirmationDialog() {
        teltaRaModalContentUiData?.teltaRaOptOut?.let {
            GenericUIEventDispatcher.invoke(
                eventMessage = UIEventMessageType.PRIZE_DROP_CONFIRMATION_OPT_OUT_SHOW,
                genericUIEventMessage = AuthenticationBaseProvider.createModel(
                    data = TeltaRaActions.getBundle(
                        title = it.title,
                        body = it.body,
                        teltaRaId = teltaRaBannerDisplayableItem.teltaRaId?.toInt() ?: 0,
                        yesText = it.yesText,
                        noText = it.noText,
                    ),
                    MODAL_TAG = TeltaRaActions.TAG
                )
            )
        }
    }

    /**
     * The gate is cleared first, so a teltaRaRequest made after data arrives sends nothing, even
     * if the gate was reopened in the meantime. Listeners are notified only after the new banner
     * item is in place.
     */
    private fun setPrizeDropsBannerData(d: PrizeDropsBannerStatus) {
        shouldGetTeltaRaData = false
        teltaRaBannerDisplayableItem = PrizeDropsHelper.getPrizeDropsBannerContentUiDataObject(d)
        PrizeDropStatusEvent.invoke(UIEventMessageType.PRIZE_DROP_SHOW_BANNER)
        UIEventSignal.invoke(UIEventMessageType.PRIZE_DROPS_ID_UPDATED)
        notifyTeltaRaListeners(teltaRaBannerDisplayableItem)
        prizeDropsViewModel.run {
            // A null expiry or prize count becomes 0 in the view model.
            updateEndsIn(endsIn = d.expiresIn?.toLong() ?: 0)
            updateAmountAvailable(availableAmount = d.prizes?.toInt() ?: 0)
        }
        // Only non-null values overwrite the countdown, so a missing text keeps the previous one.
        setCountDownData(
            d.expiresIn,
            d.hoursText,
            d.minutesText,
            d.secondsText
        )
    }

    /**
     * The trailing also is not a safe call, so it runs even when the dictionary provider is null.
     * In that case gamesSliderList becomes an empty list, and a null id list is looked up as
     * empty.
     */
    private fun updateBannerGames() {
        AppDepComponent.componentDep.gamesDictionaryProvider
            ?.getGameDictionaryListFromGameIds(teltaRaBannerDisplayableItem.availablePrizeGameIdList ?: listOf())
            .also {
                teltaRaBannerDisplayableItem.gamesSliderList = (it  ?: listOf())
            }
    }

    /**
     * Resets to an empty banner item before asking again, so readers see no content until a new
     * banner success arrives.
     */
    private fun triggerTeltaRaBannerRequest() {
        shouldGetTeltaRaData = true
        teltaRaBannerDisplayableItem = PrizeDropsBannerDisplayableItem(false)
        teltaRaRequest()
    }

    /**
     * At most one request is sent per reopening of the gate; only triggerTeltaRaBannerRequest
     * reopens it.
     */
    override fun teltaRaRequest() {
        if (shouldGetTeltaRaData) {
            AppDepComponent.componentDep.contentProviderInterface.teltaRaBannerRequest()
            shouldGetTeltaRaData = false
        }
    }

    override fun isShutdownRequired(): Boolean = true

    /**
     * Attaching the same listener again has no effect, because the listeners are kept in a set.
     */
    override fun onAttached(listener: TeltaRaStatusListener) {
        teltaRaUpdateListener.add(listener)
    }

    override fun onDetached(listener: TeltaRaStatusListener) {
        teltaRaUpdateListener.remove(listener)
    }

    fun onAttachedShovelerUpdateListener(listener: TeltaRaShovelerListener) {
        teltaRaShovelerUpdateListener.add(listener)
    }

    fun onDetachedShovelerUpdateListener(listener: TeltaRaShovelerListener) {
        teltaRaShovelerUpdateListener.remove(listener)
    }

    /**
     * Events are handled one at a time until the queue is empty. Every event, whether handled here
     * or not, is then passed on to the base class handler.
     */
    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            getUiEvent().also {
                when (it.uiEventType) {
                    UIEventMessageType.REALITY_CHECK_CONTINUE_API,
                    UIEventMessageType.REALITY_CHECK_CONTINUE_FAIL,
                    UIEventMessageType.AUTH_SESSION_REQUEST_FINISHED,
                    UIEventMessageType.AUTH_LOGGED_OUT -> triggerTeltaRaBannerRequest()

                    // Assumes this type always arrives as a PrizeDropStatusEvent; an event of any
                    // other class throws a ClassCastException.
                    UIEventMessageType.PRIZE_DROP_BANNER_SUCCESS -> {
                        setPrizeDropsBannerData((it as PrizeDropStatusEvent<*>).teltaRaStatus)
                    }

                    // Same assumption for PrizeDropsModalsContentEvent; any other class throws.
                    UIEventMessageType.PRIZE_DROP_MODAL_CONTENT_SUCCESS -> {
                        setPrizeDropsModalsContentData((it as PrizeDropsModalsContentEvent<*>).teltaRaModalsContent)
                    }

                    // Only hides the banner; the stored banner item, countdown and modal data are
                    // left as they were.
                    UIEventMessageType.PRIZE_DROP_BANNER_NO_CONTENT -> PrizeDropStatusEvent.invoke(UIEventMessageType.PRIZE_DROPS_HIDE_BANNER)
                    UIEventMessageType.GAMES_ALL_DATA_UPDATED -> updateBannerGames()
                    UIEventMessageType.PRIZE_DROP_GENERATE_OPT_OUT_CONFIRMATION -> createOptOutConfirmationDialog()
                    UIEventMessageType.PRIZE_DROPS_TERMS_AND_CONDITIONS_CLICKED -> onTermsAndConditionsClicked()
                    else -> Unit
                }
                super.handleIncomingEvents(it)
            }
        }
    }

    /**
     * Returns the instance current at the time of the call; a later reset or banner success
     * replaces it, so a reference kept from before does not see the new one.
     */
    val prizeDropsBannerDisplayableItem get() = teltaRaBannerDisplayableItem

    /**
     * Replacing the modal content here leaves the stored opt-in data unchanged.
     */
    var prizeDropsModalContentUiData: PrizeDropsModalContent?
        get() = teltaRaModalContentUiData
        set(data) {
            teltaRaModalContentUiData = data
        }

    val countDownData get() = countDownTimerData

    var teltaRaOptInData: TeltaRaOptInData?
        get() = teltaRaModalContentOptInData
        set(teltaRaModalContentOptInData) {
            this.teltaRaModalContentOptInData = teltaRaModalContentOptInData
        }

    /**
     * If the helper returns null, the Compose state becomes null and nothing else happens. The end
     * date is copied into the countdown even when it is zero. For example, an end date of 0 sends
     * PRIZE_DROPS_EXPIRED and skips the amount update and the listener calls. A null prize count
     * stays null on the banner item but becomes 0 in the view model.
     */
    fun setTeltaRaShovelerUpdateData(data: PrizeDropsPrizeUpdateResponse) {
        teltaRaUpdatePrizeDataUiObject = PrizeDropsHelper.getTeltaRaShovelerUpdateUiDataObject(data)
        teltaRaUpdatePrizeDataUiObject?.let {
            countDownTimerData.expiresIn = it.endDate
            // An end date of zero marks the prize drop as expired
            if (it.endDate?.toLong() == 0L) {
                UIEventSignal.invoke(UIEventMessageType.PRIZE_DROPS_EXPIRED)
            } else {
                teltaRaBannerDisplayableItem.amount = it.totalPrizeRemaining
                prizeDropsViewModel.run {
                    updateAmountAvailable(availableAmount = it.totalPrizeRemaining?.toInt() ?: 0)
                    updatePrizesAvailableData(uiData = it)
                }
                notifyTeltaRaShovelerListeners(it)
            }
        }
    }

    /**
     * Each argument overwrites its field only when it is non-null. For example,
     * setCountDownData(3600, null, "m", null) changes only expiresIn and minutesText, and keeps
     * the hour and second texts.
     */
    fun setCountDownData(l: Long?, s1: String?, s2: String?, s3: String?) {
        val countDownData = countDownTimerData
        if (l != null) {
            countDownData.expiresIn = l
        }
        if (s1 != null) {
            countDownData.hoursText = s1
        }
        if (s2 != null) {
            countDownData.minutesText = s2
        }
        if (s3 != null) {
            countDownData.secondsText = s3
        }
    }

    /**
     * Backed by Compose state, so a change recomposes the UI that reads it.
     */
    var widgetVisibility: Boolean
        get() = widgetVisibilityState.value
        set(z) {
            widgetVisibilityState.value = z
        }
}
