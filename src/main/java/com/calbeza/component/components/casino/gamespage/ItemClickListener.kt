package com.calbeza.component.components.casino.gamespage

import android.os.Bundle
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A game picked on the casino games page is played (CASINO_PLAY_GAME with the game under
 * "GAME_DICTIONARY_KEY").
 */
class ItemClickListener : OnItemClickListener<AdapterItem> {
    override fun onItemClick(item: AdapterItem, position: Int, extras: Bundle?) {
        if (item is GameDictionary) {
            PresentationLayerEvent(UIEventMessageType.CASINO_PLAY_GAME, Bundle().apply {
                putParcelable("GAME_DICTIONARY_KEY", item)
            })
        }
    }
}
