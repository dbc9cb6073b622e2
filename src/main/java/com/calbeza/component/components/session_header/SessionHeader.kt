/*
 * Builds the session header strip for a game screen. The elapsed-time text sits on the left and a
 * bordered group of regulatory buttons on the right, with an optional search bar underneath.
 * SessionHeaderContainer collects the view model's elapsed-time state and passes it, together with
 * the regulatory data and a style, into SessionHeader. SessionHeader lays out the row and hands
 * each regulatory element to SessionHeaderButton. A self-exclusion button is added first, but only
 * when both its data and its popover data are present. Each button loads its icon from the CDN
 * base URL plus the element's image path and sends taps to handleLink.
 */
package com.calbeza.component.components.session_header

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.calbeza.component.components.germany.SelfExclusionButton
import links.handleLink

@Composable
fun SessionHeader(
    elapsedTimeText: String?,
    regulatoryHeaderData: RegulatoryHeaderData?,
    cdnUrl: String,
    style: SessionHeaderStyle,
    onSelfExclusionLongPress: () -> Unit = {},
) {
    // Resolved once so the row and SelfExclusionButton, through headerHeight, size themselves
    // against the same header height.
    val sessionHeaderHeight = dimensionResource(style.height)
    Row (
        modifier = Modifier
            .height(sessionHeaderHeight)
            .fillMaxWidth()
            .background(colorResource(style.backgroundColor)),
        verticalAlignment = Alignment.CenterVertically
    ){
        // weight(1f) gives the text all width left over after the button group and the trailing
        // spacer, which pushes the buttons to the right edge. A null text renders as an empty
        // string, so the row keeps its layout.
        Text(
            text = elapsedTimeText ?: "",
            modifier = Modifier.weight(1f).padding(horizontal = 11.dp),
            color = colorResource(style.elapsedTimeTextColor),
            fontSize = style.elapsedTimeTextSize.value.sp
        )
        // This border frames the whole button group. Each SessionHeaderButton also draws its own
        // border inside it.
        Row (
            modifier = Modifier
                .border(
                    width = style.buttonsContainerBorderWidth,
                    color = colorResource(style.buttonsContainerBorderColor),
                    shape = RectangleShape
                ),
            verticalAlignment = Alignment.Top
        ) {
            val regulatoryHeaderSelfExclusionButton = regulatoryHeaderData?.regulatoryHeaderSelfExclusionButton
            val regulatoryHeaderPopoverButton = regulatoryHeaderData?.regulatoryHeaderPopoverButton
            // Both parts are required. If either is null, no self-exclusion button is drawn, but
            // the list buttons below still render.
            if (regulatoryHeaderSelfExclusionButton != null &&
                regulatoryHeaderPopoverButton != null
            ) {
                SelfExclusionButton(
                    selfExclusionButton = regulatoryHeaderSelfExclusionButton,
                    popoverButton = regulatoryHeaderPopoverButton,
                    cdnUrl = cdnUrl,
                    onLongPress = onSelfExclusionLongPress,
                    headerHeight = sessionHeaderHeight,
                )
            }
            // A null data object or a null list renders no buttons. Otherwise there is one button
            // per element, in list order, after any self-exclusion button.
            regulatoryHeaderData?.regulatoryHeaderList?.forEach { header ->
                SessionHeaderButton(
                    header = header,
                    style = style,
                    cdnUrl = cdnUrl
                )
            }
        }
        // Trailing 10dp gap keeps the button group off the right edge of the screen.
        Spacer(modifier = Modifier.width(10.dp))
    }
}

@Composable
fun SessionHeaderButton(
    header: RegulatoryHeaderElement,
    style: SessionHeaderStyle,
    cdnUrl: String
) {
    // Height comes from the style rather than the header height. Vertical padding is zero so the
    // icon's fillMaxHeight spans the full button height.
    Row (
        modifier = Modifier
            .height(dimensionResource(style.buttonsContainerHeight))
            .border(
                width = style.buttonsBorderWidth,
                color = colorResource(style.buttonsBorderColor),
                shape = RectangleShape
            )
            .padding(
                horizontal = style.buttonsContainerHorizontalPadding,
                vertical = 0.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shared by the icon and the label so both open the header's link.
        val clickModifier = Modifier
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    handleLink(header.link, header.type)
                })
        // The URL is built by plain concatenation with no separator added, so the base and the
        // image path must together form the full address. SvgDecoder lets SVG icons decode
        // alongside bitmap formats, and the crossfade lasts 100 ms.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data("$cdnUrl${header.image}")
                .crossfade(100)
                .decoderFactory(SvgDecoder.Factory())
                .build(),
            contentDescription = header.title
        ) {
            // The icon is drawn only after a successful load. While it is loading or after an
            // error, nothing is shown, so the button shows only its label and only the label is
            // clickable.
            if (painter.state is AsyncImagePainter.State.Success) {
                SubcomposeAsyncImageContent(
                    modifier = clickModifier
                        .fillMaxHeight()
                        .padding(style.buttonsPadding)
                )
            }
        }
        // Reuses clickModifier so tapping the label opens the same link as tapping the icon. A
        // null title shows as empty text.
        Text(
            modifier = clickModifier.padding(
                horizontal = style.buttonsTextHorizontalPadding,
                vertical = 0.dp,
            ),
            text = header.title ?: "",
            color = colorResource(style.buttonsTextColor),
            fontSize = LocalDensity.current.run {
                // Dp.toSp divides by the system font scale, so the label keeps its dp size when
                // the user enlarges text. For example, 13dp at font scale 1.3 becomes 10sp. The
                // elapsed-time text instead reuses the raw number as sp.
                style.buttonsTextSize.toSp()
            }
        )
    }
}

@Composable
fun SessionHeaderContainer(
    sessionHeaderViewModel: SessionHeaderViewModel,
    regulatoryHeaderData: RegulatoryHeaderData,
    cdnUrl: String,
    sessionHeaderStyle: SessionHeaderStyle,
    onPreviousSearchResultTap: () -> Unit = {},
    onNextSearchResultTap: () -> Unit = {},
    onTextChanged: (String) -> Unit = {},
    onSelfExclusionLongPress: () -> Unit = {},
) {
    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // collectAsState subscribes to the view model's elapsed-time state, so the header
        // recomposes with each new value.
        SessionHeader(
            elapsedTimeText = sessionHeaderViewModel.elapsedTime.collectAsState().value,
            regulatoryHeaderData = regulatoryHeaderData,
            cdnUrl = cdnUrl,
            style = sessionHeaderStyle,
            onSelfExclusionLongPress = onSelfExclusionLongPress,
        )
        // The search bar appears only when the style enables it. It receives both the current
        // value and the state itself from the view model.
        if (sessionHeaderStyle.showSearch) {
            InGameSearchBar(
                searchText = sessionHeaderViewModel.searchResults.collectAsState().value,
                searchResultsState = sessionHeaderViewModel.searchResults,
                onPreviousSearchResultTap = onPreviousSearchResultTap,
                onNextSearchResultTap = onNextSearchResultTap,
                onTextChanged = onTextChanged,
            )
        }
    }
}

@Preview
@Composable
private fun SessionHeaderRow() {
    // Sample with one list element and no self-exclusion data, so only the plain button renders.
    val regulatoryHeaderData = RegulatoryHeaderData(
        listOf(
            RegulatoryHeaderElement("Responsible Gambling")
        )
    )
    SessionHeader(
        elapsedTimeText = "Session 01:28:25",
        regulatoryHeaderData = regulatoryHeaderData,
        cdnUrl = "https://cdn.example/CSP/BingoNativeApp/GamePodImages",
        style = SessionHeaderStyle()
    )
}

@Preview
@Composable
private fun SessionHeaderSweden() {
    // Sample with three elements under the Sweden style, producing three bordered buttons side by
    // side.
    val regulatoryHeaderData = RegulatoryHeaderData(
        listOf(
            RegulatoryHeaderElement("Suspend"),
            RegulatoryHeaderElement("Limits"),
            RegulatoryHeaderElement("Assessment")
        )
    )
    SessionHeader(
        elapsedTimeText = "Session 01:28:25",
        regulatoryHeaderData = regulatoryHeaderData,
        cdnUrl = "https://cdn.example/CSP/BingoNativeApp/GamePodImages",
        style = SwedenSessionHeaderStyle()
    )
}

@Preview
@Composable
private fun SessionHeaderGermany() {
    // Sample that supplies both self-exclusion and popover data, so SessionHeader draws the
    // self-exclusion button ahead of the single list element.
    val regulatoryHeaderData = RegulatoryHeaderData(
        listOf(
            RegulatoryHeaderElement("18+ Icon")
        ),
        RegulatoryHeaderSelfExclusionButton(
            "Suspend My Account",
            "Keep hold to activate >"
        ),
        RegulatoryHeaderPopoverButton(
            "/RegulatoryHeader/ShieldWhite.png",
            20,
            20,
            "/RegulatoryHeader/ShieldIcon@3x.png"
        )
    )
    SessionHeader(
        elapsedTimeText = "Session 01:28:25",
        regulatoryHeaderData = regulatoryHeaderData,
        cdnUrl = "https://cdn-de.example/CSP/GamesNativeApp",
        style = GermanySessionHeaderStyle()
    )
}
