/*
 * Draws a fixed-height promotional banner from one NewPlayerOfferDisplayableItem: a cropped
 * background image behind a padded column split into a header area, a body area and a bottom area.
 * Two flags on the item pick the state. loginBtnVisible shows a login button with the plain header
 * text, while winVisibility without the login flag swaps in the win header, the remaining-spins
 * line and a next-to-go block that fades in. The terms text is drawn in every state.
 * NewPlayerOfferBannerContainer feeds the banner from a view model's uiState, and the previews
 * feed it sample data with one flag changed at a time.
 */
package com.calbeza.component.components.newplayeroffer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.calbeza.component.R
import com.calbeza.component.composables.TermsAndConditionsText
import units.toSp

/**
 * Every shown branch reads only newPlayerData, and the three callbacks default to no-ops so
 * previews can call it with the data alone. onAnimationFinished and onItemSelected go only to
 * NewPlayerOfferBody, and onLoginClicked goes only to the login button.
 */
@Composable
fun NewPlayerOfferBanner(
    newPlayerData: NewPlayerOfferDisplayableItem,
    onAnimationFinished: () -> Unit = {},
    onItemSelected: () -> Unit = {},
    onLoginClicked: () -> Unit = {},
) {
    // Height comes from a dimension resource, so the three weighted sections below share a fixed
    // space rather than sizing to their content.
    Box(
        modifier = Modifier
            .height(
                height = dimensionResource(
                    id = R.dimen.new_player_offer_banner_height,
                )
            )
            .fillMaxWidth()
    ) {
        // Sets the background image
        AsyncImage(
            model = newPlayerData.backgroundImage.orEmpty(),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // There is no top padding, so the header starts at the banner's top edge. The 15dp bottom
        // padding is taken out before the weights split the rest.
        Column(
            modifier = Modifier
                .padding(
                    start = 15.dp,
                    top = 0.dp,
                    end = 15.dp,
                    bottom = 15.dp,
                )
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Weights 1, 1 and 0.4 across the three child columns split the padded height; with
            // 240dp left, for example, they get 100dp, 100dp and 40dp.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Sets the logo, header text and remaining text
                NewPlayerOfferHeader(
                    modifier = Modifier.fillMaxWidth(),
                    newPlayerData = newPlayerData
                )

                // Sets the View Text Area visibility
                if (newPlayerData.winVisibility && !newPlayerData.loginBtnVisible) {
                    // This line is shown under the same condition as the next-to-go block, so the
                    // two appear together, but this one appears at once while the other fades in.
                    NewPlayerOfferRemainingText(
                        modifier = Modifier.fillMaxWidth(),
                        text = newPlayerData.remainingText.orEmpty(),
                        remainingValue = newPlayerData.freeSpinsRemaining.orEmpty()
                    )
                }
            }
            // The body is centred vertically in its weighted slot, and the animation and selection
            // callbacks pass through to it unchanged.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1F),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                NewPlayerOfferBody(
                    modifier = Modifier.fillMaxWidth(),
                    newPlayerData = newPlayerData,
                    onAnimationFinished = onAnimationFinished,
                    onItemSelected = onItemSelected
                )
            }
            // Without fillMaxWidth this column takes its content's width and is centred by the
            // parent's horizontal alignment. wrapContentHeight(Alignment.Bottom) places its
            // content at the bottom of the 0.4-weighted slot.
            Column(
                modifier = Modifier
                    .wrapContentHeight(Alignment.Bottom)
                    .weight(.4F),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                //Next to Go Area
                AnimatedVisibility(
                    visible = newPlayerData.winVisibility && !newPlayerData.loginBtnVisible,
                    enter = fadeIn(
                        animationSpec = tween(
                            durationMillis = 3000
                        )
                    ),
                ) {
                   // Null item fields become empty strings, so the child always gets non-null
                   // text. The 3000ms fade applies only on entering; leaving uses
                   // AnimatedVisibility's default exit.
                   NewPlayerOfferBottomNextToGo(
                       modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                       nextToGoText = newPlayerData.nextToGoText.orEmpty(),
                       nextToGoValue = newPlayerData.nextToGoValue.orEmpty(),
                       claimByValue = newPlayerData.claimByValue.orEmpty()
                   )
                }

                // Log in Area
                AnimatedVisibility(visible = newPlayerData.loginBtnVisible) {
                    // Only this flag gates the login button, so it shows even when winVisibility
                    // is also true, while the same flag hides the win-only areas.
                    NewPlayerOfferLoginButton(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(bottom = 10.dp),
                        loginText = newPlayerData.loginText.orEmpty(),
                        onLoginClicked = onLoginClicked
                    )
                }

                //T&C Area
                Column(modifier = Modifier.wrapContentHeight(Alignment.Bottom)) {
                    // The terms are drawn in every state, below whichever of the two animated
                    // areas is visible.
                    NewPlayerOfferBottom(displayableItem = newPlayerData)
                }
            }
        }
    }
}

/**
 * Substitutes remainingValue for each literal {0} in text; for example, "{0} free spins left" with
 * "2" becomes "2 free spins left". Text without the placeholder is shown unchanged.
 */
@Composable
fun NewPlayerOfferRemainingText(
    modifier: Modifier = Modifier,
    text: String,
    remainingValue: String
) {
    // The 28dp bottom padding separates this line from the body section below. The colour goes to
    // NewPlayerOfferText as a resource id, not as a resolved colour.
    NewPlayerOfferText(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 28.dp,
            ),
        text = text.replace(
            oldValue = "{0}",
            newValue = remainingValue,
        ),
        textSize = dimensionResource(id = R.dimen.new_player_offer_text_size),
        textLineHeight = dimensionResource(id = R.dimen.new_player_offer_text_line_height),
        fontWeight = FontWeight.Normal,
        color = R.color.Green28FFBB,
        maxLines = 3f
    )
}

/**
 * Draws the logo above one bold line of text whose source depends on the same two flags the banner
 * uses.
 */
@Composable
fun NewPlayerOfferHeader(
    modifier: Modifier = Modifier,
    newPlayerData: NewPlayerOfferDisplayableItem,
) {
    // The logo request uses an SVG decoder so vector logos can be drawn. It has a null content
    // description, so screen readers skip it.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Sets the logo
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .decoderFactory(SvgDecoder.Factory())
                    .data(newPlayerData.logoImage)
                    .build()
            ),
            contentDescription = null,
        )
        // Sets the header text
        val winComposition = newPlayerData.freeSpinsClaim.isNullOrEmpty().let { nullOrEmpty ->
            if (nullOrEmpty) {
                // With no claim value there is nothing to substitute, so the header is used as it
                // is, with any placeholder left in place.
                newPlayerData.winHeader
            } else {
                // Replaces every {0} with the claim; for example, "You have won {0} Free Spins
                // today" with "5" gives "You have won 5 Free Spins today". A null winHeader stays
                // null here and becomes empty below.
                newPlayerData.winHeader?.replace(
                    oldValue = "{0}",
                    newValue = newPlayerData.freeSpinsClaim.orEmpty()
                )
            }
        }
        // The plain headerText is shown when the login button is up or there is no win. The win
        // header therefore appears only when winVisibility is true and loginBtnVisible is false,
        // the same condition that shows the remaining-spins line.
        NewPlayerOfferText(
            text = if(newPlayerData.loginBtnVisible || !newPlayerData.winVisibility) {
                    newPlayerData.headerText.orEmpty()
            } else {
                winComposition.orEmpty()
            },
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            textSize = dimensionResource(id = R.dimen.new_player_offer_text_size),
            textLineHeight = dimensionResource(id = R.dimen.new_player_offer_text_line_height),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Wraps NewPlayerOfferNextToGo in a horizontally centred column and fixes its text size, line
 * height, weight, white colour and step value, so only the three strings come from the caller.
 */
@Composable
fun NewPlayerOfferBottomNextToGo(
    modifier: Modifier = Modifier,
    nextToGoText: String,
    nextToGoValue: String,
    claimByValue: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The caller's modifier sizes the outer column only; the inner call gets its own 10dp
        // bottom padding and wraps its content.
        NewPlayerOfferNextToGo(
            nextToGoText = nextToGoText,
            nextToGoValue = nextToGoValue,
            nextToSize = dimensionResource(id = R.dimen.new_player_offer_win_next_to_size),
            nextToLineHeight = dimensionResource(id = R.dimen.new_player_offer_win_next_to_line_height),
            fontWeight = FontWeight.Light,
            nextToGoTextColor = R.color.WhiteFF,
            secondsPerAnimationStep = 50f,
            modifier = Modifier.padding(bottom = 10.dp).wrapContentSize(),
            claimByValue = claimByValue,
        )
    }
}

/**
 * Null terms fields become empty strings, and the text is left aligned and capped at 15 lines.
 */
@Composable
fun NewPlayerOfferBottom(displayableItem: NewPlayerOfferDisplayableItem) {
    TermsAndConditionsText(
        termsAndConditions = displayableItem.termsAndConditionsText.orEmpty(),
        linkUrl = displayableItem.termsAndConditionsLinkUrl.orEmpty(),
        linkText = displayableItem.termsAndConditionsLinkText.orEmpty(),
        textMaxLines = 15,
        textAlign = TextAlign.Left,
        modifier = Modifier.wrapContentHeight(Alignment.Bottom)
    )
}

/**
 * Centres a single button in a column and wires onLoginClicked straight to the button's onClick.
 */
@Composable
fun NewPlayerOfferLoginButton(
    modifier: Modifier = Modifier,
    loginText: String,
    onLoginClicked: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Height is fixed at 34dp, while widthIn only sets an 87dp minimum, so a longer label
        // widens the button instead of being clipped horizontally.
        Button(
            onClick = onLoginClicked,
            modifier = Modifier
                .widthIn(min = 87.dp)
                .height(34.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.Green28FFBB)
            )
        ) {
            // Font size and line height both come from 12.dp.toSp(), so the line height equals the
            // font size.
            Text(
                text = loginText,
                color = colorResource(id = R.color.Grey33),
                fontSize = 12.dp.toSp(),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 12.dp.toSp()
            )
        }
    }
}

/**
 * Renders the banner with the sample data as built, without changing either flag.
 */
@Preview(showBackground = true)
@Composable
fun NewPlayerOfferBannerPreview() {
    val newPlayerData = getNewPlayerOfferDisplayableItem()
    NewPlayerOfferBanner(
        newPlayerData = newPlayerData
    )
}

@Preview(showBackground = true)
@Composable
fun NewPlayerOfferBannerLogInPreview() {
    // apply changes the sample before it is passed in, which requires loginBtnVisible to be
    // settable; the result shows the login state.
    val newPlayerData = getNewPlayerOfferDisplayableItem().apply {
        loginBtnVisible = true
    }
    NewPlayerOfferBanner(
        newPlayerData = newPlayerData
    )
}

@Preview(showBackground = true)
@Composable
fun NewPlayerOfferBannerWinPreview() {
    // Sets only winVisibility, and loginBtnVisible stays false from the sample, so the win header,
    // remaining line and next-to-go block are shown.
    val newPlayerData = getNewPlayerOfferDisplayableItem().apply {
        winVisibility = true
    }
    NewPlayerOfferBanner(
        newPlayerData = newPlayerData
    )
}

/**
 * Connects the view model to the banner by reading uiState and passing the item and the three
 * callbacks through unchanged.
 */
@Composable
fun NewPlayerOfferBannerContainer(
    newPlayerOfferViewModel: NewPlayerOfferViewModel,
    onAnimationFinished: () -> Unit,
    onItemSelected: () -> Unit = {},
    onLoginClicked: () -> Unit = {},
) {
    // collectAsState subscribes to uiState and recomposes on each new value, and .value takes the
    // current item, which may be null.
    val newPlayerOfferState = newPlayerOfferViewModel.uiState.collectAsState().value
    // While the state is null the container emits nothing, not even an empty box, until an item
    // arrives.
    newPlayerOfferState?.let { displayableItem ->
        NewPlayerOfferBanner(
            newPlayerData = displayableItem,
            onAnimationFinished = onAnimationFinished,
            onItemSelected = onItemSelected,
            onLoginClicked = onLoginClicked,
        )
    }
}

/**
 * Sample data used only by the previews above; being private, it is not reachable from other
 * files. loginBtnVisible starts false here, and each preview changes at most one flag.
 */
private fun getNewPlayerOfferDisplayableItem(): NewPlayerOfferDisplayableItem =
    NewPlayerOfferDisplayableItem(
        nextToGoProjectedRefreshDate = 0,
        backgroundImage = "https://cdn.example/CSP/GamesNativeApp/NewPlayerOfferBanner/Football/Football_1920x1080.png",
        logoImage = "https://cdn.example/CSP/GamesNativeApp/NewPlayerOfferBanner/FreeSpinsLogo.svg",
        headerText = "Pick a jar to release today's free spins.",
        winHeader = "You have won 5 Free Spins today",
        winHeaderNoGoLeft = "You have 2 remaining goes",
        freeSpinsClaim = "5",
        remainingText = "Free spins",
        claimLogo = "https://cdn.example/CSP/GamesNativeApp/NewPlayerOfferBanner/Football/Football.svg",
        expiredLogo = "https://cdn.example/CSP/GamesNativeApp/NewPlayerOfferBanner/Football/Football.svg",
        pickLogo = "https://cdn.example/CSP/GamesNativeApp/NewPlayerOfferBanner/Football/Football.svg",
        nextToGoText = "Next go from 14.04.24 12:20 GMT Claim all by 20.04.24 12:20 GMT",
        loginText = "Log in",
        termsAndConditionsLinkText = "T&C apply.",
        termsAndConditionsLinkUrl = "",
        termsAndConditionsText = "Deposit between \u00A310 and \u00A350 to claim. Wager 30x on eligible games. Bonus will be matched to qualifying deposit. {}",
        loginBtnVisible = false,
        animationFinished = false,
        itemSelected = false,
        maxDeposit = "50",
        freeSpinsRemaining = "2",
        nextToGoValue = "01.06.2024 09:34",
        claimByValue = "10.06.2024 09:34"
    )
