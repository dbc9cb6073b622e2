/*
 * Keeps the incentive banner's displayable item in a StateFlow that observers collect. One method
 * changes only the playable flag on the current value, and the other replaces the whole item.
 */
package com.calbeza.component.components.incentive_banner.prize_matcher

import androidx.lifecycle.ViewModel
import com.calbeza.component.components.incentive_banner.IncentiveDisplayableItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class IncentiveBannerViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(IncentiveDisplayableItem())
    val uiState: StateFlow<IncentiveDisplayableItem> = _uiState

    fun updateIsPlayable(isPlayable: Boolean) {
        // copy keeps every other field of the current item, so only isPlayable changes.
        _uiState.update { currentState ->
            currentState.copy(isPlayable = isPlayable)
        }
    }

    fun updateUiState(displayableItem: IncentiveDisplayableItem) {
        _uiState.update {
            // The old state is ignored, so an earlier isPlayable value is overwritten by whatever
            // the new item carries.
            displayableItem
        }
    }

}
