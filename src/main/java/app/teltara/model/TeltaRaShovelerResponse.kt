package app.teltara.model

/**
 * The live state of a prize drop: its id, the seconds left until it ends (0 once it has ended)
 * and the prizes still to be won.
 */
data class TeltaRaShovelerResponse(
    val teltaRaId: Int? = null,
    val endDate: Long? = null,
    val freeSpinsList: List<PrizeDropsFreeSpin>? = null,
    val goldenChipsList: List<PrizeDropsGoldenChip>? = null,
    val cashList: List<PrizeDropsCashPrize>? = null,
    val totalPrizeRemaining: Int? = null
)
