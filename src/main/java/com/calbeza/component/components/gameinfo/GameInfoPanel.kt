/*
 * Builds one game info page from the GameDictionary that newInstance stores in its arguments. The
 * page and both click handlers read that same game, and each stops when it is missing.
 * onViewCreated fills the header and picture, hides the jackpot group and the play spinner, and
 * wires the buttons before initDetails lists the details.
 */
package com.calbeza.component.components.gameinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.GameInfoItemBinding
import app.ui.binding.GameInfoSubFragmentBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.StringIds
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.ImageProviderInterface
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * One page of the game info screen: the game's picture, name and copyright, its details (RTP,
 * volatility, reels, lines, features), the Play button, which asks for the game to be played, and
 * the Demo button.
 */
class GameInfoPanel : BaseBindingFragment<GameInfoSubFragmentBinding>() {

    init {
        // The page shows the game of its arguments and takes no events, so it does not join the event bus.
        registerForEvents = false
    }

    /**
     * Reads the Parcelable back from the arguments on every access, so it still works after the
     * fragment is recreated from saved state.
     */
    val gameDictionary: GameDictionary?
        get() = arguments?.getParcelable(GAME_DICTIONARY_KEY)

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): GameInfoSubFragmentBinding =
        GameInfoSubFragmentBinding.inflate(inflater, container, false)

    /**
     * A page is added by its pager, never shown on its own.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction = ft

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val game = gameDictionary ?: return
        with(binding) {
            textViewGameName.text = game.gameName
            textViewCopyright.text = game.copyright
            imageViewGamePreview.contentDescription = game.gameName
            // The image URL is the CDN base from the client constants with the game's sgpImagePath
            // appended; no separator is added between the two.
            AppDepComponent.componentDep.imageProviderInterface.loadImage(
                AppDepComponent.componentDep.clientConstantsInterface.cdnUrl + game.sgpImagePath,
                imageViewGamePreview,
                ImageProviderInterface.sourceCallback(TAG)
            )
            jackpotsGroup.visibility = View.GONE
            progressBarButtonPlay.visibility = View.GONE
            // The listeners call the companion handlers with this fragment, so each handler reads
            // the game from the arguments at the moment of the tap.
            buttonPlay.setOnClickListener { onPlayClick(this@GameInfoPanel, it) }
            buttonPlayDemo.setOnClickListener { onDemoClick(this@GameInfoPanel, it) }
        }
        initDetails(game)
    }

    private fun initDetails(game: GameDictionary) {
        val resources = AppDepComponent.componentDep.resources
        val container = binding.includeGameInfoItemsContainer.lnLayoutGamesInfoItemsContainer
        // Clearing first stops the rows from doubling if the view is created again for the same
        // fragment.
        container.removeAllViews()
        listOf(
            resources.getString(StringIds.RTP) to game.returnToPlayer,
            resources.getString(StringIds.volatility) to game.volatilityValue,
            resources.getString(StringIds.reels) to game.reels,
            resources.getString(StringIds.lines) to game.lines
        ).forEach { (title, value) ->
            if (!value.isNullOrEmpty()) {
                // A detail whose value is null or empty gets no row. For example, a game without a
                // lines value shows only RTP, volatility and reels.
                GameInfoItemBinding.inflate(layoutInflater, container, true).apply {
                    txtViewGameItemText.text = title
                    txtViewGameItemPoints.text = value
                }
            }
        }
        // Features come after the four details, one row each with the feature in the title slot
        // and an empty value; a null list adds no rows.
        game.features?.forEach { feature ->
            GameInfoItemBinding.inflate(layoutInflater, container, true).apply {
                txtViewGameItemText.text = feature
                txtViewGameItemPoints.text = ""
            }
        }
    }

    companion object {
        const val GAME_DICTIONARY_KEY = "GAME_DICTIONARY_KEY"

        @JvmField
        val TAG: String = GameInfoPanel::class.java.canonicalName ?: ""

        /**
         * The game is stored under GAME_DICTIONARY_KEY, the same key the gameDictionary getter
         * reads.
         */
        fun newInstance(gameDictionary: GameDictionary): GameInfoPanel = GameInfoPanel().apply {
            arguments = Bundle().apply { putParcelable(GAME_DICTIONARY_KEY, gameDictionary) }
        }

        /**
         * Play: the game goes out under "GAME_DICTIONARY_KEY" with CASINO_PLAY_GAME.
         */
        @JvmStatic
        fun onPlayClick(fragment: GameInfoPanel, view: View) {
            val game = fragment.gameDictionary ?: return
            PresentationLayerEvent(UIEventMessageType.CASINO_PLAY_GAME, Bundle().apply {
                putParcelable(GAME_DICTIONARY_KEY, game)
            })
            AppDepComponent.componentDep.analyticsHandler.tagGame(AnalyticsTags.Events.PLAY_BUTTON_TAPPED.tag, game)
        }

        /**
         * Demo: the game is launched for demo play, without a login.
         */
        @JvmStatic
        fun onDemoClick(fragment: GameInfoPanel, view: View) {
            // Unlike Play, Demo creates no event and tags no analytics. If the game-play manager
            // is null, the tap does nothing.
            val game = fragment.gameDictionary ?: return
            AppDepComponent.componentDep.orchestratorInterface.gamePlayManagerInterface?.presentDemoGame(game)
        }
    }
}
