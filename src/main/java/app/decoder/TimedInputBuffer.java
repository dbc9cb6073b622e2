/*
 * Extends the Media3 decoder input buffer, fixed to normal replacement mode, with a public
 * microsecond timestamp field.
 */
package app.decoder;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer() {
        super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    }
}
