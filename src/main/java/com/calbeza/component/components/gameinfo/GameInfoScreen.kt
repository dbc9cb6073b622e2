package com.calbeza.component.components.gameinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.GameInfoBinding
import com.calbeza.component.AnimRes
import com.calbeza.component.ViewIds
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver

/**
 * The game info page: the games it was opened with (GameInfoProvider's bundle), one page each,
 * starting at the given position; swiping moves between them and the close button leaves.
 */
class GameInfoScreen : BaseBindingFragment<GameInfoBinding>(), UiEventReceiver {

    init {
        // The page shows the games of its arguments and takes no events, so it does not join the event bus.
        registerForEvents = false
    }

    private val games: List<GameDictionary>
        get() = arguments?.getParcelableArrayList<GameDictionary>(GameInfoProvider.GAMES_LIST_KEY) ?: listOf()

    /**
     * The game of the page shown, or null before the view exists or with no games.
     */
    val currentGameDictionary: GameDictionary?
        get() = if (view == null) null else games.getOrNull(binding.fragmentPagerContainer.currentItem)

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): GameInfoBinding =
        GameInfoBinding.inflate(inflater, container, false)

    /**
     * Added over the main container with a back stack entry, so back closes it; it slides up when
     * the arguments ask for it.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        if (arguments?.getBoolean(GameInfoProvider.SHOULD_SLIDE_UP_KEY) == true) {
            ft.setCustomAnimations(AnimRes.slide_down_from_top, AnimRes.slide_up_to_top, AnimRes.slide_down_from_top, AnimRes.slide_up_to_top)
        }
        ft.addToBackStack(TAG)
        return ft.add(ViewIds.mainContainer, this, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pages = games
        binding.fragmentPagerContainer.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size

            override fun getItem(position: Int): Fragment = GameInfoPanel.newInstance(pages[position])
        }
        if (savedInstanceState == null) {
            binding.fragmentPagerContainer.currentItem = arguments?.getInt(GameInfoProvider.POSITION_KEY) ?: 0
        }
        binding.includeTopBar.imageButtonClose.setOnClickListener { onCloseClick(this, it) }
    }

    companion object {
        @JvmField
        val TAG: String = GameInfoScreen::class.java.canonicalName ?: ""

        @JvmStatic
        fun onCloseClick(screen: GameInfoScreen, view: View) {
            screen.parentFragmentManager.popBackStack(TAG, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
