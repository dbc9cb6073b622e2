/*
 * Creates a grid adapter whose data set reads the games field. It fills that field from the event
 * cache entry stored under the page's urlFriendlyName, both when the view is created and on each
 * CATEGORY_GAMES_UPDATED event. The page's only argument is the name set by newInstance. A missing
 * cache entry leaves the list empty and the spinner showing. A tap on a game item opens the game
 * info page at that item's position in the list.
 */
package com.calbeza.component.components.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.CategoryPageBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.components.gamepod.GamePodAdapterDelegate
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe

/**
 * One page of the Games tab: the games of one category (as CategoriesProvider stored them under
 * the category's urlFriendlyName) in a grid of game pods. Tapping a game opens the game info page
 * on the category's games.
 */
class CategoriesPanel : BaseBindingFragment<CategoryPageBinding>(), UiEventReceiver {

    /**
     * Replaced whole by updateGames; the adapter and the click listener both read this list.
     */
    private var games: List<GameDictionary> = listOf()
    /**
     * Null until the view is created, so notifying it before then does nothing.
     */
    private var gridAdapter: ActiveCategoriesAdapter? = null

    /**
     * Null when the page was made without newInstance; then no cache lookup happens and the
     * spinner stays.
     */
    private val urlFriendlyName: String?
        get() = arguments?.getString(URL_FRIENDLY_NAME_KEY)

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): CategoryPageBinding =
        CategoryPageBinding.inflate(inflater, container, false)

    /**
     * A page is added by its pager, never shown on its own.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction = ft

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GameClickListener is passed as the adapter's item click listener.
        gridAdapter = ActiveCategoriesAdapter(
            object : AdapterInterface {
                override fun <T> getDataSet(): List<AdapterItem> = games

                override fun getParameters(): Bundle = Bundle()
            },
            GameClickListener()
        ).also {
            // Rows of type GAME_POD are drawn by GamePodAdapterDelegate; the unchecked cast fits
            // it to the adapter's list type.
            @Suppress("UNCHECKED_CAST")
            it.delegatesManager.addDelegate(ViewHolderType.GAME_POD, GamePodAdapterDelegate() as AdapterDelegate<List<AdapterItem>>)
        }
        // A SPAN_COUNT of 3 puts three game pods in each row.
        binding.categoryRecyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.categoryRecyclerView.adapter = gridAdapter
        // Called here as well as on events, so a page created after its games were cached shows
        // them at once.
        updateGames()
    }

    @Subscribe
    fun onEventMessage(event: CategoriesEventMessage<*>) {
        addToUIEventQueue(event)
    }

    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val event = uiEvent
            if (event.uiEventType == UIEventMessageType.CATEGORY_GAMES_UPDATED) {
                // Every such event reloads this page from the cache, whichever category it was
                // for; a page whose entry is still absent stays empty.
                updateGames()
            }
            super.uiReadyToBeUpdated(event)
        }
    }

    /**
     * The spinner shows until the category's games are there.
     */
    private fun updateGames() {
        // The trailing as? applies to the whole lookup, so a cached value of another type counts
        // as missing.
        val content = urlFriendlyName?.let {
            AppDepComponent.componentDep.eventCacheInterface?.retrieveData(it, CategoryGamesContent::class.java, false)
        } as? CategoryGamesContent
        // An entry that is present but has a null list gives an empty grid with the spinner
        // hidden, because the spinner depends on the entry, not on the list.
        games = content?.gameDictionaryList ?: listOf()
        binding.progressBarContainer.visibility = if (content == null) View.VISIBLE else View.GONE
        gridAdapter?.notifyDataSetChanged()
    }

    inner class GameClickListener : OnItemClickListener<AdapterItem> {
        override fun onItemClick(item: AdapterItem, position: Int, extras: Bundle?) {
            // Only GameDictionary items open the page; the position is passed with the whole games
            // list, so it indexes into that list.
            if (item is GameDictionary) {
                presentationLayer?.showGameInfoPage(position, games, true)
            }
        }
    }

    companion object {
        /**
         * The key that newInstance writes and urlFriendlyName reads.
         */
        private const val URL_FRIENDLY_NAME_KEY = "URL_FRIENDLY_NAME"
        private const val SPAN_COUNT = 3

        /**
         * Arguments survive the fragment's recreation, so a restored page still finds its
         * category's games by name.
         */
        fun newInstance(category: GameCategoryDictionaryElement): CategoriesPanel = CategoriesPanel().apply {
            arguments = Bundle().apply { putString(URL_FRIENDLY_NAME_KEY, category.urlFriendlyName) }
        }
    }
}
