/*
 * Category model for one slider row: tile size, title, display order, an optional two-row flag and
 * the game tokens to show. The tokens become adapter items only when gameDictionariesForCategory
 * is first read, and that list is cached for later reads.
 */
package com.calbeza.component.components.slider

import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.Category
import com.calbeza.component.components.gamepod.TileSize
import com.calbeza.component.providers.GamesDictionaryProvider

open class SliderDisplayableItem(
    tileSize: TileSize,
    description: String?,
    gameTokensList: List<String>?,
    displayOrder: Int,
    doubleSlider: Boolean? = false
) : Category {
    val tileSize: TileSize
    val description: String?
    final override val displayOrder: Int
    val doubleSlider: Boolean?
    private lateinit var displayableItemList: List<AdapterItem>
    private val gameTokensList: List<String>?

    init {
        this.tileSize = tileSize
        this.description = description
        this.gameTokensList = gameTokensList
        this.displayOrder = displayOrder
        this.doubleSlider = doubleSlider
    }

    val gameDictionariesForCategory: List<AdapterItem>
        get() {
            // The first read asks the games dictionary provider to resolve the tokens; if no
            // provider is returned, the list stays unset and the return below throws, as for any
            // unset lateinit property.
            if (!::displayableItemList.isInitialized) {
                val gamesDictionaryProvider: GamesDictionaryProvider? = AppDepComponent.componentDep.getGamesDictionaryProvider()
                if (gamesDictionaryProvider != null) {
                    displayableItemList = ArrayList<AdapterItem>(
                        gamesDictionaryProvider.getGameDictionaryListFromGameTokens(gameTokensList)
                    )
                }
            }
            return displayableItemList
        }
}
