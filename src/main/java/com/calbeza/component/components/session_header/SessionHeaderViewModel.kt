package com.calbeza.component.components.session_header

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The changing parts of the session header: the elapsed-time text and the number of matches of the
 * in-game search (empty when there is none).
 */
class SessionHeaderViewModel : ViewModel() {

    private val _elapsedTime = MutableStateFlow<String?>(null)
    val elapsedTime: StateFlow<String?> = _elapsedTime.asStateFlow()

    private val _searchResults = MutableStateFlow("")
    val searchResults: StateFlow<String> = _searchResults.asStateFlow()

    fun updateElapsedTime(elapsedTimeText: String?) {
        _elapsedTime.value = elapsedTimeText
    }

    fun updateSearchResults(searchResults: String) {
        _searchResults.value = searchResults
    }
}
