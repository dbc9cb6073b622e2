/*
 * Keeps one jackpot item per code, region and zone list, and answers game pod lookups by matching
 * against those stored items.
 */
package com.calbeza.orchestrator.providers.jackpots

import android.util.ArrayMap
import com.calbeza.component.interfaces.JackpotsGamePodInterface
import models.JackpotItem
import models.JackpotsResponse
import kotlin.Triple

class GamePodJackpotsProvider : JackpotsProviderBase(), JackpotsGamePodInterface {

    /**
     * Triple and List compare by value, so equal zone lists share one entry.
     */
    private val jackpotData: ArrayMap<Triple<String?, Int?, List<Int>?>, JackpotItem> = ArrayMap()

    override fun updateJackpots(response: JackpotsResponse?) {
        super.updateJackpots(response)

        response?.jackpots?.forEach {
            val currentItem = jackpotData[Triple(it.jackpotCode, it.providerRegionId, it.regulatedZoneIds)]

            // A missing item or a null level counts as 0, so the first item for a key is stored.
            // After that, an item is skipped only when its level is above a nonzero stored one:
            // stored 2 and new 3 keeps 2, while stored 3 and new 2 stores 2.
            val currentLevel = currentItem?.jackpotLevel ?: 0
            val newLevel = it.jackpotLevel ?: 0

            // if the new jackpot is of a lesser level than the current one, dont use it
            if (!(newLevel > currentLevel && currentLevel != 0)) {
                jackpotData[Triple(it.jackpotCode, it.providerRegionId, it.regulatedZoneIds)] = it
            }
        }
    }

    override fun getJackpot(jackpotType: Int, jackpotInfo: Triple<String?, Int, Int>): String? {
        return getJackpotResult(JackpotItem.mapJackpot(jackpotData.values.toList(), jackpotInfo))
    }

    override fun isJackpotEnabled(slotType: Int, jackpotInfo: Triple<String?, Int, Int>): Boolean {
        return JackpotItem.mapJackpot(jackpotData.values.toList(), jackpotInfo) != null
    }
}
