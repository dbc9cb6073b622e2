package com.calbeza.orchestrator.uiEvents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A game was played: its token goes to the recently played games
 * (RECENTLY_PLAYED_ADD_GAME_TOKEN). Creating the event posts it on the component event bus.
 */
class GameTokenEvent(val gameToken: String?) : UIEventMessageImpl<String?>(UIEventMessageType.RECENTLY_PLAYED_ADD_GAME_TOKEN, gameToken) {

    init {
        post()
    }
}
