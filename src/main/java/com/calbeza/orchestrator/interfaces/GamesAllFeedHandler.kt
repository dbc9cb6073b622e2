package com.calbeza.orchestrator.interfaces

import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.interfaces.ComponentModule
import com.calbeza.component.uiEvents.UIEventMessageType
import events.GamesAllDataEvent

/**
 * Keeps games/all: asked by the event cache to refresh it, fed by its feed's event.
 */
interface GamesAllFeedHandler : ComponentModule {
    fun getGamesAllData(): List<GameDictionary>
    fun onEventMessage(event: GamesAllDataEvent<*>)
    fun sendUpdateIfRequired(contentEvent: GamesAllDataEvent<Any?>?, targetType: UIEventMessageType, override: Boolean)
}
