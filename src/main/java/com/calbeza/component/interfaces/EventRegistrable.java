package com.calbeza.component.interfaces;

import java.util.List;

/**
 * An event consumer that registers itself on the EventBus and tells the event cache which events
 * it has handled already.
 */
public interface EventRegistrable {

    void register();

    void unregister();

    List<Long> getHandledEventIds();

    /**
     * Asks the consumer to take the event with this id again. Returns whether it had handled it.
     */
    boolean reKickEvent(long id);
}
