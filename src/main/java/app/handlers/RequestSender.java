package app.handlers;

/**
 * An object that may send a request message.
 */
public interface RequestSender {
    /** Predicate describing whether the request should be sent or not. */
    boolean shouldSendRequestMessage();

    /** Sends the request message. */
    void sendRequestMessage();
}
