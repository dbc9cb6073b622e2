/*
 * Holds slider jackpot items merged from each response, answers level and enabled lookups from
 * them, and tells registered listeners to refresh on every timer tick. Updates and result lookups
 * lock on the item list.
 */
package com.calbeza.orchestrator.providers.jackpots

import com.calbeza.component.components.jackpot_slider.JackpotsOfSliderInterface
import models.JackpotItem
import models.JackpotsResponse
import kotlin.Triple

class SliderJackpotsProvider : JackpotsProviderBase(), JackpotsOfSliderInterface {

    /**
     * A set, so a listener added twice is notified once and a single removal drops it.
     */
    private val jackpotsChangedListeners = HashSet<JackpotsOfSliderInterface.OnJackpotsChangedListener>()
    private val slidersDictionaries = mutableListOf<JackpotItem>()

    override fun updateJackpots(response: JackpotsResponse?) {
        super.updateJackpots(response)

        // A null response or a null jackpot list leaves the stored items unchanged. Within one
        // response, a later item with the same key wins and moves to the end.
        response?.jackpots?.let { items ->
            synchronized(slidersDictionaries) {
                // A published item replaces the stored one of the same jackpot, level, region and zones.
                items.forEach { item ->
                    slidersDictionaries.removeAll { it.jackpotCode == item.jackpotCode && it.jackpotLevel == item.jackpotLevel &&
                            it.providerRegionId == item.providerRegionId && it.regulatedZoneIds == item.regulatedZoneIds }
                    slidersDictionaries.add(item)
                }
            }
        }
    }

    override fun addOnJackpotsChangedListener(listener: JackpotsOfSliderInterface.OnJackpotsChangedListener) {
        jackpotsChangedListeners.add(listener)
    }

    override fun getJackpotResult(jackpotLevel: JackpotsOfSliderInterface.JackpotLevel, jackpotInfo: List<Triple<String?, Int?, Int?>>): String? {
        synchronized(slidersDictionaries) {
            return getJackpotResult(JackpotItem.mapJackpot(slidersDictionaries, jackpotLevel, jackpotInfo))
        }
    }

    override fun isJackpotSliderEnabled(jackpotInfo: List<Triple<String?, Int?, Int?>>): Boolean {
        // True when any stored item matches any given triple; an empty item list or an empty
        // jackpotInfo gives false.
        return slidersDictionaries.any {
            jackpotInfo.any { info ->
                JackpotItem.mapJackpot(it, info)
            }
        }
    }

    /**
     * The base tick runs before any listener is called.
     */
    override fun onTimerTicked() {
        super.onTimerTicked()
        jackpotsChangedListeners.forEach {
            it.onJackpotsUpdated()
        }
    }

    override fun removeJackpotsChangedListener(listener: JackpotsOfSliderInterface.OnJackpotsChangedListener) {
        jackpotsChangedListeners.remove(listener)
    }
}
