/*
 * Maps prize-drop server models into the UI data objects the prize-drops screens render, and holds
 * a few Compose helpers for those screens. The banner, modal and prize-update mappers each read
 * one response and fill in defaults for missing fields. The modal and update mappers share the
 * private converters for cash, free-spin and golden-chip prizes. The list builders flatten those
 * UI objects into mixed-type rows: titles, numbered steps or formatted prize labels, using
 * currency data from AppDepComponent. The last functions tie a lifecycle observer to a
 * composition, shrink text whose last line is ellipsized, and mount the widget into a ComposeView.
 */
package com.calbeza.component.components.prize_drops

import app.teltara.model.AvailablePrizesData
import app.teltara.model.Cash
import teltara.CashAmount
import app.teltara.model.FeedDataBase
import app.teltara.model.FreeSpin
import app.teltara.model.GoldenChip
import app.teltara.model.TeltaRaHowToPlayUiData
import app.teltara.model.TeltaRaInfoModalUiData
import app.teltara.model.TeltaRaOptInData
import app.teltara.model.TeltaRaOptOutData
import app.teltara.model.TeltaRaPrizesTabUiData
import app.teltara.model.TeltaRaShovelerResponse
import teltara.TeltaRaWidgetUiData
import app.teltara.model.TeltaRaWinData
import app.teltara.model.PrizeDropsAvailablePrizes
import app.teltara.model.PrizeDropsBannerDisplayableItem
import app.teltara.model.PrizeDropsBannerStatus
import app.teltara.model.PrizeDropsCashPrize
import app.teltara.model.PrizeDropsFreeSpin
import app.teltara.model.PrizeDropsGoldenChip
import app.teltara.model.PrizeDropsModalContent
import app.teltara.model.PrizeDropsPrizeUpdateResponse
import teltara.TermsAndConditionsUiData
import android.text.Html

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.prize_drops.views.PrizeDropsWidget
import com.calbeza.component.components.websocket.push_message.plugins.PushMessagePrize

object PrizeDropsHelper {

/**
 * Factor applied once per call to adjustLineEllipsized, so each shrink step takes off ten percent,
 * for example 20sp becomes 18sp.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9F

/**
 * Builds the banner item from one status response. itemVisible is always true here, and the other
 * fields are copied through unchanged apart from the game list and the terms.
 */
fun getPrizeDropsBannerContentUiDataObject(
    response: PrizeDropsBannerStatus,
): PrizeDropsBannerDisplayableItem {
    // The slider game ids are resolved through the games dictionary provider. A null id list is
    // passed as an empty list, and a missing provider or null result also gives an empty list, so
    // the banner never gets a null slider.
    val bannerGameList = AppDepComponent
        .componentDep.gamesDictionaryProvider
        ?.getGameDictionaryListFromGameIds(
            response.sliderGameList ?: emptyList(),
        ) ?: emptyList()

    // Terms stay null when the response has none, unlike the info modal's terms, which are always
    // created. Only linkText falls back to an empty string.
    val terms = response.termsAndConditions?.let {
        TermsAndConditionsUiData(
            it.text,
            it.link,
            it.linkText ?: "",
        )
    }

    return PrizeDropsBannerDisplayableItem(
        itemVisible = true,
        endsInText = response.endsInText,
        expiresIn = response.expiresIn,
        hoursText = response.hoursText,
        minutesText = response.minutesText,
        secondsText = response.secondsText,
        teltaRaId = response.teltaRaId,
        order = response.order,
        title = response.title,
        subtitle = response.subtitle,
        prizesTitle = response.prizesTitle,
        amount = response.prizes,
        gamesGridTitle = response.gamesGridTitle,
        gamesSliderList = bannerGameList,
        availablePrizeGameIdList = response.prizeAvailableGameList,
        termsAndConditions = terms,
    )
}

/**
 * Converts each optional section of the feed independently. A section that is null in the feed
 * stays null in the result, while missing strings inside a present section mostly become empty
 * strings. Scalar fields such as the timer parts and ids are copied as they are.
 */
fun getPrizeDropsModalContentUiDataObject(
    data: FeedDataBase,
): PrizeDropsModalContent {
    // Convert the opt-in response to TeltaRaOptInData
    val teltaRaOptIn = data.teltaRaOptIn?.let {
        TeltaRaOptInData(
            endIn = it.endIn ?: "",
            title = it.title ?: "",
            subtitle = it.subtitle ?: "",
            prizeMainTitle = it.snowflakeImage ?: "",
            prizeTitle = it.prizeTitle ?: "",
            prizeCount = data.prizeNumber.toString(),
            optInText = it.optInText ?: "",
            noText = it.noText ?: "",
            termsAndConditions = it.termsAndConditions?.let { terms ->
                TermsAndConditionsUiData(
                    text = terms.text,
                    link = terms.link,
                    linkText = terms.linkText ?: "",
                )
            },
        )
    }

    // Convert the opt-out response to TeltaRaOptOutData
    val teltaRaOptOut = data.teltaRaOptOut?.let {
        TeltaRaOptOutData(
            title = it.title,
            body = it.body,
            yesText = it.yesText,
            noText = it.noText,
        )
    }

    // Convert the win response to TeltaRaWinData
    val prizeDropsWinResponse = data.prizeDropsWinResponse?.let {
        TeltaRaWinData(
            title = it.title ?: "",
            mainHeader = it.mainHeader ?: "",
            subHeader = it.subHeader ?: "",
            winCashMessage = it.winCashMessage ?: "",
            winFreeSpinsMessage = it.winFreeSpinsMessage ?: "",
            winGoldenChipsMessage = it.winGoldenChipsMessage ?: "",
            okText = it.okText ?: "",
            termsDescription = it.description ?: "",
        )
    }

    // Convert the widget response to TeltaRaWidgetUiData
    val widget = data.widget?.let {
        TeltaRaWidgetUiData(
            endIn = it.endsInText ?: "",
            title = it.title ?: "",
            date = it.subtitle ?: "",
            prizeNumber = data.prizeNumber.toString(),
            moreInformation = it.moreInfoText ?: "",
            snowFlakeImage = it.snowflakeImage ?: "",
        )
    }

    // Convert the info modal response to TeltaRaInfoModalUiData
    val infoModal = data.infoModal?.let {
        // Unlike the other sections, prizesTab, howToPlayTab and availablePrizes are read without
        // null checks. Only the three prize lists and the terms fields get defaults.
        TeltaRaInfoModalUiData(
            endIn = it.endIn,
            title = it.title,
            subtitle = it.subtitle,
            prizesTab = TeltaRaPrizesTabUiData(
                title = it.prizesTab.title,
                availableText = it.prizesTab.availableText,
                availablePrizes = PrizeDropsAvailablePrizes(
                    title = it.prizesTab.availablePrizes.title,
                    value = it.prizesTab.availablePrizes.value,
                    freeSpinsList = getPrizeDataFreeSpinsListUiList(
                        it.prizesTab.availablePrizes.freeSpinsList ?: emptyList()
                    ),
                    goldenChipsList = getPrizeDataGoldenChipsListUiList(
                        it.prizesTab.availablePrizes.goldenChipsList ?: emptyList()
                    ),
                    cashList = getPrizeDataCashListUiList(
                        it.prizesTab.availablePrizes.cashList ?: emptyList()
                    ),
                ),
                termsAndConditions = TermsAndConditionsUiData(
                    text = it.prizesTab.termsAndConditions?.text ?: "",
                    link = it.prizesTab.termsAndConditions?.link ?: "",
                    linkText = it.prizesTab.termsAndConditions?.linkText ?: "",
                ),
            ),
            howToPlayTab = TeltaRaHowToPlayUiData(
                title = it.howToPlayTab.title,
                steps = it.howToPlayTab.steps,
                bodyText = it.howToPlayTab.bodyText,
                termsConditionsTitle = it.howToPlayTab.termsAndConditionsTitle,
                termsConditionsDetails = it.howToPlayTab.termsAndConditionsText,
            ),
        )
    }

    return PrizeDropsModalContent(
        hours = data.hours,
        minutes = data.minutes,
        seconds = data.seconds,
        prizeNumber = data.prizeNumber,
        teltaRaId = data.teltaRaId,
        expiresIn = data.expiresIn,
        sliderRegulatoryList = data.sliderRegulatoryList,
        prizeAvailableList = data.prizeAvailableList,
        teltaRaOptIn = teltaRaOptIn,
        teltaRaOptOut = teltaRaOptOut,
        prizeDropsWinResponse = prizeDropsWinResponse,
        widget = widget,
        infoModal = infoModal,
    )
}

/**
 * Maps a prize update, reusing the same list converters as the info modal so both produce
 * identical prize item types.
 */
fun getTeltaRaShovelerUpdateUiDataObject(
    data: PrizeDropsPrizeUpdateResponse,
): TeltaRaShovelerResponse {
    return TeltaRaShovelerResponse(
        teltaRaId = data.teltaRaId,
        endDate = (data.endDate ?: 0L) / 1000,
        freeSpinsList = getPrizeDataFreeSpinsListUiList(data.freeSpinsList ?: emptyList()),
        goldenChipsList = getPrizeDataGoldenChipsListUiList(data.goldenChipsList ?: emptyList()),
        cashList = getPrizeDataCashListUiList(data.cashList ?: emptyList()),
        totalPrizeRemaining = data.totalPrizeRemaining,
    )
}

/**
 * Produces one PrizeDropsCashPrize per input element, in input order. The index from
 * forEachIndexed is ignored.
 */
private fun getPrizeDataCashListUiList(
    cashList: List<Cash>,
): MutableList<PrizeDropsCashPrize> {
    val cashListData = mutableListOf<PrizeDropsCashPrize>()
    cashList.forEachIndexed { _, element ->
        // Convert the list of cash amount responses into a list of CashAmount
        val cashAmountList = element.cashAmount?.map {
            CashAmount(currencyCode = it.currencyCode, amount = it.amount)
        }?.toMutableList() ?: mutableListOf()

        cashListData.add(
            PrizeDropsCashPrize(
                promotionId = element.promotionId,
                cashAmount = cashAmountList, // Pass it as a list, not a single item
                remainingQuantity = element.remainingQuantity,
            ),
        )
    }
    return cashListData
}
/**
 * One-to-one, order-preserving copy of each free-spin entry into its UI type.
 */
private fun getPrizeDataFreeSpinsListUiList(
    freeSpinsList: List<FreeSpin>,
): MutableList<PrizeDropsFreeSpin> {
    val freeSpinsListData = mutableListOf<PrizeDropsFreeSpin>()
    freeSpinsList.forEachIndexed { _, element ->
        freeSpinsListData.add(
            PrizeDropsFreeSpin(
                promotionId = element.promotionId,
                numberOfSpins = element.numberOfSpins,
                remainingQuantity = element.remainingQuantity,
            ),
        )
    }
    return freeSpinsListData
}
/**
 * One-to-one, order-preserving copy of each golden-chip entry, including gbpValue, into its UI
 * type.
 */
private fun getPrizeDataGoldenChipsListUiList(
    goldenChipsList: List<GoldenChip>,
): MutableList<PrizeDropsGoldenChip> {
    val goldenChipsListData = mutableListOf<PrizeDropsGoldenChip>()
    goldenChipsList.forEachIndexed { _, element ->
        goldenChipsListData.add(
            PrizeDropsGoldenChip(
                promotionId = element.promotionId,
                quantity = element.quantity,
                gbpValue = element.gbpValue,
                remainingQuantity = element.remainingQuantity,
            ),
        )
    }
    return goldenChipsListData
}

/**
 * Returns a mixed list whose first row is always a PrizeDropsPrizeListTitle, followed by the prize
 * rows in their given order. Consumers must tell the rows apart by type. An empty prize list still
 * yields the single title row.
 */
fun getPrizeDetailsFullListWithTitles(
    availablePrizeList: List<AvailablePrizesData>,
    prizesString: String,
    availableString: String,
): List<Any> {
    val availablePrizeDetailsList = mutableListOf<Any>()
    val prizeListTitle = PrizeDropsPrizeListTitle(
        prizesString = prizesString,
        availableString = availableString,
    )
    availablePrizeDetailsList.add(index = 0, element = prizeListTitle)
    availablePrizeDetailsList.addAll(availablePrizeList)
    return availablePrizeDetailsList
}

/**
 * Flattens the how-to-play data into rows in a fixed order: numbered steps, the body, the terms
 * title string, then the terms text. With three steps the result has six entries, and the steps
 * are numbered 1, 2 and 3.
 */
fun getPrizeDetailsHowToPlayFullList(
    data: TeltaRaHowToPlayUiData,
): List<Any> {
    val howToPlayDetailsList = mutableListOf<Any>()
    // Numbering starts at 1 and increases once per step, following the order of steps.
    var index = 1
    data.steps.forEach {
        howToPlayDetailsList.add(
            PrizeDropsHowToPlayStep(step = it, number = index),
        )
        index += 1
    }
    howToPlayDetailsList.add(
        PrizeDropsHowToPlayBody(text = data.bodyText),
    )
    howToPlayDetailsList.add(data.termsConditionsTitle)
    // The terms details are parsed as HTML in compact mode and reduced to plain text, so tags are
    // dropped and only their text content is kept.
    howToPlayDetailsList.add(
        Html.fromHtml(
            data.termsConditionsDetails,
            Html.FROM_HTML_MODE_COMPACT,
        ).toString(),
    )

    return howToPlayDetailsList
}

/**
 * Picks a single label for a pushed prize, checking in order: free spins, golden chips, then cash.
 * A prize with spins > 0 is labelled with its spins even if other fields are set. For example, 10
 * spins with freeSpinsString "Free Spins" gives "10 Free Spins". A null prize, or one matching
 * none of the cases, gives an empty string.
 */
fun getPrizeString(
    prize: PushMessagePrize?,
    freeSpinsString: String,
    goldenChipsString: String,
): String {
    val currencySymbol = AppDepComponent.componentDep.orchestratorInterface.userDataProvider?.currencySymbol
    var prizeString = ""
    prize?.let {
        prizeString = when {
            (it.numberOfSpins != null && it.numberOfSpins > 0) -> {
                "${it.numberOfSpins} $freeSpinsString"
            }

            (it.gcQuantity != null && it.gcQuantity > 0) -> {
                "${it.gcQuantity} $goldenChipsString"
            }

            (!it.amount.isNullOrEmpty() && !it.currencyCode.isNullOrEmpty()) -> {
                "$currencySymbol${prize.amount}"
            }

            else -> {
                ""
            }
        }
    }
    return prizeString
}

/**
 * Builds display rows in the order cash, free spins, golden chips. Each row's value is the
 * remaining quantity as text. Null lists are skipped.
 */
fun getAvailablePrizesList(
    availablePrizeData: PrizeDropsAvailablePrizes,
    freeSpinsString: String,
    goldenChipsString: String,
): List<AvailablePrizesData> {
    val availablePrizesList = mutableListOf<AvailablePrizesData>()
    availablePrizeData.cashList?.forEach { card ->
        val currencyCode = AppDepComponent.componentDep.clientConstantsInterface.currencyCode
        val currencySymbol = AppDepComponent.componentDep.orchestratorInterface.userDataProvider?.currencySymbol
        card.cashAmount?.forEach { cash ->
            if (currencyCode == cash.currencyCode) {
                availablePrizesList.add(
                    AvailablePrizesData(
                        title = "$currencySymbol${cash.amount}",
                        value = card.remainingQuantity.toString(),
                    ),
                )
            }
        }
    }

    availablePrizeData.freeSpinsList?.forEach { card ->
        availablePrizesList.add(
            AvailablePrizesData(
                title = "${card.numberOfSpins} $freeSpinsString",
                value = card.remainingQuantity.toString(),
            ),
        )
    }
    availablePrizeData.goldenChipsList?.forEach { card ->
        availablePrizesList.add(
            AvailablePrizesData(
                title = "${card.quantity} $goldenChipsString",
                value = card.remainingQuantity.toString(),
            ),
        )
    }

    return availablePrizesList
}

/**
 * Forwards lifecycle events of lifeCycleOwner to onEvent while this composable stays in the
 * composition. Because only lifeCycleOwner keys the effect, the onEvent captured when the effect
 * starts keeps being used even if a later recomposition passes a different lambda for the same
 * owner.
 */
@Composable
fun ComposableLifecycle(
    lifeCycleOwner: LifecycleOwner,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // If `lifeCycleOwner` changes, dispose and reset the effect
    DisposableEffect(lifeCycleOwner) {
        // Create an observer that forwards lifecycle events to the callback
        val observer = LifecycleEventObserver { owner, event ->
            onEvent(owner, event)
        }

        // Add the observer to the lifecycle
        lifeCycleOwner.lifecycle.addObserver(observer)

        // When the effect leaves the Composition, or the lifecycle changes, remove the observer
        onDispose {
            // Without this removal the observer would keep receiving events, and keep onEvent
            // referenced, after the composable leaves the composition.
            lifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

// Shrinks the font size when the last line of the laid-out text is ellipsized
fun TextLayoutResult.adjustLineEllipsized(fontSize: TextUnit): TextUnit {
    // Only the last line is checked, and the size is reduced by at most one step per call. For
    // example, 16sp becomes 14.4sp, and the size is returned unchanged when nothing is ellipsized.
    var adjustedFontSize = fontSize
    if (isLineEllipsized(lineCount - 1)) {
        adjustedFontSize = fontSize * TEXT_SCALE_REDUCTION_INTERVAL
    }
    return adjustedFontSize
}

/**
 * Mounts PrizeDropsWidget into the given ComposeView and returns the result of setContent. Calling
 * it again on the same view replaces the content.
 */
fun displayPrizeDropsWidget(composeView: ComposeView, onClickListener: () -> Unit) = composeView.run {
    // Disposes the composition when the view tree's lifecycle is destroyed rather than when the
    // view detaches from its window. The widget therefore survives detach and reattach, for
    // example in recycled or transitioning layouts.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
        PrizeDropsWidget(onClick = onClickListener)
    }
}
}
