/*
 * Declares the decoder contract: take an input buffer, queue it back once filled, pull decoded
 * output, flush and release.
 */
package decoder;

import androidx.media3.decoder.DecoderException;

public interface Decoder<I, O, E extends DecoderException> {
    void flush();

    void queueInputBuffer(I inputBuffer);

    I dequeueInputBuffer();

    O dequeueOutputBuffer();

    void release();
}
