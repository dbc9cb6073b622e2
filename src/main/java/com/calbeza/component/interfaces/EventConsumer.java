package com.calbeza.component.interfaces;

/**
 * Marks an object that takes events from the component EventBus (it has @Subscribe methods).
 */
public interface EventConsumer {
}
