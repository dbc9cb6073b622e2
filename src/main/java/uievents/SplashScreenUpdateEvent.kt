package uievents

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A state of the splash screen (SPLASH_SCREEN_*). All states are cached under one tag, so the
 * event cache keeps the latest state for a splash screen that registers later. invoke(type, true)
 * posts the state; invoke(type, false, false) only makes the event, for the splash screen to apply
 * itself, and leaves it out of the cache.
 */
class SplashScreenUpdateEvent<T> private constructor(uiEventType: UIEventMessageType?) :
    UIEventMessageImpl<T>(uiEventType, null) {

    override fun getUiEventCacheTag(): String = uiEventCacheTag

    companion object {
        val TAG: String = SplashScreenUpdateEvent::class.java.canonicalName!!

        /**
         * The cache tag of every splash state.
         */
        val uiEventCacheTag: String = UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_ALLOWED.toString()

        operator fun invoke(uiEventType: UIEventMessageType?, post: Boolean): SplashScreenUpdateEvent<Any?> =
            invoke(uiEventType, post, true)

        operator fun invoke(uiEventType: UIEventMessageType?, post: Boolean, cache: Boolean): SplashScreenUpdateEvent<Any?> =
            SplashScreenUpdateEvent<Any?>(uiEventType).also {
                it.isTransient = cache
                if (post) it.post()
            }
    }
}
