/*
 * Drives SimpleDecoder through a small subclass that doubles one input byte, checking that time
 * and flags carry to the output, that end of stream is passed on without a decode, that flush
 * frees a held input buffer and sets reset on the next decode, and that a decode failure ends the
 * decode thread and is rethrown. queue fills and queues one input; next polls for the output,
 * since decoding runs on the decode thread.
 */
package decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.media3.common.C;
import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class SimpleDecoderTest {

    /**
     * Carries the doubled value; release does nothing, so output buffers the tests take are not
     * handed back through it.
     */
    static final class Out extends OutputBuffer {
        int value;

        @Override
        public void release() {
        }
    }

    /** Doubles the first input byte and notes the reset flag of each call; a 0 byte fails. */
    static final class DoublingDecoder extends SimpleDecoder<DecoderInputBuffer, Out, DecoderException> {
        /**
         * Synchronized because decode adds from the decode thread while the test reads from its
         * own.
         */
        final List<Boolean> resets = Collections.synchronizedList(new ArrayList<>());

        DoublingDecoder() {
            // Two input and two output buffers, as each test holds at most two of either at a
            // time.
            super(new DecoderInputBuffer[2], new Out[2]);
        }

        @Override
        public DecoderInputBuffer createInputBuffer() {
            return new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
        }

        @Override
        public Out createOutputBuffer() {
            return new Out();
        }

        @Override
        public DecoderException decode(DecoderInputBuffer input, Out output, boolean reset) {
            resets.add(reset);
            byte b = input.data.get(0);
            // The IllegalStateException is not a DecoderException, so a 0 byte reaches
            // createUnexpectedException; the failure test checks it as the cause.
            if (b == 0) throw new IllegalStateException("bad frame");
            // For 21 this gives 42.
            output.value = 2 * b;
            return null;
        }

        @Override
        public DecoderException createUnexpectedException(Throwable error) {
            return new DecoderException("unexpected", error);
        }
    }

    private static void queue(DoublingDecoder decoder, int b, long timeUs, int flags) {
        DecoderInputBuffer input = decoder.dequeueInputBuffer();
        input.ensureSpaceForWrite(1);
        input.data.put((byte) b);
        input.timeUs = timeUs;
        input.setFlags(flags);
        decoder.queueInputBuffer(input);
    }

    private static Out next(DoublingDecoder decoder) throws InterruptedException {
        // Up to 500 tries 10 ms apart, about 5 seconds; null means the decode thread has not
        // finished yet.
        for (int i = 0; i < 500; i++) {
            Out out = decoder.dequeueOutputBuffer();
            if (out != null) return out;
            Thread.sleep(10);
        }
        throw new AssertionError("no output");
    }

    @Test
    public void anInputComesOutDecodedWithItsTimeAndFlagsAndEndOfStreamIsNotDecoded() throws Exception {
        DoublingDecoder decoder = new DoublingDecoder();
        try {
            queue(decoder, 21, 5000, C.BUFFER_FLAG_FIRST_SAMPLE);
            Out out = next(decoder);
            assertEquals(42, out.value);
            assertEquals(5000, out.timeUs);
            assertTrue(out.hasFlag(C.BUFFER_FLAG_FIRST_SAMPLE));

            queue(decoder, 0, 0, C.BUFFER_FLAG_END_OF_STREAM); // a 0 byte would fail if decoded
            Out end = next(decoder);
            assertTrue(end.hasFlag(C.BUFFER_FLAG_END_OF_STREAM));
            // One decode in all: the end-of-stream buffer never reached decode.
            assertEquals(1, decoder.resets.size());
        } finally {
            decoder.release();
        }
    }

    @Test
    public void flushFreesTheHeldInputAndTheNextDecodeIsToldToReset() throws Exception {
        DoublingDecoder decoder = new DoublingDecoder();
        try {
            queue(decoder, 1, 0, 0);
            assertEquals(2, next(decoder).value);
            // An input buffer taken and held, never queued, when the flush comes.
            decoder.dequeueInputBuffer();
            decoder.flush();
            queue(decoder, 3, 0, 0); // the dequeue fails its state check if the flush kept the held buffer
            assertEquals(6, next(decoder).value);
            // false for the first decode, true for the first one after the flush.
            assertEquals(List.of(false, true), decoder.resets);
        } finally {
            decoder.release();
        }
    }

    @Test
    public void aDecodeFailureEndsTheThreadAndIsRethrownOnTheCallersThreadFromThenOn() throws Exception {
        DoublingDecoder decoder = new DoublingDecoder();
        queue(decoder, 0, 0, 0);
        // The failing decode ends the decode thread; join waits up to 5 s for that.
        decoder.decodeThread.join(5000);
        assertFalse(decoder.decodeThread.isAlive());
        // From then on the failure is rethrown here on the test thread, from the output and the
        // input dequeue alike.
        DecoderException thrown = assertThrows(DecoderException.class, decoder::dequeueOutputBuffer);
        assertTrue(thrown.getCause() instanceof IllegalStateException);
        assertThrows(DecoderException.class, decoder::dequeueInputBuffer);
        decoder.release();
    }
}
