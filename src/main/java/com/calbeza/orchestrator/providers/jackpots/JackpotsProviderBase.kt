package com.calbeza.orchestrator.providers.jackpots

import com.calbeza.component.AppDepComponent
import models.JackpotItem
import models.JackpotsResponse

/**
 * The common part of the slider and game-pod jackpot providers: they take each publication of the
 * jackpot amounts topic and the one-second tick, and show a jackpot's amount in the user's currency.
 */
abstract class JackpotsProviderBase {

    /**
     * A new publication of the jackpot amounts topic; the subclasses keep the jackpots they show.
     */
    open fun updateJackpots(response: JackpotsResponse?) {}

    /**
     * The one-second tick of the jackpot provider; the amounts change only with a new publication.
     */
    open fun onTimerTicked() {}

    /**
     * The amount of the jackpot in the user's currency format; null when there is no such jackpot
     * or no format yet.
     */
    fun getJackpotResult(jackpot: JackpotItem?): String? =
        jackpot?.amount?.let { AppDepComponent.componentDep.currencyFormatterProvider?.getFormattedAmount(it) }
}
