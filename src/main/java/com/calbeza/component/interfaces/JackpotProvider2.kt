package com.calbeza.component.interfaces

/**
 * The jackpots provider of the orchestrator (see JackpotDataSource).
 */
interface JackpotProvider2 : JackpotDataSource
