/*
 * Gives each event-driven provider its own UiEventQueue. The event bus subscribers push
 * UIEventRequester, ParamUIEvent and ServiceUpdateEvent messages into that queue, and a subclass's
 * handleIncomingEvents() drains it through hasUIEvents() and getUiEvent(). Each drained event can
 * then be passed to handleIncomingEvents(UIEvent). That method asks the shared event cache to
 * re-post events to this provider when cache data is requested, or when the startup pipeline has
 * finished. Handled event ids and re-kicks go to the same queue, and messages arrive only between
 * register() and unregister() or shutdownProcess().
 */
package com.calbeza.orchestrator.providers;

import com.calbeza.component.BaseComponent;
import com.calbeza.component.interfaces.EventConsumer;
import com.calbeza.component.interfaces.EventRegistrable;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.uiEvents.ParamUIEvent;
import com.calbeza.component.uiEvents.UIEventRequester;
import com.calbeza.component.utilities.UiEventQueue;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.providers.QueueReadyCondition;
import com.calbeza.orchestrator.auth.providers.QueueUpdateAction;
import org.greenrobot.eventbus.Subscribe;
import serviceupdates.ServiceUpdateEvent;

import java.util.List;

public abstract class BaseEventProvider extends BaseComponent implements EventRegistrable, EventConsumer {

    /**
     * Built once per instance in the constructor, and used by every queue method below.
     */
    private UiEventQueue eventQueueHandler;

    public BaseEventProvider() {
        // The ready condition and the update action both receive this provider. getModuleTag()
        // gives the queue the runtime subclass name rather than this base class name.
        eventQueueHandler = new UiEventQueue(
            new QueueReadyCondition(this, 1),
            new QueueUpdateAction(this, 1),
            getModuleTag());
    }

    // ----------------------------------------------------------------------------------------------
    // Events
    // ----------------------------------------------------------------------------------------------

    public void handleIncomingEvents(UIEvent event) {

        // The base handler ignores any event type not listed here.
        switch (event.getUIEventType()) {
            case CONNECTIVITY_FAIL_RETRY:
            case APP_STARTUP_PIPELINE_STATUS_UPDATE:
                // Retry and pipeline-update events stop here until the pipeline provider reports
                // completion. After that, they fall through to the cache post below.
                if (!AppDep.getDep().getPipelineStatusProvider().hasPipelineCompleted()) return;
            case EVENT_CACHE_REQUEST_DATA:
                AppDep.getDep().getEventCache().postEvents(this);
            break;
        }
    }

    @Subscribe
    public void onEventMessage(UIEventRequester uiEventRequester) {
        addToUIEventQueue(uiEventRequester);
    }

    @Subscribe
    public void onEventMessage(ParamUIEvent paramUIEvent){
        addToUIEventQueue(paramUIEvent);
    }

    @Subscribe
    public void onEventMessage(ServiceUpdateEvent serviceEvent) {
        addToUIEventQueue(serviceEvent);
    }

    public void addToHandledEvents(long handledEventId) {
        eventQueueHandler.addToHandledEvents(null, handledEventId);
    }

    public void addToUIEventQueue(UIEvent event) {
        eventQueueHandler.addToEventQueue(event);
    }

    @Override
    public List<Long> getHandledEventIds() {
        return eventQueueHandler.getHandledEventIds();
    }

    public String getModuleTag() {
        // Canonical name of the concrete subclass, for example
        // com.calbeza.orchestrator.providers.PipelineStatusProvider.
        return getClass().getCanonicalName();
    }

    public UIEvent getUiEvent() {
        return eventQueueHandler.getEvent();
    }

    public abstract void handleIncomingEvents();

    public boolean hasUIEvents() {
        return eventQueueHandler.hasEvents();
    }

    @Override
    public abstract boolean isShutdownRequired();

    @Override
    public void reInitialise() {}

    @Override
    public boolean reKickEvent(long id) {
        return eventQueueHandler.reKickEvent(id);
    }

    // ----------------------------------------------------------------------------------------------
    // Eventbus lifecycle
    // ----------------------------------------------------------------------------------------------

    @Override
    public void register() {
        AppDep.getDep().getEventBus().register(this);
    }

    @Override
    public void unregister() {
        AppDep.getDep().getEventBus().unregister(this);
    }

    @Override
    public void shutdownProcess() {
        // Shutting down only detaches this provider from the event bus; events already queued are
        // not cleared here.
        unregister();
    }

    // ----------------------------------------------------------------------------------------------
    // Utility
    // ----------------------------------------------------------------------------------------------

    public boolean isAppInForeground() {
        return AppDep.getDep().getUtility().isAppInForeground();
    }
}
