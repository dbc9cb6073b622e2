package authapi;

/**
 * Hands out the source of unique event ids.
 */
public interface EventsInterfaceProvider {
    EventIdGenerator getEventsInterface();
}
