package com.calbeza.component.components.casino.gamespage

import com.calbeza.component.adapter_framework.AdapterInterface

/**
 * The casino games grid's data, with the positions its games take.
 */
interface CasinoGameBasedAdapterInterface : AdapterInterface {
    val gamesIndexRange: IntRange
}
