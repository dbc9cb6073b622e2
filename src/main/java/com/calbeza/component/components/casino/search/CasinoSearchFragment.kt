/*
 * Shows casino search results in a grid. The game tiles take one column each. The no-results row,
 * the example header and the example games span a full row. The delegates registered in
 * addDelegates render each item type, and spanSizeLookup checks those same view-type values to
 * size the cells, so the two must agree. The fragment adds itself over the main container with
 * fades and a back-stack entry named TAG, and it removes itself by popping back to that entry. The
 * view getters at the bottom read everything from the inflated binding.
 */
package com.calbeza.component.components.casino.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CasinoSearchFragmentBinding
import com.calbeza.component.IntegerIds
import com.calbeza.component.ViewIds
import com.calbeza.component.adapter_framework.AdapterBuilder
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.components.search.ExampleGameDelegate
import com.calbeza.component.components.search.SearchFragment
import spacer.SpacerDelegate

@Keep
class CasinoSearchFragment : SearchFragment<CasinoSearchFragmentBinding>() {
    /**
     * Assigned only in setupLayoutManager, so reading it before that call throws.
     */
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Hands the view model factory empty extras instead of the fragment's default ones.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun injectLayout(inflater: LayoutInflater, parent: ViewGroup?) = CasinoSearchFragmentBinding.inflate(inflater, parent, false)

    /**
     * Each type key maps to one delegate. A new full-width type also needs a case in
     * spanSizeLookup, or it will fill only one column.
     */
    override fun AdapterBuilder<List<AdapterItem>>.addDelegates() {
        addDelegate(ViewHolderType.SEARCH_RESULT_IMAGE_FULL, GamePodDelegate())
        addDelegate(ViewHolderType.SEARCH_RESULT_GAME_NOT_FOUND, NoResultsDelegate())
        addDelegate(ViewHolderType.SEARCH_RESULT_EXAMPLE_HEADER, ExampleHeaderDelegate())
        addDelegate(ViewHolderType.SEARCH_RESULT_EXAMPLE_GAME, ExampleGameDelegate())
        addDelegate(ViewHolderType.SPACER, SpacerDelegate())
    }

    /**
     * Left empty because entry is animated by the fade passed in getShowFragmentTransaction.
     */
    override fun animateSlideInPanel() {
    }

    override fun animateSlideOutPanel() {
        // Pops up to and including the entry added under TAG, which removes this fragment and
        // anything pushed above it. Nothing happens if fragmentManager is null.
        fragmentManager?.popBackStack(TAG, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Re-read from resources on each call. GamePodViewHolder divides the screen width by the same
     * integer, so the grid columns and the tile widths stay in step.
     */
    fun getSpanCount() = resources.getInteger(IntegerIds.casino_search_results_items_per_row)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction = ft.apply {
        addToBackStack(TAG)
        // The four fades apply in order to enter, exit, pop enter and pop exit.
        setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        // Uses add rather than replace, so the screen underneath stays in the container.
        add(ViewIds.mainContainer, this@CasinoSearchFragment, TAG)
    }


    /**
     * Example with a span count of 3: a no-results item returns 3 and fills its row, while game
     * tiles and spacers return 1, so three tiles sit side by side. If there is no adapter, the
     * type is null and the cell gets SINGLE_SPAN.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val itemViewType = adapter?.getItemViewType(position)

            return if (itemViewType == ViewHolderType.SEARCH_RESULT_GAME_NOT_FOUND.value
                || itemViewType == ViewHolderType.SEARCH_RESULT_EXAMPLE_HEADER.value
                || itemViewType == ViewHolderType.SEARCH_RESULT_EXAMPLE_GAME.value) {
                getSpanCount()
            } else {
                SINGLE_SPAN
            }
        }
    }

    override fun setupLayoutManager() {
        layoutManager = object : GridLayoutManager(
            context,
            getSpanCount(),
            VERTICAL,
            false
        ) {
            // When the list holds exactly one item, forward focus is redirected downward. If
            // nothing lies below, the default result from super is kept.
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                val view = super.onInterceptFocusSearch(focused, direction)
                // With a single result, forward focus moves down instead
                return if (adapter?.itemCount == 1 && direction == View.FOCUS_FORWARD) {
                    focused.focusSearch(View.FOCUS_DOWN) ?: view
                } else view
            }
        }.also {
            it.spanSizeLookup = spanSizeLookup
        }

        recyclerViewSearchResults.layoutManager = layoutManager
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after super's restore, so the panel ends up with no background whatever the
        // restored state brought back.
        searchPanel.background = null
    }

    /**
     * Each getter reads the binding on access, so they are only usable while the view exists.
     */
    override val clearButton: ImageView get() = getBinding().searchNavbar.imageViewClear
    override val searchTextView: EditText get() = getBinding().searchNavbar.editTextSearch
    override val cancelButton: Button get() = getBinding().searchNavbar.buttonCancel
    override val searchNavbar get() = getBinding().searchNavbar
    override val searchPanel: LinearLayout get() = getBinding().lnLayoutSearchPanel
    override val searchPanelContainer: LinearLayout get() = getBinding().lnLayoutSearchPanelContainer
    override val progressBarContainer: FrameLayout get() = getBinding().progressBarContainer
    override val recyclerViewSearchResults: RecyclerView get() = getBinding().recyclerViewSearchResults

    companion object {
        const val SINGLE_SPAN = 1
    }
}
