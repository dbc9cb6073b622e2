/*
 * Wraps one greenrobot EventBus behind the component EventBus interface, exposed as a lazily
 * created process-wide instance. Both post overloads publish sticky events, so the latest event of
 * each type is kept and delivered to subscribers that register later. Registration skips consumers
 * that are already registered.
 */
package com.calbeza.component

import android.os.Bundle
import com.calbeza.component.interfaces.EventConsumer
import com.calbeza.component.interfaces.UIEvent
import org.greenrobot.eventbus.EventBus

/**
 * This class is used to provide an interface that the components uses to wrap the EventBus implementation.
 */
internal class EventBusWrapper private constructor() : com.calbeza.component.interfaces.EventBus {

    /**
     * Subscriber exceptions are rethrown to the poster instead of being logged or turned into
     * events, and posts with no subscriber stay silent.
     */
    private val eventBus = EventBus.builder().apply {
        throwSubscriberException(true)
        logSubscriberExceptions(false)
        sendSubscriberExceptionEvent(false)
        logNoSubscriberMessages(false)
        sendNoSubscriberEvent(false)
    }.build()


    override fun isRegistered(consumer: EventConsumer?): Boolean = eventBus.isRegistered(consumer)

    override fun post(bundle: Bundle?) = eventBus.postSticky(bundle)

    override fun register(consumer: EventConsumer?){
        // greenrobot throws when the same subscriber registers twice, so repeat calls do nothing.
        if(!eventBus.isRegistered(consumer)) {
            eventBus.register(consumer)
        }
    }

    override fun unregister(consumer: EventConsumer?) {
        eventBus.unregister(consumer)
    }

    override fun post(uiEvent: UIEvent?) {
        eventBus.postSticky(uiEvent)
    }

    companion object {
        private var eventBusApi: com.calbeza.component.interfaces.EventBus? = null

        /**
         * Synchronized so that concurrent first calls create only one wrapper.
         */
        @JvmStatic
        @Synchronized
        fun getEventBus(): com.calbeza.component.interfaces.EventBus = eventBusApi
            ?: EventBusWrapper().also { eventBusApi = it }
    }
}
