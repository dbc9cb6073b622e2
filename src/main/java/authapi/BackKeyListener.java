package authapi;

/**
 * Told of a back key press; returns true when it consumed it.
 */
public interface BackKeyListener {
    boolean eventFired();
}
