/*
 * Builds and shows a popup of game details just below a game pod's info button, picking a
 * redesigned layout or an older one by a feature flag. showPopup closes any earlier popup and
 * inflates the chosen binding. It places the pointer arrow, then fills the content with
 * initMetaData and initFeatures for the older layout or setupGameInfoPopupUI for the redesign.
 * Both layouts then get the play-button and help-link listeners. The only state kept is infoPopup,
 * the most recent window, which dismiss and the play button close. The window is shown only when
 * the binding is a game pod or search game pod binding, because only those give an anchor.
 */
package app.gameinfo

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.calbeza.component.AppDepComponent
import com.calbeza.component.DimenIds
import com.calbeza.component.StringIds
import com.calbeza.component.ViewIds
import com.calbeza.component.analytics.AnalyticsTags.AttributeKeys
import com.calbeza.component.analytics.AnalyticsTags.Events
import com.calbeza.component.components.gameinfo.VolatilityValue
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl
import com.calbeza.component.utilities.AccessibilityUtils

import app.ui.binding.CasinoGameInfoPopupBinding
import app.ui.binding.CasinoGamepodBinding
import app.ui.binding.CasinoGamePopupInfoBinding
import app.ui.binding.CasinoSearchGamepodBinding
import app.ui.binding.FeatureContainerBinding
import app.ui.binding.GameFeatureBinding
import app.ui.binding.GameInfoImagePodBinding
import app.ui.binding.GameInfoPlayButtonBinding
import app.ui.binding.GameInfoPopupBinding
import app.ui.binding.GameInfoTextPodBinding


import androidx.core.widget.PopupWindowCompat
import androidx.viewbinding.ViewBinding

/**
 * The lifecycle hooks do nothing and isShutdownRequired returns false, so all work happens in
 * showPopup and dismiss, which callers invoke directly.
 */
class GameInfoPopupProvider : BaseProvider() {

    /**
     * Replaced on each showPopup and never set back to null, so dismiss always acts on the last
     * window created.
     */
    private var infoPopup: PopupWindow? = null

    override fun reInitialise() {}

    override fun handleIncomingEvents() {}

    override fun shutdownProcess() {}

    override fun shutdown() {}

    override fun isShutdownRequired(): Boolean {
        return false
    }

    /**
     * Read again on each call, so showPopup consults the flag twice: once for the layout and once
     * for the vertical offset.
     */
    private fun isAppRedesignPopupEnabled(): Boolean {
        return AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.AppRedesignGameInfoPopup)
    }

    fun showPopup(binding: ViewBinding, gameDictionary: GameDictionary) {
        // Closing the previous window first keeps at most one popup from this provider on screen
        // before infoPopup is overwritten.
        dismiss()

        // Any other binding gives a null anchor, so anchorLocation stays 0,0 and the window is
        // never shown. The listeners are still attached and the viewed event is still logged.
        val anchor = when (binding) {
            is CasinoGamepodBinding -> binding.gamePodInfoButton
            is CasinoSearchGamepodBinding -> binding.gamePodInfoButton
            else -> null
        }

        val inflater = LayoutInflater.from(AppDepComponent.componentDep.appContext)

        // The two bindings share view ids such as popupAnchor, buttonPlay and popupLinkTextView,
        // so the lookups by ViewIds below work on either layout.
        val infoViewBinding: ViewBinding = if (isAppRedesignPopupEnabled()) {
            GameInfoPopupBinding.inflate(inflater)
        } else {
            CasinoGameInfoPopupBinding.inflate(inflater)
        }

        val width = AppDepComponent.componentDep.resources.getDimensionPixelSize(DimenIds.casino_gameinfo_popup_width)

        val arrowView = infoViewBinding.root.findViewById<ImageView>(ViewIds.popupAnchor)
        val anchorLocation = IntArray(2)
        // getLocationOnScreen writes the x and y in screen pixels into the array; only the x at
        // index 0 is used below.
        anchor?.getLocationOnScreen(anchorLocation)

        val centerOffset = AppDepComponent.componentDep.resources.getDimensionPixelOffset(DimenIds.casino_gameinfo_popup_button_center_offset)
        val minimumSize = AppDepComponent.componentDep.resources.getDimensionPixelOffset(DimenIds.casino_gameinfo_popup_arrow_offset)
        // The arrow points at the info button's centre, but never further left than the arrow offset
        val arrowXPosition = if (minimumSize > anchorLocation[0] + centerOffset) minimumSize else anchorLocation[0] + centerOffset
        // For example, an anchor x of 20 with a centre offset of 16 and an arrow offset of 48
        // gives 48, while an anchor x of 300 gives 316.
        arrowView.x = arrowXPosition.toFloat()

        val popupWindow = PopupWindow()
        infoPopup = popupWindow
        popupWindow.width = width
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = infoViewBinding.root
        // With clipping off, the window may extend past the screen edges instead of being pushed
        // back inside them.
        popupWindow.isClippingEnabled = false

        // Focusability is set before the window is shown, because PopupWindow applies a focusable
        // change to a showing window only on the next show or update.
        setupPopupForAccessibility(popupWindow, binding)

        // Unchecks the info button on any dismissal, whether from dismiss(), the play button or a
        // tap outside. For other bindings the listener returns early and does nothing.
        popupWindow.setOnDismissListener {
            when (binding) {
                is CasinoGamepodBinding -> binding.gamePodInfoButton
                is CasinoSearchGamepodBinding -> binding.gamePodInfoButton
                else -> return@setOnDismissListener
            }.isChecked = false
        }

        // Each layout has its own fill path: the older one places items around flows already in
        // its layout, and the redesign builds pods into viewsContainerFlow.
        if (infoViewBinding is CasinoGameInfoPopupBinding) {
            initMetaData(infoViewBinding, gameDictionary, inflater)
            initFeatures(infoViewBinding, gameDictionary, inflater)
        } else if (infoViewBinding is GameInfoPopupBinding) {
            setupGameInfoPopupUI(gameDictionary, infoViewBinding, inflater)
        }

        // This runs after the layout-specific setup, so any views added there are already in the
        // tree when the button is looked up by id.
        setPlayButtonCallback(infoViewBinding, gameDictionary)

        infoViewBinding.root.findViewById<TextView>(ViewIds.popupLinkTextView).setOnClickListener {
            AppDepComponent.componentDep.analyticsHandler.tagEvent(Events.RTP_LINK_TAPPED.tag)
            // The language of the culture name (the part before its '-') becomes part of the
            // help path.
            val languageTag = AppDepComponent.componentDep.clientConstantsInterface.getLanguageCultureName().substringBefore('-')
            // For example, a culture name "en-GB" gives the base help URL followed by "en" and
            // then RTP_LINK, which getCompleteHelpURL then turns into the final URL.
            val url = AppDepComponent.componentDep.clientConstantsInterface.getBaseHelpURL() + languageTag + RTP_LINK
            UIEventMessage_InAppBrowserUrl(AppDepComponent.componentDep.clientConstantsInterface.getCompleteHelpURL(url))
        }

        // A game with no token is logged with an empty token attribute.
        val token = gameDictionary.gameToken ?: ""
        logPopupViewedEvent(token)

        // These are raw pixel offsets, not dp. A negative yoff lifts the window upward over the
        // anchor's bottom edge, more for the redesign.
        val verticalOffset = if (isAppRedesignPopupEnabled()) -30 else -20
        anchor?.let {
            // Gravity.RIGHT lines up the popup's right edge with the anchor's right edge.
            PopupWindowCompat.showAsDropDown(popupWindow, it, 0, verticalOffset, Gravity.RIGHT)
        }
    }

    /**
     * Sends GAME_INFO_DETAILS_VIEWED with the game token as its single attribute.
     */
    private fun logPopupViewedEvent(gameToken: String) {
        val tagAttributes: MutableMap<String, String> = mutableMapOf()
        tagAttributes[AttributeKeys.GAME_TOKEN.key] = gameToken
        AppDepComponent.componentDep.analyticsHandler.tagEvent(Events.GAME_INFO_DETAILS_VIEWED.tag, tagAttributes)
    }

    /**
     * Inserts one inflated view per feature title into infoContainerRoot right after
     * featuresContainerFlow and registers their ids with the flow. When there are no features,
     * both the flow and its heading are hidden.
     */
    private fun initFeatures(b: CasinoGameInfoPopupBinding, dictionary: GameDictionary, inflater: LayoutInflater) {
        val features = dictionary.features
        if (!features.isNullOrEmpty()) {
            dictionary.features?.let { featureList ->
                val anchorIndex = b.infoContainerRoot.indexOfChild(b.featuresContainerFlow)
                val referencedIds = IntArray(featureList.size)

                featureList.forEachIndexed { index, featureTitle ->
                    val featureContainerBinding = FeatureContainerBinding.inflate(inflater)
                    featureContainerBinding.gameFeatureText.text = featureTitle
                    featureContainerBinding.gameFeatureText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                    featureContainerBinding.root.id = View.generateViewId()
                    referencedIds[index] = featureContainerBinding.root.id
                    // Every insert goes to the same index, so for features [A, B] the children end
                    // up in the order flow, B, A, while referencedIds keeps the list order A, B.
                    b.infoContainerRoot.addView(featureContainerBinding.root, anchorIndex + 1)
                }

                b.featuresContainerFlow.referencedIds = referencedIds.copyOf()
                // Screen readers skip each feature text and read the flow once instead, for
                // example "Free spins, Wilds".
                b.featuresContainerFlow.contentDescription = featureList.joinToString(SEPARATOR)
            }
        } else {
            b.featuresContainerFlow.visibility = View.GONE
            b.featuresTextView.visibility = View.GONE
        }
    }

    /**
     * Collects label and value pairs in the order RTP, volatility, reels, lines, skipping values
     * that are null or empty. The first pair goes into topInfoContainer and each later pair gets
     * its own inflated view next to infoContainerFlow.
     */
    private fun initMetaData(b: CasinoGameInfoPopupBinding, dictionary: GameDictionary, inflater: LayoutInflater) {
        val metaList = mutableListOf<Pair<String, String>>()

        dictionary.returnToPlayer.let {
            if (!it.isNullOrEmpty()) {
                metaList.add(Pair(AppDepComponent.componentDep.resources.getString(StringIds.RTP), it))
            }
        }
        dictionary.volatilityValue.let {
            if (!it.isNullOrEmpty()) {
                metaList.add(Pair(AppDepComponent.componentDep.resources.getString(StringIds.volatility), it))
            }
        }
        dictionary.reels.let {
            if (!it.isNullOrEmpty()) {
                metaList.add(Pair(AppDepComponent.componentDep.resources.getString(StringIds.reels), it))
            }
        }
        dictionary.lines.let {
            if (!it.isNullOrEmpty()) {
                metaList.add(Pair(AppDepComponent.componentDep.resources.getString(StringIds.lines), it))
            }
        }

        if (metaList.isNotEmpty()) {
            val referencedIds = IntArray(metaList.size)
            val anchorIndex = b.infoContainerRoot.indexOfChild(b.infoContainerFlow)

            // The first item fills the container already in the layout, the rest get inflated
            val firstItem = metaList.removeAt(0)
            setupInfoContainer(b.topInfoContainer, firstItem)

            // For example, with RTP "96%" and reels "5", topInfoContainer shows RTP and one
            // inflated view shows reels.
            metaList.forEachIndexed { index, meta ->
                val infoView = CasinoGamePopupInfoBinding.inflate(inflater)
                setupInfoContainer(infoView, meta)

                infoView.root.id = View.generateViewId()
                referencedIds[index] = infoView.root.id
                b.infoContainerRoot.addView(infoView.root, anchorIndex + 1)
            }

            b.infoContainerFlow.referencedIds = referencedIds.copyOf()
        } else {
            b.infoContainerFlow.visibility = View.GONE
        }
    }

    /**
     * Does nothing when no popup has been created yet or the last one is already closed.
     */
    fun dismiss() {
        infoPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Fills a label and value row and gives the row one spoken description, for example "RTP,
     * 96%".
     */
    private fun setupInfoContainer(infoBinding: CasinoGamePopupInfoBinding, meta: Pair<String, String>) {
        infoBinding.gameInfoText1.text = meta.first
        setGameInfoTextValue(meta.second, infoBinding)
        infoBinding.gameInfoItem.contentDescription = "${meta.first}, ${meta.second}"
    }

    /**
     * Unlike initFeatures, each feature view is passed to the flow's addView in list order rather
     * than inserted into a parent at a fixed index. When there are no features, the flow is
     * hidden.
     */
    private fun setupFeaturesView(features: List<String>?, popupBinding: GameInfoPopupBinding, inflater: LayoutInflater) {
        val featuresContainerFlow = popupBinding.featuresContainerFlow
        if (!features.isNullOrEmpty()) {
            features.forEachIndexed { _, featureTitle ->
                val gameFeatureBinding = GameFeatureBinding.inflate(inflater)
                gameFeatureBinding.gameFeatureText.text = featureTitle
                gameFeatureBinding.gameFeatureText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                gameFeatureBinding.root.id = View.generateViewId()
                featuresContainerFlow.addView(gameFeatureBinding.root)
            }
            featuresContainerFlow.contentDescription = features.joinToString(SEPARATOR)
        } else {
            featuresContainerFlow.visibility = View.GONE
        }
    }

    /**
     * Builds the redesigned content: the game name, then pods for reels, lines, RTP and volatility
     * in that order, each skipped when its value is null or empty, then the play button and the
     * features.
     */
    private fun setupGameInfoPopupUI(dictionary: GameDictionary, popupBinding: GameInfoPopupBinding, inflater: LayoutInflater) {
        popupBinding.gameNameTextView.text = dictionary.gameName

        val gameInfoViews: MutableList<ViewBinding> = mutableListOf()

        dictionary.reels.let {
            if (!it.isNullOrEmpty()) {
                GameInfoTextPodBinding.inflate(inflater).also {
                    it.podTitle.text = AppDepComponent.componentDep.resources.getString(StringIds.reels)
                    it.podValue.text = dictionary.reels
                    it.root.id = View.generateViewId()
                    gameInfoViews.add(it)
                }
            }
        }

        dictionary.lines.let {
            if (!it.isNullOrEmpty()) {
                GameInfoTextPodBinding.inflate(inflater).also {
                    it.podTitle.text = AppDepComponent.componentDep.resources.getString(StringIds.lines)
                    it.podValue.text = dictionary.lines
                    it.root.id = View.generateViewId()
                    gameInfoViews.add(it)
                }
            }
        }

        dictionary.returnToPlayer.let {
            if (!it.isNullOrEmpty()) {
                val binding = GameInfoTextPodBinding.inflate(inflater)
                binding.podTitle.text = AppDepComponent.componentDep.resources.getString(StringIds.RTP)
                binding.podValue.text = dictionary.returnToPlayer
                // Limit the RTP value to 65dp
                binding.podValue.maxWidth = (65 * AppDepComponent.componentDep.resources.displayMetrics.density).toInt()
                binding.root.id = View.generateViewId()
                gameInfoViews.add(binding)
            }
        }

        dictionary.volatilityValue.let {
            if (!it.isNullOrEmpty()) {
                // Volatility is shown as an image pod, and both the image and the text are derived
                // by VolatilityValue from the raw value.
                val binding = GameInfoImagePodBinding.inflate(inflater).apply {
                    VolatilityValue.setVolatilityImage(it, volatilityImage)
                    VolatilityValue.setVolatilityText(it, gameInfoText)
                    root.id = View.generateViewId()
                }
                gameInfoViews.add(binding)
            }
        }

        // One LayoutParams instance is shared by all pods, so a change to it would affect every
        // pod.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for ((index, gameInfoPodBinding) in gameInfoViews.withIndex()) {
            when (gameInfoPodBinding) {
                is GameInfoTextPodBinding -> {
                    gameInfoPodBinding.gameInfoTextPodContainer.layoutParams = layoutParams
                    // Pods go in at indexes 0 to n-1, so they lead infoContainerRoot in list
                    // order, ahead of the layout's own children.
                    popupBinding.infoContainerRoot.addView(gameInfoPodBinding.gameInfoTextPodContainer, index)
                    popupBinding.viewsContainerFlow.addView(gameInfoPodBinding.gameInfoTextPodContainer)
                }
                is GameInfoImagePodBinding -> {
                    gameInfoPodBinding.gameInfoImagePodContainer.layoutParams = layoutParams
                    popupBinding.infoContainerRoot.addView(gameInfoPodBinding.gameInfoImagePodContainer, index)
                    popupBinding.viewsContainerFlow.addView(gameInfoPodBinding.gameInfoImagePodContainer)
                }
            }
        }

        // The play button goes in at a fixed position of the container
        GameInfoPlayButtonBinding.inflate(inflater).also {
            it.root.id = View.generateViewId()
            // addView throws if infoContainerRoot holds fewer than 8 children here, so this index
            // relies on the layout's own children plus the pods added above.
            popupBinding.infoContainerRoot.addView(it.playButtonContainer, 8)
            popupBinding.viewsContainerFlow.addView(it.playButtonContainer)
        }

        // Features are added last, so they come after the play button in viewsContainerFlow.
        setupFeaturesView(dictionary.features, popupBinding, inflater)
    }

    /**
     * On tap, packs the game dictionary into a Bundle under GAME_DICTIONARY_KEY, raises a
     * CASINO_PLAY_GAME presentation event, tags the tap with the dictionary, and closes the popup.
     */
    private fun setPlayButtonCallback(popupBinding: ViewBinding, dictionary: GameDictionary) {
        val button = popupBinding.root.findViewById<Button>(ViewIds.buttonPlay)
        button.setOnClickListener {
            val extras = Bundle()
            extras.putParcelable("GAME_DICTIONARY_KEY", dictionary)
            PresentationLayerEvent(UIEventMessageType.CASINO_PLAY_GAME, extras)

            AppDepComponent.componentDep.analyticsHandler.tagGame(Events.PLAY_BUTTON_TAPPED.tag, dictionary)
            dismiss()
        }
    }

    /**
     * A trailing "-" marks a percentage value: it is stripped and the separate percentage view is
     * shown, so "96-" is shown as "96" with that view. The volatility image is updated for every
     * row's value, not only the volatility row.
     */
    private fun setGameInfoTextValue(text: CharSequence, infoBinding: CasinoGamePopupInfoBinding) {
        var gameInfoText: CharSequence = text
        if (text.endsWith("-")) {
            gameInfoText = text.subSequence(0, text.length - 1).toString()
            infoBinding.gameInfoText2Percentage.visibility = View.VISIBLE
        }
        infoBinding.gameInfoText2.text = getGameInfoText(gameInfoText)
        VolatilityValue.setVolatilityImage(infoBinding.gameInfoText2.text, infoBinding.volatilityImage)
    }

    /**
     * Only the first '%' is resized, to 16 dip. For "96.5%", index 4 gives a span over 4 to 5.
     */
    private fun getGameInfoText(text: CharSequence): CharSequence {
        if (text.contains(PERCENTAGE_SYMBOL)) {
            val index = text.indexOf(PERCENTAGE_SYMBOL)
            val styledText = SpannableString(text)
            styledText.setSpan(AbsoluteSizeSpan(PERCENTAGE_SYMBOL_SIZE, true), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return styledText
        }
        return text
    }

    /**
     * The window becomes focusable for either pod binding when accessibility mode is on or the
     * info button is not in touch mode, as with keyboard or D-pad navigation. Otherwise the
     * default focusability is left as it is.
     */
    private fun setupPopupForAccessibility(window: PopupWindow, anchorViewBinding: ViewBinding) {
        if ((anchorViewBinding is CasinoGamepodBinding &&
                (AccessibilityUtils.isAccessibilityMode() || !anchorViewBinding.gamePodInfoButton.isInTouchMode)) ||
            (anchorViewBinding is CasinoSearchGamepodBinding &&
                (AccessibilityUtils.isAccessibilityMode() || !anchorViewBinding.gamePodInfoButton.isInTouchMode))
        ) {
            window.isFocusable = true
        }
    }

    companion object {
        /**
         * Path appended after the base help URL and language code to form the RTP help link.
         */
        private const val RTP_LINK = "/product-help/casino/faqs/rtp-and-volatility-explained"
        private const val SEPARATOR = ", "
        private const val PERCENTAGE_SYMBOL = '%'
        /**
         * Given in dip, because getGameInfoText passes true for the dip flag of AbsoluteSizeSpan.
         */
        private const val PERCENTAGE_SYMBOL_SIZE = 16
    }
}
