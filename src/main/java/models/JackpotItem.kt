package models

import com.calbeza.component.components.jackpot_slider.JackpotsOfSliderInterface
import com.google.gson.annotations.SerializedName

/**
 * One jackpot as the jackpot amounts topic publishes it: the jackpot (code and level, 1 the
 * biggest), where it is played (provider region and regulated zones; absent means any) and its
 * amount in a currency.
 */
data class JackpotItem(
    @field:SerializedName("jackpotCode") val jackpotCode: String? = null,
    @field:SerializedName("jackpotLevel") val jackpotLevel: Int? = null,
    @field:SerializedName("providerRegionId") val providerRegionId: Int? = null,
    @field:SerializedName("regulatedZoneIds") val regulatedZoneIds: List<Int>? = null,
    @field:SerializedName("currencyCode") val currencyCode: String? = null,
    @field:SerializedName("amount") val amount: Double? = null
) {

    companion object {

        /**
         * Whether the jackpot is the one of a game: same code, and the game's region and zone are
         * among the jackpot's (when it names them).
         */
        fun mapJackpot(item: JackpotItem, jackpotInfo: Triple<String?, Int?, Int?>): Boolean =
            item.jackpotCode != null && item.jackpotCode == jackpotInfo.first &&
                (item.providerRegionId == null || item.providerRegionId == jackpotInfo.second) &&
                (item.regulatedZoneIds == null || item.regulatedZoneIds.contains(jackpotInfo.third))

        /**
         * The jackpot of a game pod, among the given jackpots.
         */
        fun mapJackpot(jackpots: List<JackpotItem>, jackpotInfo: Triple<String?, Int, Int>): JackpotItem? =
            jackpots.firstOrNull { mapJackpot(it, jackpotInfo) }

        /**
         * The jackpot of the given level of any of a slider's games, among the given jackpots.
         */
        fun mapJackpot(
            jackpots: List<JackpotItem>,
            jackpotLevel: JackpotsOfSliderInterface.JackpotLevel,
            jackpotInfo: List<Triple<String?, Int?, Int?>>
        ): JackpotItem? =
            jackpots.firstOrNull { item ->
                item.jackpotLevel == jackpotLevel.level && jackpotInfo.any { mapJackpot(item, it) }
            }
    }
}
