package events

import app.teltara.model.PrizeDropsBannerStatus
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * An event about the prize-drop banner, carrying the banner content when it has arrived. Creating
 * the event posts it on the component event bus.
 */
class PrizeDropStatusEvent<T> private constructor(uiEventType: UIEventMessageType?, data: T?) : UIEventMessageImpl<T>(uiEventType, data) {

    /**
     * The banner content this event carries (only events of the banner-content request carry it).
     */
    val teltaRaStatus: PrizeDropsBannerStatus
        get() = data as PrizeDropsBannerStatus

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): PrizeDropStatusEvent<Any?> = PrizeDropStatusEvent(uiEventType, null)

        operator fun <T> invoke(uiEventType: UIEventMessageType?, data: T?): PrizeDropStatusEvent<T> = PrizeDropStatusEvent(uiEventType, data)
    }
}
