package com.calbeza.component.components.casino.prefs

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The games size switch changed (UPDATED_SELECTED_GAMES_VIEW_TYPE), carrying the new view type.
 * Creating the event posts it on the component event bus.
 */
class GamesViewTypeEvent<T> private constructor(uiEventType: UIEventMessageType?, val type: GamesViewType) : UIEventMessageImpl<GamesViewType>(uiEventType, type) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?, type: GamesViewType): GamesViewTypeEvent<GamesViewType> = GamesViewTypeEvent(uiEventType, type)
    }
}
