/*
 * Gives an event consumer a UiEventQueue whose updates wait until the app is in the foreground;
 * when the queue is processed, it calls the subclass's no-argument handleIncomingEvents. Events go
 * in through addToUIEventQueue and are read back with getUiEvent and hasUIEvents. A
 * QueueReadyEvent from the event bus marks the queue ready to update. register must be called
 * before bus events arrive, and unregister stops them.
 */
package com.calbeza.orchestrator.auth.providers;

import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.interfaces.EventConsumer;
import com.calbeza.component.utilities.UiEventQueue;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.uiEvents.QueueReadyEvent;

import org.greenrobot.eventbus.Subscribe;

public abstract class EventQueueProvider implements EventConsumer {
    private UiEventQueue eventQueueHandler;

    public EventQueueProvider() {
        // Kind 0 makes both helpers cast this object to EventQueueProvider. getModuleTag runs
        // here, before the subclass constructor body, so it must not depend on subclass fields.
        eventQueueHandler = new UiEventQueue(new QueueReadyCondition(this, 0), new QueueUpdateAction(this, 0), getModuleTag());
    }

    /**
     * Does nothing by default; subclasses override it per event type and call super.
     */
    public void handleIncomingEvents(UIEvent event) {
        switch(event.getUIEventType()) {
            default:
                break;
        }
    }

    public void addToHandledEvents(long eventId) {
        eventQueueHandler.addToHandledEvents(null, eventId);
    }

    public void addToUIEventQueue(UIEvent event) {
        eventQueueHandler.addToEventQueue(event);
    }

    public abstract String getModuleTag();

    public UIEvent getUiEvent() {
        return eventQueueHandler.getEvent();
    }

    /**
     * Invoked by QueueUpdateAction each time the queue performs an update.
     */
    public abstract void handleIncomingEvents();

    public boolean hasUIEvents() {
        return eventQueueHandler.hasEvents();
    }

    /**
     * Readiness check used by QueueReadyCondition; the foreground state comes from the auth
     * presentation layer.
     */
    public boolean isAppInForeground() {
        return AuthDep.getDep().getPresentationLayer().isAppInForeground();
    }

    /**
     * Event-bus callback, delivered only after register has been called.
     */
    @Subscribe
    public void onEventMessage(QueueReadyEvent queueReadyEvent) {
        setQueueReadyToBeUpdated();
    }

    public void register() {
        AppDep.getDep().getEventBus().register(this);
    }

    public void setQueueReadyToBeUpdated() {
        eventQueueHandler.setQueueReadyToBeUpdated();
    }

    public void unregister() {
        AppDep.getDep().getEventBus().unregister(this);
    }
}
