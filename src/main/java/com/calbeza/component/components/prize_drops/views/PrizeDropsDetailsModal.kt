/*
 * Draws the prize drops details popup: a rounded card with a background image, a close button, an
 * optional countdown, a title block and two switchable tabs for prizes and how-to-play.
 * PrizeDropsDetailsModalContent collects the view model's live prize data and hands it to
 * PrizeDropsDetailsModal. The modal fills any missing inputs from a passed or app-wide
 * PrizeDropsProvider before drawing. The selected tab index is remembered inside the modal: the
 * two Tab clicks write it, and both the indicator and the content branch read it. Each tab builds
 * its display list through PrizeDropsHelper and shows it in a scrollable list with a scrollbar.
 */
package com.calbeza.component.components.prize_drops.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.components.prize_drops.PrizeDropsHelper
import com.calbeza.component.components.prize_drops.PrizeDropsProvider
import com.calbeza.component.components.prize_drops.views.customviews.BasicCountdownTimer
import com.calbeza.component.components.prize_drops.views.customviews.BoldGreenText
import com.calbeza.component.components.prize_drops.views.customviews.BoldWhiteTextNumbers
import com.calbeza.component.components.prize_drops.views.customviews.MediumWhiteText
import com.calbeza.component.components.prize_drops.views.customviews.TeltaRaTermsAndConditions
import com.calbeza.component.components.prize_drops.views.customviews.RegularWhiteText
import com.calbeza.component.composables.NumberedListText
import com.calbeza.component.composables.VerticallyScrollableListWithScrollbar

import app.teltara.model.TeltaRaHowToPlayUiData
import app.teltara.model.TeltaRaInfoModalUiData
import app.teltara.model.TeltaRaShovelerResponse
import app.teltara.model.PrizeDropsAvailablePrizes
import app.teltara.model.PrizeDropsCountDownData
import app.teltara.model.PrizeDropsFreeSpin
import app.teltara.model.PrizeDropsGoldenChip
import app.teltara.model.TeltaRaPrizesTabUiData
import teltara.TermsAndConditionsUiData as PrizeDropsTermsAndConditions

import units.toSp

/**
 * Builds the whole popup. Each nullable input is taken from the explicit argument first and from
 * the provider second. Nothing at all is drawn when neither source yields info modal data, so
 * callers must supply one of them.
 */
@Composable
fun PrizeDropsDetailsModal(
    infoModalUiData: TeltaRaInfoModalUiData? = null,
    timerData: PrizeDropsCountDownData? = null,
    prizeDropsPrizeAvailable: TeltaRaShovelerResponse? = null,
    provider: PrizeDropsProvider? = null,
    onCloseBtnClick : () -> Unit = {},
    termsAndConditionsOnClick : (Int) -> Unit = {},
) {

    // An explicit provider wins; otherwise the app-level dependency component supplies one, which
    // may itself be null, hence the safe calls below.
    val prizeDropsProvider = provider ?: AppDepComponent.componentDep.teltaRaProvider

    // Starts on the prizes tab (0). Only the two Tab onClick handlers change it, so it always
    // stays 0 or 1, which keeps tabPositions[tabIndex] in range.
    var tabIndex by remember { mutableStateOf(0) }

    // remember has no keys, so the countdown source is resolved once on first composition; a
    // different timerData passed on a later recomposition is not picked up while this call stays
    // in the composition.
    val countDownData by remember {
        mutableStateOf(timerData ?: prizeDropsProvider?.countDownData)
    }

    // Resolved once, like the countdown data, from the explicit argument or else the provider's
    // modal content; if both are null the let below skips the entire UI.
    val infoModal by remember {
        mutableStateOf(infoModalUiData ?: prizeDropsProvider?.prizeDropsModalContentUiData?.infoModal)
    }

    // The whole card is drawn only inside this let, so a null infoModal yields an empty
    // composition rather than an empty card.
    infoModal?.let { infoData ->

        Surface(
            modifier =  Modifier
                .padding(horizontal = 15.dp, vertical = 10.dp)
                .heightIn(0.dp, 347.dp)
                .widthIn(306.dp, 347.dp)
                .wrapContentHeight(),
            shape = RoundedCornerShape(12.dp),
        ) {


            // The background image is cropped and anchored to the top centre, so on a taller card
            // the top of the image stays visible and the bottom is trimmed.
            Box(
                modifier = Modifier
                    .paint(
                        painterResource(R.drawable.prize_drops_banner_background),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop
                    ),
                contentAlignment = Alignment.Center
            ) {

                //Close Btn Icon
                Box(
                    modifier = Modifier
                        .size(45.dp)
                        .padding(top = 2.dp, end = 4.dp)
                        .align(Alignment.TopEnd),
                    contentAlignment = Alignment.Center
                ) {
                    // Tapping the cross only calls onCloseBtnClick; hiding the popup is left to
                    // the caller. The empty contentDescription gives screen readers no label for
                    // this control.
                    Icon(
                        painter = painterResource(R.drawable.cross_white),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable { onCloseBtnClick() },
                        tint = Color.White
                    )
                }


                // Stacks the timer, the titles and the tab area vertically, centred horizontally.
                Column(
                    modifier = Modifier.wrapContentHeight().padding(top = 10.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //Timer
                    countDownData?.let { countDownData ->
                        BasicCountdownTimer(
                            endDate = countDownData.expiresIn ?: 0L,
                            endsInText = infoData.endIn,
                            hoursText = countDownData.hoursText ?: "",
                            minutesText = countDownData.minutesText ?: ""
                        )
                    }


                    //Title Section
                    BoldGreenText(infoData.title, Modifier.padding(bottom = 2.dp), 26.dp, 34.dp)

                    // The subtitle sits directly under the title; the title's 2dp bottom padding
                    // is the only gap between them.
                    MediumWhiteText(text = infoData.subtitle)


                    //Tabs
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentWidth()
                            .offset(y = 5.dp)
                            .paint(
                                painterResource(R.drawable.prize_drops_banner_circles),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Fit
                            ),
                    ) {
                        // The indicator lambda receives the measured position of every tab and
                        // draws the custom bar under the selected one. The empty divider lambda
                        // removes the default line under the row.
                        ScrollableTabRow(
                            selectedTabIndex = tabIndex,
                            modifier = Modifier.fillMaxWidth(),
                            backgroundColor = Color.Transparent,
                            edgePadding = 83.2.dp,
                            indicator = { tabPositions ->
                                PrizeDropsDetailsTabIndicator(tabPositions[tabIndex], tabIndex)
                            },
                            divider = {},
                        ) {

                            // Selecting this tab sets tabIndex to 0, which shows
                            // PrizeDropsPrizesTab below.
                            Tab(
                                selected = tabIndex == 0,
                                onClick = { tabIndex = 0 },
                                modifier = Modifier
                                    .width(18.dp),
                                text = {
                                    RegularWhiteText(text = infoData.prizesTab.title, fontWeight = FontWeight.Bold)
                                }
                            )
                            // Selecting this tab sets tabIndex to 1, which shows
                            // PrizeDropsHowToPlayTab below.
                            Tab(
                                selected = tabIndex == 1,
                                onClick = { tabIndex = 1 },
                                modifier = Modifier
                                    .width(18.dp),
                                text = {
                                    RegularWhiteText(text = infoData.howToPlayTab.title, fontWeight = FontWeight.Bold)
                                }
                            )
                        }

                        //Tab Content
                        if (tabIndex == 1) {

                            // Shown while tabIndex is 1; the Modifier.align call is valid here
                            // because this runs inside a Column scope.
                            PrizeDropsHowToPlayTab(
                                Modifier.align(Alignment.CenterHorizontally),
                                infoData.howToPlayTab
                            )
                        } else if (tabIndex == 0) {

                            // Shown while tabIndex is 0. The live shoveler response and the terms
                            // callback are passed straight through, so the tab sees each new
                            // emission the wrapper receives.
                            PrizeDropsPrizesTab(
                                Modifier.align(Alignment.CenterHorizontally),
                                infoData.prizesTab, prizeDropsPrizeAvailable, termsAndConditionsOnClick
                            )

                        }
                    }
                }

            }
        }}



}

/**
 * Wraps the modal with view model wiring. It collects prizesAvailableData as Compose state, so
 * every new value recomposes the modal with fresh prize lists. The other arguments pass through
 * unchanged.
 */
@Composable
fun PrizeDropsDetailsModalContent(
    infoModalUiData : TeltaRaInfoModalUiData? = null,
    prizeDropsViewModel: PrizeDropsViewModel,
    timerData: PrizeDropsCountDownData? = null,
    provider: PrizeDropsProvider? = null,
    onCloseBtnClick : () -> Unit = {},
    termsAndConditionsOnClick : (Int) -> Unit = {},
){
    // Calling collectAsState without an initial value reads the flow's current value, so the first
    // frame already has data and later emissions trigger recomposition.
    val prizeDropsPrizeAvailable = prizeDropsViewModel.prizesAvailableData.collectAsState()

    // The positional arguments after the named provider argument sit in their declared order, so
    // onCloseBtnClick and termsAndConditionsOnClick reach the matching parameters.
    PrizeDropsDetailsModal(
        infoModalUiData,
        timerData,
        prizeDropsPrizeAvailable.value,
        provider = provider,
        onCloseBtnClick,
        termsAndConditionsOnClick
    )
}

/**
 * Preview that builds its own PrizeDropsProvider, so the info modal content comes from that
 * provider's prizeDropsModalContentUiData rather than from the prizeDropsDetails parameter.
 */
@Preview
@Composable
fun PrizeDropsDetailsModalPreview(prizeDropsDetails: TeltaRaInfoModalUiData){
    // Only the timer and provider are given; the infoModalUiData and prize response defaults stay
    // null.
    PrizeDropsDetailsModal(
        timerData = PrizeDropsCountDownData(6677772),
        provider = PrizeDropsProvider()
    )
}

/**
 * Draws the green selection bar under the current tab. tabIndicatorOffset places it at that tab's
 * x position and width.
 */
@Composable
fun PrizeDropsDetailsTabIndicator(currentTabPosition: TabPosition, tabIndex: Int) {


    // Used both as the bar's height and as its corner radius, so the ends are fully rounded.
    val arrowWeight = 4.dp

    // The horizontal inset differs per tab, so the bar lines up under each tab's differently sized
    // label. Because the background is applied after the padding, the coloured area is narrower
    // than the slot by twice this value: 62dp for the first tab and 40dp for the second.
    val startPadding = if (tabIndex == 0) 31.dp else 20.dp

    // Spacer is used because the bar has no content of its own, only a size and a background.
    Spacer(
        with(TabRowDefaults) { Modifier.tabIndicatorOffset(currentTabPosition) }
            .width(1.dp)
            .height(arrowWeight)
            .padding(horizontal = startPadding, vertical = 0.dp)
            .background(colorResource(R.color.Green28FFBB), RoundedCornerShape(arrowWeight))
    )
}

/**
 * Shows the how-to-play steps. PrizeDropsHelper expands the tab data into one flat item list,
 * which is shown in a fixed-height scrollable column.
 */
@Composable
fun PrizeDropsHowToPlayTab(
    modifier: Modifier,
    data: TeltaRaHowToPlayUiData
    ){

    // Rebuilt on every recomposition from data; nothing is cached here.
    val howToPlayItems = PrizeDropsHelper.getPrizeDetailsHowToPlayFullList(data)

    // The outer column is fixed at 250dp, so the list must scroll once its content is taller than
    // that.
    Column(
        modifier = modifier.height(250.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The three modifiers and the count are passed positionally to
        // VerticallyScrollableListWithScrollbar; their order must match that function's
        // parameters.
        VerticallyScrollableListWithScrollbar(
            Modifier.heightIn(260.dp, 316.dp),
            Modifier.height(239.dp).widthIn(max = 195.dp),
            Modifier.width(185.dp),
            175,
            howToPlayItems
        )
    }

}

/**
 * Preview with long repeated step text, so the scrollbar and scrolling behaviour can be seen.
 */
@Preview
@Composable
fun PrizeDropsHowToPlayTabPreview(){
    // Passes the same TeltaRaHowToPlayUiData shape the modal reads from infoData.howToPlayTab.
    PrizeDropsHowToPlayTab(
        modifier = Modifier.fillMaxSize(),
        data = TeltaRaHowToPlayUiData(
            title = "How to play",
            steps = listOf(
                "1 Open any eligible slot during the promotional period and select Opt In. Open any eligible slot during the promotional period and select Opt In." +
                        "Open any eligible slot during the promotional period and select Opt In." +
                        "Open any eligible slot during the promotional period and select Opt In." +
                        "Open any eligible slot during the promotional period and select Opt In.",
                "2 Make a stake of at least £0.50. Make a stake of at least £0.50. Make a stake of at least £0.50, Make a stake of at least £0.50. Make a stake of at least £0.50. Make a stake of at least £0.50,Make a stake of at least £0.50. Make a stake of at least £0.50. Make a stake of at least £0.50",
                "3 You could win a cash prize on any spin.You could win a cash prize on any spin. You could win a cash prize on any spin.You could win a cash prize on any spin. You could win a cash prize on any spin.You could win a cash prize on any spin. You could win a cash prize on any spin.You could win a cash prize on any spin.You could win a cash prize on any spin."
            ),
            bodyText = "There are 500 prizes to be won, with a top \n prize of £1,000.",
            termsConditionsTitle = "Significant Terms and Conditions",
            termsConditionsDetails = "Opt in required. Play eligible slot games to win. Earn one additional Free Spin for every day further £10 staked, up to 100 Free Spins. Promo runs from 00:00 GMT until 23:59 GMT on 3rd, 10th, 17th and 24th  September 2024. Games restriction are T&C apply."
        )
    )
}

/**
 * Builds the prize list shown under the prizes tab. It starts from admin-configured prize data,
 * swaps in live lists when a shoveler response is present, adds the title rows, and puts the terms
 * and conditions below.
 */
@Composable
fun PrizeDropsPrizesTab(
    modifier: Modifier,
    data: TeltaRaPrizesTabUiData,
    prizeDropsPrizeAvailable: TeltaRaShovelerResponse? = null,
    termsAndConditionsOnClick: (Int) -> Unit = {},
){


    //Available Prizes
    val prizeText = LocalContext.current.resources.getString(R.string.prize_drops_prizes)

    // The labels are read from Android resources on each composition and handed to the helper, so
    // the row titles follow the device locale.
    val freeSpinTitleText = LocalContext.current.resources.getString(R.string.prize_drops_free_spins)
    val goldenChipText = LocalContext.current.resources.getString(R.string.prize_drops_golden_chips)
    val availableText = LocalContext.current.resources.getString(R.string.prize_drops_available)


    //initial list content (from admin data)
    var availablePrizesItems = PrizeDropsHelper.getAvailablePrizesList(
        data.availablePrizes,
        freeSpinTitleText,
        goldenChipText
    )

    //if data from shoveler
    prizeDropsPrizeAvailable?.let {prizeDropsPrizeAvailable ->
        data.availablePrizes.apply {
            // Writes the live lists into the caller's data.availablePrizes object itself, not a
            // copy. The change persists after this call, and any other reader of the same object
            // sees the shoveler lists from then on.
            this.freeSpinsList = prizeDropsPrizeAvailable.freeSpinsList
            // The golden chip list is replaced in the same way, even when the response's list
            // differs in size from the admin list.
            this.goldenChipsList = prizeDropsPrizeAvailable.goldenChipsList
            // The cash list is overwritten as well, so all three categories come from the response
            // once one is present.
            this.cashList = prizeDropsPrizeAvailable.cashList
        }

        // Rebuilt after the overwrite, so the list built from the admin data above is discarded
        // whenever a response exists.
        availablePrizesItems = PrizeDropsHelper.getAvailablePrizesList(
            data.availablePrizes,
            freeSpinTitleText, goldenChipText)
    }


    // fillMaxSize lets the terms block below take up the space left over after the prize list.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Prefixes the prize rows with header text built from the prize and available labels.
        val availablePrizesFullList = PrizeDropsHelper.getPrizeDetailsFullListWithTitles(
            availablePrizesItems,
            prizeText,
            availableText
        )

        // The prize list's height is bounded between 220dp and 296dp inside a 240dp to 316dp outer
        // range, leaving room below for the terms text.
        VerticallyScrollableListWithScrollbar(
            Modifier.heightIn(240.dp, 316.dp),
            Modifier
                .padding(bottom = 10.dp)
                .heightIn(220.dp, 296.dp)
                .width(136.dp),
            Modifier.widthIn(min = 134.dp),
            124,
            availablePrizesFullList
        )


        // The terms block keeps its content at the bottom of its space. The Int passed to
        // termsAndConditionsOnClick comes from TeltaRaTermsAndConditions and is forwarded
        // unchanged.
        TeltaRaTermsAndConditions(
            termsAndConditions = data.termsAndConditions,
            modifier = Modifier
                .wrapContentHeight(Alignment.Bottom)
                .fillMaxSize()
                .padding(10.dp),
            fontSize = 11.dp,
            onTermsAndConditionsClicked = termsAndConditionsOnClick
        )
    }

}

/**
 * Preview with four free spin tiers and four golden chip tiers of sample admin data.
 */
@Preview
@Composable
fun PrizeDropsPrizesTabPreview(){

    // The terms text holds a {0} placeholder next to a separate linkText.
    val data = TeltaRaPrizesTabUiData(
        title = "Prizes",
        availableText = "How to play",
        availablePrizes = PrizeDropsAvailablePrizes(
            title = "Prize Drops,",
            value = "Prizes",
            freeSpinsList = listOf(
                PrizeDropsFreeSpin(
                    numberOfSpins = 111,
                    remainingQuantity = 12
                ),
                PrizeDropsFreeSpin(
                    numberOfSpins = 2222,
                    remainingQuantity = 13
                ),
                PrizeDropsFreeSpin(
                    numberOfSpins = 4444,
                    remainingQuantity = 14
                ),
                PrizeDropsFreeSpin(
                    numberOfSpins = 5555,
                    remainingQuantity = 15
                )
            ),
            goldenChipsList = listOf(
                PrizeDropsGoldenChip(
                    quantity = 3,
                    remainingQuantity = 1313
                ),
                PrizeDropsGoldenChip(
                    quantity = 5,
                    remainingQuantity = 123
                ),
                PrizeDropsGoldenChip(
                    quantity = 7,
                    remainingQuantity = 456
                ),

                    PrizeDropsGoldenChip(
                        quantity = 9,
                        remainingQuantity = 789
                    )
            )
        ),
        termsAndConditions = PrizeDropsTermsAndConditions(
            text = "Opt in required. Play eligible slot games to win. Earn one additional Free Spin for every day further £10 staked, up to 100 Free Spins. Promo runs from 00:00 GMT until 23:59 GMT on 3rd, 10th, 17th and 24th  September 2024. Games restriction are {0}",
            link = "/help",
            linkText = "T&C apply."
        )
    )

    // Because a non-null shoveler response is passed, this preview takes the override branch, and
    // the admin lists above are replaced by whatever lists that response holds.
    PrizeDropsPrizesTab(modifier = Modifier.fillMaxSize(),
        data = data,
        prizeDropsPrizeAvailable = TeltaRaShovelerResponse(
            endDate = 17520,
            teltaRaId = 12345
        ),
        termsAndConditionsOnClick = {}
    )

}

/**
 * Draws one how-to-play step: the step label as a large bold number, and the step text beside it
 * in a smaller regular weight.
 */
@Composable
fun PrizeDropsHowToPlayListItem(
    text: String,
    step: String) {


    // Both styles use the same black shadow with a 4f blur radius. The number is set at twice the
    // body text's size.
    NumberedListText(
        text = text,
        number = step,
        modifier = Modifier.wrapContentWidth().padding(top = 5.dp, bottom = 5.dp
        ),
        textStyle = TextStyle(
            shadow = Shadow(color = colorResource(R.color.Black00), blurRadius = 4f),
            fontSize = 10.dp.toSp(),
            fontWeight = FontWeight.Normal,
            lineHeight = 12.dp.toSp()
        ),
        numberStyle = TextStyle(
            shadow = Shadow(color = colorResource(R.color.Black00), blurRadius = 4f),
            fontSize = 20.dp.toSp(),
            fontWeight = FontWeight.Bold,
            lineHeight = 26.dp.toSp()
        ),
    )


}

/**
 * Draws a single line of bold white body text centred in a full-width column, with 5dp above and
 * below.
 */
@Composable
fun TeltaRaHowToPlayBodyItem(text: String) {

    // fillMaxSize is required for CenterHorizontally to centre the text across the whole available
    // width.
    Column(
        modifier = Modifier.fillMaxSize().padding(top = 5.dp, bottom = 5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // RegularWhiteText is given a bold weight here, matching the tab titles.
        RegularWhiteText(
            text = text,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Header row for the prize list. SpaceBetween pushes the title to the start edge and the value to
 * the end edge of the width set by the caller's modifier.
 */
@Composable
fun TeltaRaPrizeTitlesItem(
    modifier: Modifier,
    title: String,
    value: String) {





    // Without a width from the caller, the row wraps its content, and the two labels sit next to
    // each other with no gap.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        RegularWhiteText(
            text = title,
            fontWeight = FontWeight.Bold,
        )
        RegularWhiteText(
            text = value,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Preview of the header row with sample column labels.
 */
@Preview
@Composable
fun TeltaRaPrizeTitlesItemPreview(){
    TeltaRaPrizeTitlesItem(
        Modifier
            .heightIn(220.dp, 296.dp),
        "Prize", "Available")
}

/**
 * One prize row, laid out like the header row but drawn with BoldWhiteTextNumbers, so prize names
 * and remaining counts share the numeric style.
 */
@Composable
fun TeltaRaPrizeItem(
    modifier: Modifier,
    title: String,
    value: String) {

    // SpaceBetween splits the row, keeping the name and the count at opposite ends.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        BoldWhiteTextNumbers(
            title,
        )
        BoldWhiteTextNumbers(
            value,
        )
    }
}

/**
 * Preview of a single prize row with a sample name and count.
 */
@Preview
@Composable
fun TeltaRaPrizeItemPreview(){
    // The height bounds come from the preview only; the row itself sets no size.
    TeltaRaPrizeItem(Modifier
        .heightIn(220.dp, 296.dp), "50 Free Spins", "12345")
}
