/*
 * Gives SearchFragment its layout, its row delegates and its views. The base class does the
 * searching, filtering and clicks, and reads the views through the getters below. Each getter goes
 * through binding when called, so they only work while the fragment's view exists.
 */
package com.calbeza.component.components.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchFragmentBinding
import com.calbeza.component.adapter_framework.AdapterBuilder
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.components.search.redesign.ExampleHeaderDelegate

/**
 * The games search screen (the manifest's SearchPageClass), opened over the home page from the nav
 * bar search icon.
 */
@Keep
class GamesSearchFragment : SearchFragment<SearchFragmentBinding>() {

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): SearchFragmentBinding =
        SearchFragmentBinding.inflate(inflater, container, false)

    /**
     * Each kind of row the base's showResults builds needs a delegate here, or the adapter has
     * nothing to draw it with.
     */
    override fun AdapterBuilder<List<AdapterItem>>.addDelegates() {
        addDelegate(ViewHolderType.SEARCH_RESULT_GAME_POD, SearchResultGamePodDelegate())
        addDelegate(ViewHolderType.SEARCH_RESULT_GAME_NOT_FOUND, GameNotFoundDelegate())
        addDelegate(ViewHolderType.SEARCH_RESULT_EXAMPLE_HEADER, ExampleHeaderDelegate())
        addDelegate(ViewHolderType.SEARCH_RESULT_EXAMPLE_GAME, ExampleGameDelegate())
    }

    /**
     * Read on every access, not cached, so a recreated view is picked up.
     */
    override val searchNavbar get() = binding.searchNavbar
    override val cancelButton: Button get() = binding.searchNavbar.buttonCancel
    override val clearButton: ImageView get() = binding.searchNavbar.imageViewClear
    override val progressBarContainer: FrameLayout get() = binding.progressBarContainer
    override val recyclerViewSearchResults: RecyclerView get() = binding.recyclerViewSearchResults
    /**
     * The base allows null panels, which skips the slide-in; this layout always supplies them.
     */
    override val searchPanel: LinearLayout get() = binding.lnLayoutSearchPanel
    override val searchPanelContainer: LinearLayout get() = binding.lnLayoutSearchPanelContainer
    override val searchTextView: EditText get() = binding.searchNavbar.editTextSearch
}
