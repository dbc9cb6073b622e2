package models

/**
 * The jackpots of one publication of the jackpot amounts topic. The jackpot sliders see them
 * grouped by jackpot code, one group per jackpot with all its levels.
 */
data class JackpotsResponse(
    val jackpots: List<JackpotItem>?
) {

    val jackpotsOfSlidersDictionaryList: List<JackpotsOfSliderDictionary>?
        get() = jackpots?.groupBy { it.jackpotCode }?.values?.map { JackpotsOfSliderDictionary(it) }
}

/**
 * The levels of one jackpot, as a jackpot slider shows them.
 */
data class JackpotsOfSliderDictionary(
    val jackpotElementDictionaryList: List<JackpotItem>
)
