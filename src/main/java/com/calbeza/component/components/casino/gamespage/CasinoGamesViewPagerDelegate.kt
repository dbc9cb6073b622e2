/*
 * Shows the games pager as a single row of the casino games list. Each bind gives the inner pager
 * a new PagesAdapter over the provider's pager games. Each page loads its large pod picture and
 * turns its Play button into an item click. The delegate remembers the last bound pager binding so
 * that onSaveInstanceState can read the current page. onRestoreInstanceState parks a page in
 * pendingPage until the next bind applies it, so a restore only shows once the row is bound again.
 */
package com.calbeza.component.components.casino.gamespage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CasinoViewPagerGamepodBinding
import app.ui.binding.GameInfoPagerBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.interfaces.ImageProviderInterface
import viewmodel.GamePodViewModel

/**
 * The large view of the casino games page: one pager over the games (the provider's pager data
 * set), a page per game with its picture and Play button. The page shown is kept in the saved
 * state.
 */
class CasinoGamesViewPagerDelegate : AdapterDelegate<List<AdapterItem>>() {

    /**
     * The binding from the most recent bind; saving writes nothing before the first bind.
     */
    private var pagerBinding: GameInfoPagerBinding? = null
    /**
     * A restored page waiting to be shown; it is cleared once applied, so only one bind uses it.
     */
    private var pendingPage: Int? = null

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // The pager row is marked by a GamesPageSpacerItem in the grid data set, not by a game.
        return items[position] is GamesPageSpacerItem
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val binding = (holder as PagerViewHolder).binding
        pagerBinding = binding
        // A new adapter is built on each bind from the provider's current pager data set. Entries
        // that are not GameDictionary are dropped, and a missing provider gives an empty pager.
        binding.gameInfoPagerContainer.adapter = PagesAdapter(
            AppDepComponent.componentDep.orchestratorInterface.casinoHomePageProvider?.getViewPagerGamesDataSet()
                ?.filterIsInstance<GameDictionary>() ?: listOf(),
            onItemClickListener
        )
        pendingPage?.let {
            // Applied after the adapter is set, without animation. For example, a saved page 3
            // jumps straight to the fourth game.
            binding.gameInfoPagerContainer.setCurrentItem(it, false)
            pendingPage = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PagerViewHolder(GameInfoPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun onSaveInstanceState(bundle: Bundle) {
        pagerBinding?.let { bundle.putInt(PAGE_KEY, it.gameInfoPagerContainer.currentItem) }
    }

    /**
     * The page comes back when the pager is next bound.
     */
    fun onRestoreInstanceState(bundle: Bundle) {
        // The key check leaves pendingPage unchanged when no page was saved, instead of reading
        // the default of 0.
        if (bundle.containsKey(PAGE_KEY)) pendingPage = bundle.getInt(PAGE_KEY)
    }

    class PagerViewHolder(val binding: GameInfoPagerBinding) : RecyclerView.ViewHolder(binding.root)

    class PageViewHolder(val binding: CasinoViewPagerGamepodBinding) : RecyclerView.ViewHolder(binding.root)

    private class PagesAdapter(
        private val games: List<GameDictionary>,
        private val onItemClickListener: OnItemClickListener<AdapterItem>?
    ) : RecyclerView.Adapter<PageViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
            PageViewHolder(CasinoViewPagerGamepodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = games.size

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            val game = games[position]
            // Each page gets its own view model with the Large tile type, which the picture load
            // uses.
            val viewModel = GamePodViewModel(game, CasinoTileType.Large)
            viewModel.loadPodImage(holder.binding.gamePodImageView, object : ImageProviderInterface.MetaDataProvider {
                override fun getMetaData(): Map<String, String> = ImageProviderInterface.sourceAndTypeMetaData(TAG, viewModel.debugName)
            })
            holder.binding.gamePodElement.contentDescription = game.gameName
            holder.binding.gamepodDetails.casinoPodJackpot.visibility = View.GONE
            holder.binding.gamepodDetails.playButton.setOnClickListener {
                // The position is the page index within the pager's games, not the row's position
                // in the outer list; the extras are null.
                onItemClickListener?.onItemClick(game, position, null)
            }
        }
    }

    companion object {
        private const val PAGE_KEY = "CASINO_GAMES_PAGER_PAGE"
        val TAG: String = CasinoGamesViewPagerDelegate::class.java.canonicalName ?: ""
    }
}
