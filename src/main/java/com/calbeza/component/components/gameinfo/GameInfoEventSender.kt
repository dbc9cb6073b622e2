package com.calbeza.component.components.gameinfo

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event about the game info page: GAME_INFO_SHOW with the page's arguments (GameInfoProvider's
 * bundle), GAME_INFO_GAME_CLOSE. Creating the event posts it on the component event bus.
 */
class GameInfoEventSender<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): GameInfoEventSender<Any?> = GameInfoEventSender(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): GameInfoEventSender<T> = GameInfoEventSender(uiEventType, data)
    }
}
