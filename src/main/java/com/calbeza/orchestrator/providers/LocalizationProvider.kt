/*
 * Queues localization events and, when the queue is drained, writes any LocalizedStringsFeed
 * payload into the shared strings provider. The writes are posted to a dedicated HandlerThread
 * rather than run on the draining thread. In init, the thread is started before its looper is read
 * and registration comes last. sendUpdateIfRequired requests fresh strings when content is stale
 * or none are held.
 */
package com.calbeza.orchestrator.providers

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.calbeza.component.AppDepComponent
import com.calbeza.component.feeds.LocalizedStringsFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.LocalizationRequestFeed
import com.calbeza.orchestrator.interfaces.UpdateProvider
import com.calbeza.orchestrator.uiEvents.LocalizationUIEvent
import content.contentNeedsUpdate
import org.greenrobot.eventbus.Subscribe

// Applies received localized strings straight away on a background thread
class LocalizationProvider : BaseEventProvider(), UpdateProvider {

    private val handlerThread = HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND)
    private var handler: Handler? = null

    init {
        handlerThread.start()
        // The looper is read only after start, since the thread has none before it runs.
        handler = Handler(handlerThread.looper)
        register()
    }

    companion object {
        const val THREAD_NAME = "LOCALIZE_ALL"
    }

    /**
     * A null strings provider counts as having no strings, which forces a request.
     */
    private fun hasLocalizedStrings() = AppDepComponent.componentDep.stringsProvider?.isEmpty() == false

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                // Payloads that are not a LocalizedStringsFeed are ignored without error.
                UIEventMessageType.APP_LOCALIZATION_CONTENT -> (uiEvent.dataObject as? LocalizedStringsFeed)?.let { localizedStrings ->
                    updateLocalizedStrings(
                        localizedStrings
                    )
                }
                else -> Unit
            }
            super.handleIncomingEvents(uiEvent)
        }
    }

    override fun <T> sendUpdateIfRequired(event: LocalizationUIEvent<T>?, uiEventMessageType: UIEventMessageType, sendUpdateNow: Boolean) {
        val needsUpdate = event.contentNeedsUpdate(uiEventMessageType.toString(), sendUpdateNow)
        // Requests are sent if either condition holds, e.g. content not stale but provider empty
        // still sends one.
        if (needsUpdate || !hasLocalizedStrings()) LocalizationRequestFeed.sendRequestMessage()
    }

    override fun isShutdownRequired(): Boolean = true

    @Subscribe
    override fun onEventMessage(event: LocalizationUIEvent<Any>) {
        addToUIEventQueue(event)
    }

    private fun updateLocalizedStrings(localizedStrings: LocalizedStringsFeed) {
        // Posts run one at a time in arrival order on the single background looper.
        handler?.post {
            AppDepComponent.componentDep.stringsProvider?.updateContent(localizedStrings)
        }
    }
}
