/*
 * Routes home page events through a queued event provider and answers the content questions the
 * home page fragment asks. The provider registers itself when constructed and queues every
 * HomePageEvent, UiEvent and ParamUIEvent it receives. handleIncomingEvents then drains the queue
 * in order. A core-content or startup-pipeline update creates a HOME_PAGE_UPDATE event for the
 * fragment, and the fragment's HOME_PAGE_UPDATED reply creates a HANDLE_DEEPLINK event. Every
 * message is also passed to the base provider.
 */
package com.calbeza.component.components.home_page

import com.calbeza.component.AppDepComponent
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.component.uiEvents.DeepLinkEvent
import com.calbeza.component.uiEvents.ParamUIEvent
import com.calbeza.component.uiEvents.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.orchestrator.feeds.GamesHomePageItem
import content.ContentUpdateChecker
import org.greenrobot.eventbus.Subscribe

class HomePageProvider : BaseProvider() {

    init {
        // Registration happens in init, so the provider receives events as soon as it is
        // constructed.
        register()
    }

    override fun isShutdownRequired(): Boolean {
        // This always reports true, for every instance.
        return true
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val message = getUiEvent()
            when (message.uiEventType) {
                UIEventMessageType.CORE_CONTENT_UPDATED, UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_UPDATE -> {
                    // Both content-readiness signals map to the same update, which makes the
                    // fragment re-run its dependency check.
                    HomePageUpdateEvent(UIEventMessageType.HOME_PAGE_UPDATE)
                }

                UIEventMessageType.HOME_PAGE_UPDATED -> {
                    // Deep links are handled only after the home page has built its child
                    // fragments.
                    DeepLinkEvent(UIEventMessageType.HANDLE_DEEPLINK)
                }

                else -> { /* do nothing */ }
            }

            super.handleIncomingEvents(message)
        }
    }

    @Subscribe
    fun onEventMessage(incomingEvent: HomePageEvent<*>) {
        addToUIEventQueue(incomingEvent)
    }

    @Subscribe
    fun onEventMessage(incomingEvent: UiEvent<*>) {
        addToUIEventQueue(incomingEvent)
    }

    fun hasCoreContent(): Boolean {
        // The fragment treats false here as the signal to show its progress bar.
        return AppDepComponent.componentDep.contentProviderInterface.hasCoreContent()
    }

    fun shouldCreateChildFragments(): Boolean {
        // The fragment builds its child fragments only once this returns true.
        return AppDepComponent.componentDep.contentProviderInterface.hasPipelineCompleted()
    }

    @Subscribe
    override fun onEventMessage(incomingEvent: ParamUIEvent<*>) {
        addToUIEventQueue(incomingEvent)
    }

    /**
     * Asked by the event cache when the games home page content is read: the content is fetched
     * again when it is missing or stale (or override asks for it).
     */
    fun sendUpdateIfRequired(contentEvent: UIEvent?, targetType: UIEventMessageType, override: Boolean) {
        // The target type's string form is what the checker receives, and contentEvent may be
        // null.
        if (ContentUpdateChecker.contentNeedsUpdate(contentEvent, targetType.toString(), override)) {
            GamesHomePageItem.sendRequestMessage()
        }
    }
}
