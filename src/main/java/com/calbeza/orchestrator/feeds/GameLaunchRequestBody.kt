package com.calbeza.orchestrator.feeds

/**
 * The JSON body of the game-launch-URL request: the game, whether it is a demo launch, and the
 * product, market and device it is launched for.
 */
class GameLaunchRequestBody(
    val gameToken: String,
    val productId: Int,
    val isDemo: Boolean,
    val country: String?,
    val languageCultureName: String?,
    val os: Int,
    val userAgent: String?
)
