package authapi;

/**
 * An auth dialog that takes its events from the event bus while registered.
 */
public interface DialogPresenter {
    void register();

    void unregister();
}
