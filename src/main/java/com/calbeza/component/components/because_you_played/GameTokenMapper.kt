package com.calbeza.component.components.because_you_played

/**
 * Picks the games recommended for one recently played game out of the because-you-played feed.
 */
object GameTokenMapper {

    /**
     * The name of the recently played game at index (in recently played order) and the tokens of
     * the games recommended for it; null when the feed has no mapping at that index.
     */
    @JvmStatic
    fun mapGameTokens(becauseYouPlayed: BecauseYouPlayed, index: Int): Pair<String?, List<String>?>? =
        becauseYouPlayed.mappings?.getOrNull(index)?.let { Pair(it.gameName, it.recommendedGameTokens) }
}
