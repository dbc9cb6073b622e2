package com.calbeza.component.components.session_header

import android.os.SystemClock
import com.calbeza.component.feeds.FeedDictionary
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

/**
 * What the session headers show: the time since the user logged in (a header is shown only while
 * a session runs) and the header buttons of the core content.
 */
class SessionHeaderProvider : BaseProvider() {

    /**
     * SystemClock.elapsedRealtime() at login; null while logged out.
     */
    private var sessionStartTime: Long? = null

    var regulatoryHeaderData: RegulatoryHeaderData = RegulatoryHeaderData()
        private set

    init {
        register()
    }

    fun shouldShowSessionHeader(): Boolean = sessionStartTime != null

    /**
     * The session time as hours:minutes:seconds, e.g. "01:28:25"; null while logged out.
     */
    fun elapsedTimeText(): String? = sessionStartTime?.let {
        val seconds = (SystemClock.elapsedRealtime() - it) / 1000
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /**
     * Events with no type (in-app browser URLs, redirects) are none of the headers' business, and
     * the base class's switch cannot take them.
     */
    @Subscribe
    fun onEventMessage(event: UIEvent) {
        if (event.uiEventType != null) addToUIEventQueue(event)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = uiEvent
            when (event.uiEventType) {
                UIEventMessageType.AUTH_LOGGED_IN -> if (sessionStartTime == null) sessionStartTime = SystemClock.elapsedRealtime()
                UIEventMessageType.AUTH_LOGGED_OUT -> sessionStartTime = null
                UIEventMessageType.CORE_CONTENT_FEED_API -> (event.dataObject as? FeedDictionary)?.let {
                    regulatoryHeaderData = RegulatoryHeaderData(
                        it.regulatoryHeaderList,
                        it.regulatoryHeaderSelfExclusionButton,
                        it.regulatoryHeaderPopoverButton
                    )
                }
                else -> Unit
            }
            super.handleIncomingEvents(event)
        }
    }

    override fun isShutdownRequired(): Boolean = false
}
