/*
 * Declares how EventConsumer objects join and leave the bus, and posting of a Bundle or a UIEvent.
 */
package com.calbeza.component.interfaces;

import android.os.Bundle;

/**
 * The event bus of the components.
 */
public interface EventBus {

    boolean isRegistered(EventConsumer consumer);

    void post(Bundle bundle);

    void post(UIEvent uiEvent);

    void register(EventConsumer consumer);

    void unregister(EventConsumer consumer);
}
