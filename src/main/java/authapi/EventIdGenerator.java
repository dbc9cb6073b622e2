package authapi;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Gives the next unique event id on each call.
 */
public interface EventIdGenerator {
    AtomicLong getUniqueEventId();
}
