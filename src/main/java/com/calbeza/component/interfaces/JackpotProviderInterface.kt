package com.calbeza.component.interfaces

/**
 * The jackpots provider of the orchestrator (see JackpotDataSource).
 */
interface JackpotProviderInterface : JackpotDataSource
