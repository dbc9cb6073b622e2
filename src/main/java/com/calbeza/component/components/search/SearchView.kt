package com.calbeza.component.components.search

/**
 * A search screen as its rows see it: an example search puts its term in the search box.
 */
interface SearchView {
    fun searchFor(searchTerm: String)
}
