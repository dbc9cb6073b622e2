package app.teltara.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The prizes still to be won, by kind. The lists are replaced when live prize counts arrive.
 */
@Parcelize
data class PrizeDropsAvailablePrizes(
    val title: String? = null,
    val value: String? = null,
    var freeSpinsList: List<PrizeDropsFreeSpin>? = null,
    var goldenChipsList: List<PrizeDropsGoldenChip>? = null,
    var cashList: List<PrizeDropsCashPrize>? = null
) : Parcelable
