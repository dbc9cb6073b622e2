package com.calbeza.component.interfaces;

import com.calbeza.component.uiEvents.UIEventMessageType;

/**
 * An event for the UI layer: it travels on the component EventBus, is queued by the consumers that
 * take it and may be cached (transient) or stored (persistent) by the event cache, under its cache
 * tag, for consumers that register later.
 */
public interface UIEvent {

    UIEventMessageType getUIEventType();

    /**
     * The payload the event carries, or null.
     */
    Object getDataObject();

    /**
     * Unique for each event created, so a queue can tell an event it has handled from a new one.
     */
    long getUniqueEventId();

    /**
     * The key the event cache keeps this event under.
     */
    String getUiEventCacheTag();

    boolean isPersistent();

    void setPersistent(boolean persistent);

    boolean isTransient();

    void setTransient(boolean isTransient);

    /**
     * Stores the given event (the outer event that owns this one) so that it outlives the process.
     */
    void persistEvent(UIEvent event);

    /**
     * Whether a queue may keep this event in saved instance state.
     */
    boolean isAllowedToBeStoredInOnSavedInstanceState();
}
