package e2;

/**
 * What a decoder hands back for one timed input buffer.
 */
public interface BufferResult {
}
