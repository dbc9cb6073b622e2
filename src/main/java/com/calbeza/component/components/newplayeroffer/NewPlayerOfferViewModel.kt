package com.calbeza.component.components.newplayeroffer

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state of the new-player offer banner: the item it shows, or null while there is none (the
 * banner then shows nothing).
 */
class NewPlayerOfferViewModel : ViewModel() {

    private val state = MutableStateFlow<NewPlayerOfferDisplayableItem?>(null)

    val uiState: StateFlow<NewPlayerOfferDisplayableItem?> = state.asStateFlow()
}
