package com.calbeza.component.components.prize_drops.views

import androidx.lifecycle.ViewModel
import app.teltara.model.TeltaRaShovelerResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The live state of the running prize drop that the banner and the modals collect: seconds left
 * and prizes left, with the prizes by kind once live updates have arrived.
 */
class PrizeDropsViewModel : ViewModel() {

    private val prizesAvailable = MutableStateFlow(TeltaRaShovelerResponse())

    val prizesAvailableData: StateFlow<TeltaRaShovelerResponse> = prizesAvailable.asStateFlow()

    fun updatePrizesAvailableData(uiData: TeltaRaShovelerResponse) {
        prizesAvailable.value = uiData
    }

    fun updateEndsIn(endsIn: Long) {
        prizesAvailable.update { it.copy(endDate = endsIn) }
    }

    fun updateAmountAvailable(availableAmount: Int) {
        prizesAvailable.update { it.copy(totalPrizeRemaining = availableAmount) }
    }
}
