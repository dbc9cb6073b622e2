/*
 * Binds the "claimed" free-spins offer card. The delegate inflates the claimed layout and wraps it
 * in ClaimedViewHolder, whose bind() fills its views from the dictionary returned by
 * getDictionary(). The eligible-games area depends on the number of games: with none the chevron
 * is hidden, with one it launches that game, and with several it expands and collapses the area.
 * The dictionary's isGamesAreaVisible flag records whether the area is open, and each bind
 * restores height, chevron direction and child focusability from it. Clicks leave the holder as
 * MyOffersTabEventSender messages, click-listener callbacks, funds popups or analytics events.
 */
package com.calbeza.component.components.members_menu.myoffers_tab.adapter_delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.members_menu.myoffers_tab.FundsInfoPopup
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabBundle
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabEventSender
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabOffer
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState
import com.calbeza.component.feeds.EligibleGame
import com.calbeza.component.interfaces.ImageProviderInterface
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.utilities.ExpandCollapseAnimator
import app.ui.binding.MyOffersTabClaimedBinding
import androidx.viewbinding.ViewBinding
import java.util.HashMap

class ClaimedFreeSpinsAdapterDelegate: FreeSpinsAdapterDelegate() {

    companion object
    {
        // Matches the four pod views collected in bind(). initImageViewPods() indexes
        // imageViewPods from 0 to 3, so that list must hold at least this many entries.
        const val ELIGIBLE_GAMEPODS_MAX = 4
        // Smallest game count for which initChevronButton() builds the animator, the chevron
        // listener and the chevron text.
        const val ELIGIBLE_GAMEPODS_MIN = 1
        // Falls back to an empty string when the class has no canonical name. It is passed as the
        // source tag for image loads.
        private val TAG = ClaimedFreeSpinsAdapterDelegate::class.java.canonicalName ?: ""
    }

    /**
     * Promotion state value this delegate reports, taken from the CLAIMED entry.
     */
    override val promotionState: Int = MyOffersTabPromotionState.CLAIMED.state

    override fun getFreeSpinsViewHolderInstance(binding: ViewBinding): FreeSpinsViewHolder2
    {
        // The cast assumes the binding was produced by injectLayout(). Any other binding type
        // throws ClassCastException.
        return ClaimedViewHolder(binding as MyOffersTabClaimedBinding)
    }

    override fun injectLayout(parent: ViewGroup): ViewBinding
    {
        val inflater = LayoutInflater.from(parent.context)
        // The parent supplies layout params, and false leaves attaching the view to the caller.
        return MyOffersTabClaimedBinding.inflate(inflater, parent, false)
    }

    inner class ClaimedViewHolder(override val binding: MyOffersTabClaimedBinding)
        : FreeSpinsViewHolder2(binding)
    {
        /**
         * Rebuilt on each bind() before initEligibleGamesArea() runs. While it is null,
         * initImageViewPods() skips every pod.
         */
        var imageViewPods: List<ImageView>? = null
        /**
         * Created only when there is at least one eligible game and null otherwise, so the chevron
         * handler reaches it through a safe call.
         */
        var expandableAreaAnimator: ExpandCollapseAnimator? = null

        override fun bind()
        {
            // The title and T&C link views are handed to the base holder before super.bind() runs.
            setTextViewTitle(binding.textViewTitle)
            setTextViewTCLink(binding.textViewTCLink)

            super.bind()

            val imagePod1 = binding.myOffersMenuGamesArea.eligibleGame1
            val imagePod2 = binding.myOffersMenuGamesArea.eligibleGame2
            val imagePod3 = binding.myOffersMenuGamesArea.eligibleGame3
            val imagePod4 = binding.myOffersMenuGamesArea.eligibleGame4
            // The list order matches eligibleGames indices, so pod n shows eligibleGames[n].
            imageViewPods = listOf(imagePod1, imagePod2, imagePod3, imagePod4)

            // description
            binding.textViewDesc.text = getDictionary().claimedDescription

            // bonuses area (free spins / my funds / bonus funds)
            initBonusesArea()

            // dial and wagering meta data
            binding.bonusDial.setPercentage(getDictionary().percentageCompleted.toInt())
            binding.textViewWageringProgress.text = getDictionary().wageringProgress

            // offer expiration text view
            binding.textViewOfferExpires.text = "${getDictionary().offerExpiresText} ${getDictionary().expiryDateTime}"

            // cancellation message
            initCancellationText()

            // cancel offer button
            binding.textViewCancelOffer.apply {
                text = getDictionary().cancelButtonText

                setOnClickListener {

                    // myOffersClickListener may be null, in which case only the analytics tag
                    // fires. Otherwise it receives the whole offer dictionary converted to a
                    // bundle.
                    myOffersClickListener?.onItemClicked(
                            MyOffersTabBundle.getMyOffersTabDictionaryAsBundle(getDictionary())
                    )

                    AppDepComponent.componentDep.analyticsHandler.tagEvent(
                            AnalyticsTags.Events.MY_OFFERS_CANCEL_TAPPED.tag
                    )
                }
            }

            // "view all" text view click
            binding.myOffersMenuGamesArea.textViewViewAll.setOnClickListener {

                // The view-all tap sends the dictionary's tcsLinkDestination as payload. When that
                // value is null, the tap does nothing.
                val destinationURL = getDictionary().tcsLinkDestination

                if (destinationURL != null)
                {
                    // The sender is constructed with the message type and payload and is not kept.
                    MyOffersTabEventSender(
                            UIEventMessageType.MYOFFERS_TAB_FREESPINS_ADAPTER_TEXTVIEW_ALLCLICKED,
                            payload = destinationURL as Any
                    )
                }
            }

            // chevron button, game pods and "view all" text view
            initEligibleGamesArea()
        }

        // region bonuses area
        private fun initBonusesArea()
        {
            // This is a safe cast. When the dictionary is not a MyOffersTabOffer, both formatted
            // fund amounts below fall back to empty strings.
            val offerDictionary = getDictionary() as? MyOffersTabOffer

            val bonusesAreaLayout = binding.myOffersTabBonus

            // free spins area
            bonusesAreaLayout.apply {
                textViewValueTitle.text = getDictionary().valueTitle
                textViewValueRemaining.text = getDictionary().valueRemaining.toString()

                // my funds
                myFundsTitle.text = getDictionary().myFundsTitle
                myFundsValue.text = offerDictionary?.ringfencedFundsAmountFormatted ?: ""

                // bonus funds
                bonusFundsTitle.text = getDictionary().bonusFundsTitle
                bonusFundsValue.text = offerDictionary?.bonusFundsAmountFormatted ?: ""

                // A null title hides the matching funds row.
                myFundsLayout.visibility = if (getDictionary().myFundsTitle == null) View.GONE else View.VISIBLE
                bonusFundsLayout.visibility = if (getDictionary().bonusFundsTitle == null) View.GONE else View.VISIBLE
                // The free-spins row shows only when valueTitle is set and neither funds title is,
                // so it never appears alongside a funds row.
                freeSpinsLayout.visibility = if (getDictionary().valueTitle == null || getDictionary().myFundsTitle != null || getDictionary().bonusFundsTitle != null) View.GONE else View.VISIBLE

                // set up click listeners to launch popup
                myFundsLayout.setOnClickListener {
                    val myOffersTabBonusXOffset = bonusesAreaLayout.myOffersTabBonus.x
                    val myFundsLayoutXOffset = myFundsLayout.x

                    // Each View.x is relative to its own parent, so the sum gives the info icon's
                    // horizontal position relative to the bonus container's parent. For example,
                    // 16 + 120 + 40 puts the popup at 176 px.
                    val popXOffset = myOffersTabBonusXOffset + myFundsLayoutXOffset + myFundsInfo.x

                    val myFundsInfoText = getDictionary().myFundsInfoText
                    // Without info text the tap does nothing. Otherwise a FundsInfoPopup anchored
                    // to the info icon is constructed and not kept.
                    if (myFundsInfoText != null)
                        FundsInfoPopup(
                                FundsInfoPopup.Params(
                                        anchorView = myFundsInfo,
                                        xOffset = popXOffset,
                                        content = myFundsInfoText
                                )
                        )
                }

                bonusFundsLayout.setOnClickListener {
                    val myOffersTabBonusXOffset = bonusesAreaLayout.myOffersTabBonus.x
                    val bonusFundsLayoutXOffset = bonusFundsLayout.x

                    // Uses the same offset sum as the my-funds row, built from the bonus-funds row
                    // and its info icon.
                    val popXOffset = myOffersTabBonusXOffset + bonusFundsLayoutXOffset + bonusFundsInfo.x

                    val bonusFundsInfoText = getDictionary().bonusFundsInfoText
                    if (bonusFundsInfoText != null)
                        FundsInfoPopup(
                                FundsInfoPopup.Params(
                                        anchorView = bonusFundsInfo,
                                        xOffset = popXOffset,
                                        content = bonusFundsInfoText
                                )
                        )
                }
            }
        }
        // endregion

        // region cancellation text view
        private fun initCancellationText()
        {
            val tv = binding.textViewCancellationText
            val mess = getDictionary().cancellationText

            // Null and empty text both hide the view, so a rebound holder does not keep an older
            // message.
            if (mess.isNullOrEmpty())
            {
                tv.visibility = View.GONE
            }
            else
            {
                tv.text = mess
                tv.visibility = View.VISIBLE
            }
        }
        // endregion

        // region chevron menu
        private fun initChevronButton()
        {
            val eligibleGames = getDictionary().eligibleGames
            val numEligibleGames = eligibleGames.size

            // With zero games this whole block is skipped: no animator or chevron listener is set,
            // and the chevron is hidden further down.
            if (numEligibleGames >= ELIGIBLE_GAMEPODS_MIN)
            {
                // games area expand / collapse animation
                expandableAreaAnimator = ExpandCollapseAnimator(
                        binding.myOffersMenuGamesArea.eligibleGamesArea,
                        binding.root
                ).apply {
                    // The duration comes from an integer resource and is converted to Long.
                    animationDuration = AppDepComponent.componentDep.resources.getInteger(R.integer.my_offers_eligible_games_expand_animation_ms).toLong()
                }

                // set up chevron click
                val chevronClick: () -> Unit
                val singleEligibleGame = numEligibleGames == 1
                // A single-game tap launches eligibleGames[0] directly by tagging the launch and
                // sending its token. A null token makes the tap do nothing.
                val singleEligibleGameClick: () -> Unit = {

                    // launch the one and only eligible game

                    // get token
                    val eligibleGameDictionary = getDictionary().eligibleGames[0]
                    val gameToken = eligibleGameDictionary.gameToken // get token from dictionary

                    if (gameToken != null)
                    {
                        tagGameLaunched(gameToken)

                        // push event via the event sender
                        MyOffersTabEventSender(
                                UIEventMessageType.MYOFFERS_TAB_FREESPINS_ADAPTER_CHEVRON_BUTTON_CLICKED,
                                payload = gameToken as Any
                        )
                    }
                }

                // The chevron stays unclickable until the completion callback of slideArea
                // re-enables it, so a second tap cannot start an overlapping animation. The flag
                // is flipped in the dictionary as soon as the slide starts. The next bind
                // therefore restores the new state, and the focusability update in the chevron
                // listener already sees it.
                val multipleEligibleGamesClick: () -> Unit = {

                    binding.chevronButton.isClickable = false

                    // toggle open and close
                    expandableAreaAnimator?.slideArea {
                        // Runs when the slide finishes.
                        binding.chevronButton.isClickable = true
                    }

                    // flip visibility state
                    getDictionary().isGamesAreaVisible = !getDictionary().isGamesAreaVisible

                }

                // Chosen once per bind: with exactly one game the chevron launches that game, and
                // with two or more it toggles the games area.
                chevronClick = if (singleEligibleGame)
                    singleEligibleGameClick
                else
                    multipleEligibleGamesClick

                binding.chevronButton.setOnClickListener {

                    chevronClick()

                    // Runs after chevronClick so that focusability follows the flag just flipped.
                    // In the single-game case the flag is unchanged.
                    initEligibleGamesAreaChildrenFocusability()
                }

                // set up chevron text
                binding.chevronButton.apply {
                    // One game gets playGameTitle and a hidden chevron icon. Several games get
                    // eligibleGamesTitle and a visible icon.
                    text = if (singleEligibleGame)
                    {
                        getDictionary().playGameTitle
                    }
                    else
                    {
                        getDictionary().eligibleGamesTitle
                    }

                    // set up chevron visibility
                    setChevronVisibility(
                            // chevron button behaviour changes based on number of eligible games
                            if (singleEligibleGame)
                                View.GONE
                            else
                                View.VISIBLE
                    )
                }
            }

            // set up chevron button visibility
            binding.chevronButton.visibility =
                if (numEligibleGames == 0) View.GONE
                else View.VISIBLE

            // restore games area visibility state
            restoreEligibleGamesAreaVisibilityState()
        }
        // endregion

        // region initialise eligible game images
        private fun initImageViewPods()
        {
            // For each of the four pod slots, an index below eligibleGames.size binds that game
            // and any other index hides the pod.
            for (eligibleGameIndex in 0 until ELIGIBLE_GAMEPODS_MAX)
            {
                if (getDictionary().eligibleGames.size > eligibleGameIndex)
                {
                    val imageView = imageViewPods?.get(eligibleGameIndex)
                    if (imageView != null)
                        initEligibleGamePod(imageView, getDictionary().eligibleGames[eligibleGameIndex])
                }
                else
                {
                    val imageView = imageViewPods?.get(eligibleGameIndex)
                    if (imageView != null)
                    {
                        // Odd game counts make spare pods INVISIBLE and even counts make them
                        // GONE. With 3 games, pod 4 keeps its space; with 2 games, pods 3 and 4
                        // collapse.
                        imageView.visibility =

                            // pods are invisible or gone depending on total number of eligible games
                            if (getDictionary().eligibleGames.size % 2 == 1)
                                View.INVISIBLE
                            else
                                View.GONE
                    }
                }
            }
        }
        // endregion

        // region initialise viewAll text button
        private fun initViewAll()
        {
            // view all text
            val viewAllTextView = binding.myOffersMenuGamesArea.textViewViewAll

            // A null viewAllTitle hides the link, while any non-null title, even an empty one,
            // shows it.
            if (getDictionary().viewAllTitle != null)
            {
                viewAllTextView.apply {
                    text =  getDictionary().viewAllTitle
                    visibility = View.VISIBLE
                }
            }
            else
            {
                viewAllTextView.visibility = View.GONE
            }
        }
        // endregion

        // region initialise eligible game pod
        private fun initEligibleGamePod(v: ImageView, eligibleGameDictionary: EligibleGame)
        {
            // load image
            val cdnURL = AppDepComponent.componentDep.clientConstantsInterface.cdnUrl + eligibleGameDictionary.eligibleImagePath
            // The image URL is the CDN base with the game's image path appended. It is loaded with
            // a corner radius taken from the myOffersEligibleGameBorderRadius dimension.
            AppDepComponent.componentDep.imageProviderInterface.loadImageWithRoundedCorners(
                    cdnURL,
                    R.drawable.pod_border,
                    v,
                    AppDepComponent.componentDep.resources.getDimensionPixelSize(R.dimen.myOffersEligibleGameBorderRadius),
                    ImageProviderInterface.sourceCallback(TAG)
            )
            // Set here because initImageViewPods() may have hidden this pod during an earlier bind
            // with fewer games.
            v.visibility = View.VISIBLE

            // set content description from the game's dictionary
            val gameDictionary = AppDepComponent.componentDep.gamesDictionaryProvider?.getGameDictionaryFromToken(eligibleGameDictionary.gameToken)
            // When no game dictionary is found for the token, the content description is left as
            // it was.
            if (gameDictionary != null)
                v.contentDescription = gameDictionary.gameName

            // on click eligible game token
            v.setOnClickListener {

                // get token
                val gameToken = eligibleGameDictionary.gameToken
                // The pod click sends the token with the eligible-gamepod message type. A null
                // token makes the tap do nothing.
                if (gameToken != null)
                {
                    // push event via the event sender
                    MyOffersTabEventSender(
                            UIEventMessageType.MYOFFERS_TAB_FREESPINS_ADAPTER_ELIGIBLE_GAMEPOD_CLICKED,
                            payload = gameToken
                    )
                }
            }
        }
        // endregion


        private fun initEligibleGamesAreaChildrenFocusability()
        {
            // Pods and the view-all link are focusable only while the games area is open, so focus
            // navigation does not reach collapsed children.
            val isGamesAreaVisible = getDictionary().isGamesAreaVisible

            binding.myOffersMenuGamesArea.apply {
                eligibleGame1.isFocusable = isGamesAreaVisible
                eligibleGame2.isFocusable = isGamesAreaVisible
                eligibleGame3.isFocusable = isGamesAreaVisible
                eligibleGame4.isFocusable = isGamesAreaVisible
                textViewViewAll.isFocusable = isGamesAreaVisible
            }
        }

        // region initialise chevron button state
        private fun restoreEligibleGamesAreaVisibilityState()
        {
            // set up games area layout height visibility
            binding.myOffersMenuGamesArea.eligibleGamesArea.apply {
                // Collapsed means height 0 and open means WRAP_CONTENT, so the area appears in its
                // stored state without animating.
                layoutParams.height = if (getDictionary().isGamesAreaVisible)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    0
            }

            // flip chevron button
            binding.chevronButton.setChevronDirection(!getDictionary().isGamesAreaVisible)
        }
        // endregion

        private fun initEligibleGamesArea()
        {
            // Chevron setup runs first and ends by restoring the stored open state. Pods and the
            // view-all link follow, and focusability is applied last from the same flag.
            initChevronButton()
            initImageViewPods()
            initViewAll()

            // items in games area are focusable based on the visibility state of the games area
            initEligibleGamesAreaChildrenFocusability()
        }

        private fun tagGameLaunched(token: String)
        {
            // Capacity 1, since the map carries only the game token.
            val eventTags = HashMap<String, String>(1)
            eventTags[AnalyticsTags.AttributeKeys.GAME_TOKEN.key] = token
            AppDepComponent.componentDep.analyticsHandler.tagEvent(AnalyticsTags.Events.MY_OFFERS_GAME_LAUNCHED.tag, eventTags)
        }
    }
}
