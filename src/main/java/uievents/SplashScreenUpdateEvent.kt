package uievents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A state of the splash screen (initialised, location check in progress, gambling restricted,
 * location allowed, completed ...). All states share one cache tag, so the event cache keeps the
 * latest and replays it to a splash screen that registers later.
 */
class SplashScreenUpdateEvent<T>(uiEventType: UIEventMessageType?, data: T? = null) : UIEventMessageImpl<T>(uiEventType, data) {

    override fun getUiEventCacheTag(): String = Companion.uiEventCacheTag

    companion object {
        val TAG: String = SplashScreenUpdateEvent::class.java.canonicalName!!

        val uiEventCacheTag: String = UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_ALLOWED.toString()

        /**
         * post: the event goes on the component event bus; persist: the event cache also stores it
         * across runs.
         */
        @JvmOverloads
        fun invoke(uiEventType: UIEventMessageType?, post: Boolean, persist: Boolean = false): SplashScreenUpdateEvent<Any> =
            SplashScreenUpdateEvent<Any>(uiEventType).apply {
                isPersistent = persist
                if (post) post()
            }
    }
}
