package events

import app.teltara.model.FeedDataBase
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event of the prize-drop modals content request, carrying the content when it has arrived.
 * Creating the event posts it on the component event bus.
 */
class PrizeDropsModalsContentEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    /**
     * The modals content this event carries (only the success event carries it).
     */
    val teltaRaModalsContent: FeedDataBase
        get() = data as FeedDataBase

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): PrizeDropsModalsContentEvent<Any?> = PrizeDropsModalsContentEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): PrizeDropsModalsContentEvent<T> = PrizeDropsModalsContentEvent(uiEventType, data)
    }
}
