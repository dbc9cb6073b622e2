/*
 * Reads the recently played tokens once, when the view is created, and turns them into game items
 * through the games dictionary provider. It shows them in a grid whose adapter reads the games
 * field on each request. The page is pushed onto the back stack under its TAG over the main
 * container, and the close button pops back to the state before it.
 */
package com.calbeza.component.components.casino.recent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.CasinoRecentBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.IntegerIds
import com.calbeza.component.ViewIds
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.components.casino.search.GamePodDelegate
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver

/**
 * The casino recently played page, opened from the top bar's recent icon: the games played last,
 * most recent first, as casino game pods (a tap plays the game). The close button leaves.
 */
class CasinoRecentFragment : BaseBindingFragment<CasinoRecentBinding>(), UiEventReceiver {

    /**
     * Replaced, not changed in place, in onViewCreated; the adapter's data set returns whatever
     * list this holds.
     */
    private var games: List<AdapterItem> = listOf()

    init {
        // The page shows the games played when it opens and takes no events.
        registerForEvents = false
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): CasinoRecentBinding =
        CasinoRecentBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        // The back stack entry is named with TAG so that the close button can pop exactly this
        // entry.
        ft.addToBackStack(TAG)
        return ft.add(ViewIds.mainContainer, this, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tokens = AppDepComponent.componentDep.contentProviderInterface.recentlyPlayedGamesList.toList()
        // If the games dictionary provider is null, or returns null, the page shows an empty grid.
        games = AppDepComponent.componentDep.gamesDictionaryProvider?.getGameDictionaryListFromGameTokens(tokens) ?: listOf()
        // Hidden at once, since the lookup above has already finished by the time this line runs.
        binding.progressBarContainer.visibility = View.GONE
        binding.recyclerViewSearchResults.layoutManager =
            GridLayoutManager(context, resources.getInteger(IntegerIds.casino_search_results_items_per_row))
        // The null second argument means no item click listener is given to the adapter.
        binding.recyclerViewSearchResults.adapter = ActiveCategoriesAdapter(
            object : AdapterInterface {
                // Read on each call, so it returns whatever list games holds at that moment.
                override fun <T> getDataSet(): List<AdapterItem> = games

                // An empty bundle: the page gives the adapter no parameters.
                override fun getParameters(): Bundle = Bundle()
            },
            null
        ).also {
            // Rows of type SEARCH_RESULT_IMAGE_FULL are drawn by GamePodDelegate; the unchecked
            // cast fits it to the adapter's List<AdapterItem> type.
            @Suppress("UNCHECKED_CAST")
            it.delegatesManager.addDelegate(ViewHolderType.SEARCH_RESULT_IMAGE_FULL, GamePodDelegate() as AdapterDelegate<List<AdapterItem>>)
        }
        binding.imageButtonClose.setOnClickListener {
            // POP_BACK_STACK_INCLUSIVE removes the TAG entry itself, not only the entries above
            // it.
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        @JvmField
        val TAG: String = CasinoRecentFragment::class.java.canonicalName ?: ""
    }
}
