package com.calbeza.component.components.casino.gamespage

import com.calbeza.component.adapter_framework.AdapterItem

/**
 * The row of the casino games page that holds the large games pager.
 */
class GamesPageSpacerItem : AdapterItem
