/*
 * Declares a single hook that turns a timed decoder input buffer into a BufferResult for the
 * caller.
 */
package app.decoder;

import e2.BufferResult;

public interface BufferFactory {
    public BufferResult createBuffer(TimedInputBuffer buffer);
}
