package com.calbeza.component.components.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ViewIds
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter
import com.calbeza.component.adapter_framework.AdapterBuilder
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The game search screen: a search box in a nav bar and a list below it. An empty query lists the
 * example searches; a query lists the games whose name contains it (ignoring case), or a
 * no-results row followed by the examples. Tapping a game plays it; tapping an example searches for
 * it. Subclasses give the layout, the views and the row delegates.
 */
abstract class SearchFragment<B : ViewBinding> : BaseBindingFragment<B>(), UiEventReceiver, SearchView {

    var adapter: ActiveCategoriesAdapter? = null
        private set

    /**
     * The rows the list shows now; the adapter reads it on every call.
     */
    private var results: List<AdapterItem> = listOf()

    init {
        // The screen reads the games as it searches and takes no events, so it does not join the event bus.
        registerForEvents = false
    }

    abstract val searchNavbar: ViewBinding
    abstract val cancelButton: Button
    abstract val clearButton: ImageView
    abstract val progressBarContainer: FrameLayout
    abstract val recyclerViewSearchResults: RecyclerView
    abstract val searchPanel: LinearLayout?
    abstract val searchPanelContainer: LinearLayout?
    abstract val searchTextView: EditText

    abstract fun AdapterBuilder<List<AdapterItem>>.addDelegates()

    /**
     * Added over the main container and put on the back stack under TAG, so back closes it.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        ft.addToBackStack(TAG)
        return ft.add(ViewIds.mainContainer, this, TAG)
    }

    open fun setupLayoutManager() {
        recyclerViewSearchResults.layoutManager = LinearLayoutManager(context)
    }

    open fun updatePragmaticColors() {
    }

    /**
     * The search panel comes down from above the screen.
     */
    open fun animateSlideInPanel() {
        searchPanel?.let { panel ->
            panel.post {
                panel.translationY = -panel.height.toFloat()
                panel.animate().translationY(0f).start()
            }
        }
    }

    /**
     * Closes the search screen.
     */
    open fun animateSlideOutPanel() {
        presentationLayer?.showSearchFragment(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updatePragmaticColors()
        progressBarContainer.visibility = View.GONE
        setupLayoutManager()

        adapter = AdapterBuilder<List<AdapterItem>>().apply { addDelegates() }.build(
            object : AdapterInterface {
                override fun <T> getDataSet(): List<AdapterItem> = results

                override fun getParameters(): Bundle = Bundle()
            },
            SearchItemClickListener()
        )
        recyclerViewSearchResults.adapter = adapter

        searchTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showResults(s?.toString().orEmpty())
            }
        })
        clearButton.setOnClickListener { onClearClick(this, it) }
        cancelButton.setOnClickListener { onCancelClick(this, it) }
        searchTextView.setOnClickListener { onSearchClick(this, it) }

        showResults(searchTextView.text?.toString().orEmpty())
        animateSlideInPanel()
    }

    override fun searchFor(searchTerm: String) {
        searchTextView.setText(searchTerm)
        searchTextView.setSelection(searchTerm.length)
    }

    private fun showResults(query: String) {
        val trimmed = query.trim()
        clearButton.visibility = if (query.isEmpty()) View.INVISIBLE else View.VISIBLE
        val rows = mutableListOf<AdapterItem>()
        if (trimmed.isEmpty()) {
            rows.addAll(getExampleRows())
        } else {
            val found = getGames().filter { it.gameName?.contains(trimmed, ignoreCase = true) == true }
            if (found.isNotEmpty()) {
                rows.addAll(found)
            } else {
                rows.add(NoResultsItem())
                rows.addAll(getExampleRows())
            }
        }
        results = rows
        adapter?.notifyDataSetChanged()
    }

    /**
     * The header and the names of the new games as example searches; nothing when there are none.
     */
    private fun getExampleRows(): List<AdapterItem> {
        val examples = getGames().filter { it.isNew == true }.mapNotNull { it.gameName }.map { ExampleGameItem(it) }
        return if (examples.isEmpty()) listOf() else listOf<AdapterItem>(SearchResultGameItem()) + examples
    }

    private fun getGames(): List<GameDictionary> = AppDepComponent.componentDep.contentProviderInterface.gamesAllData

    private fun hideKeyboard() {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(searchTextView.windowToken, 0)
    }

    private fun showKeyboard() {
        searchTextView.requestFocus()
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(searchTextView, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * A game is played (CASINO_PLAY_GAME with the game under "GAME_DICTIONARY_KEY"); an example
     * search is searched for.
     */
    inner class SearchItemClickListener : OnItemClickListener<AdapterItem> {
        override fun onItemClick(item: AdapterItem, position: Int, extras: Bundle?) {
            when (item) {
                is GameDictionary -> {
                    hideKeyboard()
                    PresentationLayerEvent(UIEventMessageType.CASINO_PLAY_GAME, Bundle().apply {
                        putParcelable("GAME_DICTIONARY_KEY", item)
                    })
                    AppDepComponent.componentDep.analyticsHandler.tagGame(AnalyticsTags.Events.SEARCH_GAME_TAPPED.tag, item)
                }

                is ExampleGameItem -> searchFor(item.searchTerm)
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = SearchFragment::class.java.canonicalName ?: ""

        @JvmStatic
        fun onClearClick(fragment: SearchFragment<*>, view: View) {
            fragment.searchTextView.setText("")
        }

        @JvmStatic
        fun onCancelClick(fragment: SearchFragment<*>, view: View) {
            fragment.hideKeyboard()
            fragment.animateSlideOutPanel()
        }

        @JvmStatic
        fun onSearchClick(fragment: SearchFragment<*>, view: View) {
            fragment.searchTextView.post { runPosted(fragment) }
        }

        @JvmStatic
        fun runPosted(fragment: SearchFragment<*>) {
            fragment.showKeyboard()
        }
    }
}
