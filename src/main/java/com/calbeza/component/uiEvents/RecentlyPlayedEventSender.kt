package com.calbeza.component.uiEvents

/**
 * Tells that the recently played games changed (RECENTLY_PLAYED_UPDATE). Creating the event posts
 * it on the component event bus.
 */
class RecentlyPlayedEventSender private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): RecentlyPlayedEventSender = RecentlyPlayedEventSender(uiEventType)
    }
}
