/*
 * Builds the redesigned search screen on top of SearchFragment, which is generic over this
 * screen's view binding. It supplies the layout binding, the adapter delegates for each result row
 * type, the background styling and the transaction that shows the screen. The remaining overrides
 * hand the base class the search field, buttons, progress container and results list, each read
 * from binding at the moment it is accessed.
 */
package com.calbeza.component.components.search.redesign

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.ViewIds
import com.calbeza.component.adapter_framework.AdapterBuilder
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.components.rooms.RoomsFeatureFlags
import com.calbeza.component.components.search.ExampleGameDelegate
import com.calbeza.component.components.search.GameNotFoundDelegate
import com.calbeza.component.components.search.SearchFragment
import com.calbeza.component.components.search.SearchResultGamePodDelegate
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import app.ui.binding.SearchFragmentRedesignBinding
import spacer.SpacerDelegate
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.viewmodel.CreationExtras

class RedesignSearchView : SearchFragment<SearchFragmentRedesignBinding>() {
    /**
     * Gives view model factories an empty CreationExtras instead of the fragment's defaults, so a
     * factory that looks for arguments or a saved state handle in the extras finds none.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Maps each ViewHolderType to the delegate that creates and binds rows of that type; a type
     * with no entry here gets no delegate from this screen.
     */
    override fun AdapterBuilder<List<AdapterItem>>.addDelegates() {
        addDelegate(ViewHolderType.SEARCH_RESULT_GAME_POD, SearchResultGamePodDelegate())
        addDelegate(ViewHolderType.SEARCH_RESULT_GAME_NOT_FOUND, GameNotFoundDelegate())
        addDelegate(ViewHolderType.SEARCH_RESULT_EXAMPLE_HEADER, ExampleHeaderDelegate())
        addDelegate(ViewHolderType.SEARCH_RESULT_EXAMPLE_GAME, ExampleGameDelegate())
        addDelegate(ViewHolderType.SPACER, SpacerDelegate())
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): SearchFragmentRedesignBinding {
        return SearchFragmentRedesignBinding.inflate(inflater, container, false)
    }

    override fun updatePragmaticColors() {
        RoomsFeatureFlags.setBingoPragmaticBackground(binding.root.context!!, binding.root)
    }

    /**
     * runOnCommit disallows the back stack for this transaction, so calling addToBackStack on the
     * returned transaction throws IllegalStateException; replace removes whatever fragment sits in
     * the container and tags this one with TAG for later lookup.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        // Selects the search tab in the bottom navbar once the transaction is committed
        return ft.runOnCommit { UIEventMessage(UIEventMessageType.BOTTOM_NAVBAR_SELECT_SEARCH_TAB) }
            .replace(ViewIds.homeScreenChildContainer, this, TAG)
    }

    override val searchNavbar: ViewBinding
        get() = binding.searchNavbar

    override val cancelButton: Button
        get() = binding.searchNavbar.buttonCancel

    override val clearButton: ImageView
        get() = binding.searchNavbar.imageViewClear

    override val progressBarContainer: FrameLayout
        get() = binding.progressBarContainer

    override val recyclerViewSearchResults: RecyclerView
        get() = binding.recyclerViewSearchResults

    /**
     * This layout has no separate search panel, so both panel accessors return null.
     */
    override val searchPanel: LinearLayout?
        get() = null

    override val searchPanelContainer: LinearLayout?
        get() = null

    override val searchTextView: EditText
        get() = binding.searchNavbar.editTextSearch
}
