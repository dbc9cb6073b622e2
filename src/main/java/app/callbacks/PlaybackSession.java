package app.callbacks;

/**
 * The playback session a PlayerEventListener is told it now reports for.
 */
public interface PlaybackSession {
}
