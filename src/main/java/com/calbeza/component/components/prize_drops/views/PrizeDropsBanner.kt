/*
 * Renders a prize drop banner with Jetpack Compose: a countdown, title and subtitle, the remaining
 * prize total over a shadow, a horizontal row of game tiles and optional terms.
 * TeltaRaBannerContainer reads the view model's prizesAvailableData as Compose state and passes
 * each value to TeltaRaBanner, so every emission recomposes the banner. TeltaRaBanner takes its
 * text from the displayable item, and the end date and prize total from the response. Each game
 * tile loads its image from the CDN base plus the game's image path, and sends a GAME_INFO_SHOW
 * event when tapped.
 */
package com.calbeza.component.components.prize_drops.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.components.gameinfo.GameInfoEventSender
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.components.prize_drops.views.customviews.BasicCountdownTimer
import com.calbeza.component.components.prize_drops.views.customviews.BoldGreenText
import com.calbeza.component.components.prize_drops.views.customviews.BoldWhiteText
import com.calbeza.component.components.prize_drops.views.customviews.TeltaRaTermsAndConditions
import com.calbeza.component.components.prize_drops.views.customviews.PrizesAvailable
import com.calbeza.component.components.prize_drops.views.customviews.RegularWhiteText
import com.calbeza.component.uiEvents.UIEventMessageType

import app.teltara.model.TeltaRaShovelerResponse
import teltara.TermsAndConditionsUiData as TeltaRaTermsAndConditionsData
import app.teltara.model.PrizeDropsBannerDisplayableItem

/**
 * Sample data for the IDE preview only; TeltaRaBanner shows the response's totalPrizeRemaining
 * (12345) and never reads the item's amount (10569).
 */
@Preview
@Composable
fun MiniBannerPreview() {
    // Four entries give the LazyRow four tiles to lay out in the preview.
    val games: MutableList<GameDictionary> = mutableListOf(
        GameDictionary(),
        GameDictionary(),
        GameDictionary(),
        GameDictionary()
    )
    val prizeDropsBannerDisplayableItem = PrizeDropsBannerDisplayableItem(
        endsInText = "Ends in: 45:44",
        teltaRaId = 6,
        title = "Prize Drop",
        subtitle = "Play now...",
        prizesTitle = "Prize Title",
        amount = 10569,
        gamesGridTitle = "Games Title",
        gamesSliderList = games,
        termsAndConditions = TeltaRaTermsAndConditionsData(
            text =  "Opt in required. Play eligible slot games to win. +\nEarn one additional Free Spin for every day further \u00A310 staked, +\nup to 100 Free Spins. Promo runs from 00:00 GMT until 23:59 GMT +\non 3rd, 10th, 17th and 24th  September 2024. Games restriction are T&C apply.",
            link = "",
            linkText = "T&C apply."
        )
    )
    // The item is passed explicitly, so the provider fallback inside TeltaRaBanner is not reached
    // here.
    TeltaRaBanner(
        bannerDisplayableItem = prizeDropsBannerDisplayableItem,
        prizeDropsPrizeAvailable = TeltaRaShovelerResponse(
            endDate = 1738076400000L,
            totalPrizeRemaining = 12345,
        ),
    )
}

/**
 * Connects the view model to the stateless TeltaRaBanner; the item stays optional so the banner
 * can fall back to the provider's item.
 */
@Composable
fun TeltaRaBannerContainer(
    bannerDisplayableItem: PrizeDropsBannerDisplayableItem? = null,
    prizeDropsViewModel: PrizeDropsViewModel,
) {
    // collectAsState is called without an initial value, which works only on a StateFlow, so the
    // flow's current value is drawn on the first frame. Reading .value below makes this scope
    // recompose on each new emission.
    val availableData = prizeDropsViewModel.prizesAvailableData.collectAsState()
    val prizesAvailableData = availableData.value
    TeltaRaBanner(
        bannerDisplayableItem = bannerDisplayableItem,
        prizeDropsPrizeAvailable = prizesAvailableData,
    )
}

/**
 * Holds no state of its own apart from the measured amount width; all content comes from the
 * resolved item and the response.
 */
@Composable
fun TeltaRaBanner(
    bannerDisplayableItem: PrizeDropsBannerDisplayableItem? = null,
    prizeDropsPrizeAvailable: TeltaRaShovelerResponse,
) {
    // Keyed on bannerDisplayableItem, remember resolves the item again whenever that argument
    // changes. A null argument falls back to the prize drop provider. If
    // both are null, nothing is drawn.
    val displayedBannerItem by remember(bannerDisplayableItem) {
        mutableStateOf(
            bannerDisplayableItem ?: AppDepComponent.componentDep.getTeltaRaProvider()?.prizeDropsBannerDisplayableItem
        )
    }
    // Measured width of the prize amount text; the shadow behind it is sized from it.
    var amountOfPrizesViewWidth by remember { mutableStateOf(0) }
    // "it" is the resolved item; each nullable text field falls back to an empty string, so
    // missing fields render as blank text instead of failing.
    displayedBannerItem?.let {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .heightIn(min = 0.dp, max = 1300.dp)
                .paint(
                    painter = painterResource(R.drawable.prize_drops_banner_background),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
                .padding(
                    top = dimensionResource(R.dimen.prize_drops_banner_top_padding),
                    bottom = 10.dp,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null end date is passed to the countdown as 0L; the timer decides how to show
            // that.
            val endDate = prizeDropsPrizeAvailable.endDate
            val endsInText = it.endsInText ?: ""
            val hoursText = it.hoursText ?: ""
            val minutesText = it.minutesText ?: ""
            BasicCountdownTimer(
                endDate = endDate ?: 0L,
                endsInText = endsInText,
                hoursText = hoursText,
                minutesText = minutesText,
                fontSize = dimensionResource(R.dimen.prize_drops_ends_in_size),
                lineHeight = 15.dp
            )
            BoldGreenText(
                text = it.title ?: "",
                fontSize = dimensionResource(R.dimen.prize_drops_title_size),
                lineHeight = 59.dp,
            )
            RegularWhiteText(
                modifier = Modifier
                    .fillMaxSize(),
                text = it.subtitle ?: "",
                fontSize = dimensionResource(R.dimen.prize_drops_sub_title_size),
                lineHeight = 15.dp,
            )
            // offset moves the drawing down 20dp without changing the measured size, so this
            // header overlaps the space below instead of pushing it down.
            PrizesAvailable(
                modifier = Modifier
                    .offset(y = 20.dp),
                text = it.prizesTitle ?: "",
                fontSize = dimensionResource(R.dimen.prize_drops_prize_header_size),
                lineHeight = 18.dp,
            )
            // paint comes before offset in the chain, so the circles image is drawn at the
            // column's unshifted bounds while its children are placed 20dp lower.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .paint(
                        painter = painterResource(R.drawable.prize_drops_circles),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Crop,
                    )
                    .offset(y = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // BottomCenter aligns the bottoms of the shadow and the amount text; the shadow is
                // emitted first, so the text draws on top of it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // amountOfPrizesViewWidth is 0 on the first composition, so the shadow starts
                    // at zero width and grows after the text reports its measured width.
                    AmountBottomShadow(
                        prizeWidth = amountOfPrizesViewWidth,
                        offset = -15,
                    )
                    // Writing the measured width to state recomposes the banner and resizes the
                    // shadow. mutableStateOf uses structural equality, so reporting the same width
                    // again does not set off another recomposition.
                    BoldWhiteText(
                        text = prizeDropsPrizeAvailable.totalPrizeRemaining.toString(),
                        modifier = Modifier
                            .fillMaxSize(),
                        maxTextWidth = dimensionResource(R.dimen.prize_drops_prize_size),
                        maxTextHeight = 86.dp,
                        minTextSize = 45.dp,
                        onTextMeasuredWidth = { width ->
                            amountOfPrizesViewWidth = width
                        }
                    )
                }
            }
            // Title for the game row below; an empty string is drawn when gamesGridTitle is null.
            RegularWhiteText(
                text = it.gamesGridTitle ?: "",
                fontSize = dimensionResource(R.dimen.prize_drops_games_header_size),
                lineHeight = 18.dp,
            )
            // LazyRow composes only the tiles that are visible; the 10dp content padding adds to
            // each tile's own 5dp side padding at both ends.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 10.dp),
            ) {
                // No key is given, so tiles are tracked by position; a null list gives an empty
                // row.
                items(it.gamesSliderList ?: emptyList()) { game ->
                    GamePodRow(game)
                }
            }
            // The local val lets the null check smart-cast, and the terms block is left out
            // entirely when it is null.
            val termsAndConditions = it.termsAndConditions
            if (termsAndConditions != null) {
                TeltaRaTermsAndConditions(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 5.dp, end = 5.dp),
                    termsAndConditions = termsAndConditions,
                    fontSize = 13.dp,
                )
            }
        }
    }
}

/**
 * A fixed 100dp square card with 25dp corners; the padding is applied before width and height, so
 * it sits outside the 100dp box.
 */
@Composable
fun GamePodRow(gameDictionary: GameDictionary) {
    Card(
        modifier = Modifier
            .padding(start = 5.dp, top = 15.dp, end = 5.dp, bottom = 10.dp)
            .width(100.dp)
            .height(100.dp),
        shape = RoundedCornerShape(25.dp),
    ) {
        // clickable is on the column that fills the card, so the whole tile responds to taps.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // If getGameInfoProvider() returns null, the safe call passes a null bundle to
                    // the event sender along with the event type.
                    GameInfoEventSender.invoke(
                        UIEventMessageType.GAME_INFO_SHOW,
                        AppDepComponent.componentDep.getGameInfoProvider()?.getBundle(gameDictionary)
                    )
                }
        ) {
            // The CDN base and image path are joined by plain concatenation with no separator
            // added, so one of them must supply the slash.
            val sgpUrl = AppDepComponent.componentDep.getClientConstantsInterface().getCdnUrl() + gameDictionary.sgpImagePath
            // The game name serves as the accessibility description, and the image fills the
            // column's height.
            AsyncImage(
                model = sgpUrl,
                contentDescription = gameDictionary.gameName,
                modifier = Modifier.fillMaxHeight(),
            )
        }
    }
}
