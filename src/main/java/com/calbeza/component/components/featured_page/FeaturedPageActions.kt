package com.calbeza.component.components.featured_page

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FeaturePageContainerBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ViewIds
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.components.featured_slider.FeaturedSliderHelper
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.components.jackpot_slider.JackpotSliderAdapter
import com.calbeza.component.components.incentive_banner.IncentiveViewHolder
import com.calbeza.component.components.prize_drops.banner.PrizeDropsBannerAdapter
import com.calbeza.component.components.promo_header.PromoHeaderDelegate
import com.calbeza.component.components.dualdrop_slider.DualDropSliderAdapter
import com.calbeza.component.components.rooms.RoomsRowDelegate
import com.calbeza.component.components.slider.SliderAdapter
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe

/**
 * The Featured tab of the home page: the rows of the games home page content (curated sliders,
 * because-you-played, jackpot sliders, recently played ...) one under the other, each a horizontal
 * slider of game pods, with the bingo rooms row and the prize-drop banner when their features are
 * on. Tapping a game opens the game info page on that slider's games. A deep link to a game
 * (arguments GAME_TOKEN, DEEPLINK_KEY_DIRECT_LAUNCH) opens its game info page, or plays it, once
 * the content is there.
 */
class FeaturedPageActions : BaseBindingFragment<FeaturePageContainerBinding>(), UiEventReceiver {

    private var categories: List<AdapterItem> = listOf()
    private var pageAdapter: ActiveCategoriesAdapter? = null
    private val sliderAdapter = SliderAdapter()
    private val jackpotSliderAdapter = JackpotSliderAdapter()

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): FeaturePageContainerBinding =
        FeaturePageContainerBinding.inflate(inflater, container, false)

    /**
     * Takes the home page's child container in place of the tab shown before.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        return ft.replace(ViewIds.homeScreenChildContainer, this, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageAdapter = ActiveCategoriesAdapter(
            object : AdapterInterface {
                override fun <T> getDataSet(): List<AdapterItem> = categories

                override fun getParameters(): Bundle = Bundle()
            },
            PageItemClickListener()
        ).also {
            @Suppress("UNCHECKED_CAST")
            it.delegatesManager.addDelegate(ViewHolderType.HORIZONTAL_CATEGORY_SLIDER, sliderAdapter as AdapterDelegate<List<AdapterItem>>)
            @Suppress("UNCHECKED_CAST")
            it.delegatesManager.addDelegate(ViewHolderType.JACKPOT_SLIDER, jackpotSliderAdapter as AdapterDelegate<List<AdapterItem>>)
            it.delegatesManager.addDelegate(ViewHolderType.BINGO_ROOMS, RoomsRowDelegate())
            it.delegatesManager.addDelegate(ViewHolderType.PRIZE_DROPS_BANNER, PrizeDropsBannerAdapter())
            it.delegatesManager.addDelegate(ViewHolderType.DUAL_DROP_SLIDER, DualDropSliderAdapter())
            it.delegatesManager.addDelegate(ViewHolderType.INCENTIVE_BANNER, IncentiveViewHolder.Delegate())
            it.delegatesManager.addDelegate(ViewHolderType.PROMO_HEADER, PromoHeaderDelegate())
        }
        savedInstanceState?.let { sliderAdapter.onRestoreInstanceState(it) }
        binding.featuredPageRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.featuredPageRecyclerView.adapter = pageAdapter
        updateCategories()
        AppDepComponent.componentDep.featuredPageProvider?.requestContent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        sliderAdapter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    @Subscribe
    fun onEventMessage(event: FeaturedPageEvent<*>) {
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val event = uiEvent
            if (event.uiEventType == UIEventMessageType.GAMES_HOME_PAGE_CONTENT_API) {
                updateCategories()
            }
            super.uiReadyToBeUpdated(event)
        }
    }

    /**
     * The spinner shows until there is a row to show.
     */
    private fun updateCategories() {
        categories = AppDepComponent.componentDep.featuredPageProvider?.getGameCategories() ?: listOf()
        binding.progressBarContainer.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
        pageAdapter?.notifyDataSetChanged()
        if (categories.isNotEmpty()) handleDeepLink()
    }

    /**
     * Runs once: the game token is taken out of the arguments when it is handled.
     */
    private fun handleDeepLink() {
        val args = arguments ?: return
        val gameToken = args.getString(GAME_TOKEN_KEY) ?: return
        args.remove(GAME_TOKEN_KEY)
        val game = AppDepComponent.componentDep.gamesDictionaryProvider?.getGameDictionaryFromToken(gameToken) ?: return
        if (args.getBoolean(DIRECT_LAUNCH_KEY)) {
            presentationLayer?.presentGame(game, true)
        } else {
            presentationLayer?.showGameInfoPage(game)
        }
    }

    /**
     * A game opens the game info page on the games of its slider, at its position.
     */
    inner class PageItemClickListener : OnItemClickListener<AdapterItem> {
        override fun onItemClick(item: AdapterItem, position: Int, extras: Bundle?) {
            if (item is GameDictionary) {
                val sliderGames: List<Parcelable> = extras?.getParcelableArrayList<Parcelable>(FeaturedSliderHelper.SLIDER_ITEMS_KEY) ?: listOf(item)
                presentationLayer?.showGameInfoPage(if (sliderGames.size > position) position else 0, sliderGames, true)
            }
        }
    }

    companion object {
        const val GAME_TOKEN_KEY = "GAME_TOKEN"
        const val DIRECT_LAUNCH_KEY = "DEEPLINK_KEY_DIRECT_LAUNCH"

        @JvmField
        val TAG: String = FeaturedPageActions::class.java.canonicalName ?: ""
    }
}
