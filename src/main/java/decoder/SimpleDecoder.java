/*
 * Runs decoding on one background thread over fixed pools of input and output buffers that are
 * created up front. The caller takes a free input buffer, fills it and queues it; the thread pairs
 * each queued input with a free output buffer, calls decode, and appends the result to an output
 * queue the caller drains. Every field shared by the two threads is read and written under lock. A
 * decode failure is stored and rethrown from the caller's next dequeue or queue call. flush
 * discards pending work, and release stops the thread and waits for it to exit.
 */
package decoder;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends OutputBuffer, E extends DecoderException> implements Decoder<I, O, E> {
    /**
     * Monitor guarding every mutable field below; the decode thread waits on it and the caller
     * notifies it.
     */
    public final Object lock = new Object();
    /**
     * Used as a stack: the first availableInputCount slots hold free buffers, taken from and
     * returned to the top.
     */
    public final I[] availableInputBuffers;
    public final O[] availableOutputBuffers;
    public final ArrayDeque<I> inputQueue = new ArrayDeque<>();
    public final ArrayDeque<O> outputQueue = new ArrayDeque<>();
    public final Thread decodeThread;
    public int availableInputCount;
    /**
     * The one input buffer handed to the caller and not yet queued back; null when none is
     * outstanding.
     */
    public I inputBuffer;
    public int availableOutputCount;
    /**
     * Set by the decode thread on failure and rethrown by every later dequeue or queue call.
     */
    public E exception;
    /**
     * Set by flush; the decode thread consumes it to pass reset true to the next decode and to
     * drop output finished after a flush.
     */
    public boolean flushed;
    public boolean released;

    /**
     * Fills the passed arrays in place with new buffers, so their lengths fix the pool sizes; the
     * create methods run from this superclass constructor, before any subclass constructor body
     * runs.
     */
    public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        availableInputCount = inputBuffers.length;
        for (int i = 0; i < availableInputCount; i++)
            availableInputBuffers[i] = createInputBuffer();
        this.availableOutputBuffers = outputBuffers;
        availableOutputCount = outputBuffers.length;
        for (int i = 0; i < availableOutputCount; i++)
            availableOutputBuffers[i] = createOutputBuffer();
        // The thread starts before this constructor returns, but it waits until input is queued
        // and an output buffer is free.
        decodeThread = new Thread("ExoPlayer:SimpleDecoder") {
            @Override
            public void run() {
                try {
                    while (decodeNextBuffer())
                        ;
                } catch (InterruptedException e) {
                    // An interrupt while waiting is rethrown as IllegalStateException, which ends
                    // the thread.
                    throw new IllegalStateException(e);
                }
            }
        };
        decodeThread.start();
    }

    @Override
    public final void release() {
        // Setting released under the lock and notifying wakes the decode thread, which then
        // returns false; notify is enough because only that thread waits on lock.
        synchronized (lock) {
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // Restores the caller's interrupt status if it was interrupted while joining.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final I dequeueInputBuffer() {
        synchronized (lock) {
            if (exception != null)
                throw rethrowUnchecked(exception);
            // Only one input buffer may be out at a time; a second dequeue before queueInputBuffer
            // fails here.
            androidx.media3.common.util.Assertions.checkState(inputBuffer == null);
            // Returns null when every input buffer is queued or being decoded, e.g. with two
            // buffers both queued, the count is 0.
            I buffer =
                    availableInputCount == 0
                            ? null
                            : availableInputBuffers[--availableInputCount];
            inputBuffer = buffer;
            return buffer;
        }
    }

    @Override
    public final void flush() {
        synchronized (lock) {
            flushed = true;
            // The buffer the caller holds goes back to the pool, so a queue call for it after the
            // flush fails the identity check.
            if (inputBuffer != null) {
                inputBuffer.clear();
                availableInputBuffers[availableInputCount++] = inputBuffer;
                inputBuffer = null;
            }
            // Queued but not yet decoded inputs are cleared and returned; a buffer the decode
            // thread already took is returned by that thread itself.
            while (!inputQueue.isEmpty()) {
                DecoderInputBuffer inputBuffer = inputQueue.removeFirst();
                inputBuffer.clear();
                availableInputBuffers[availableInputCount++] = (I) inputBuffer;
            }
            // Decoded outputs not yet taken by the caller are handed to their release method
            // instead of being kept.
            while (!outputQueue.isEmpty()) {
                outputQueue.removeFirst().release();
            }
        }
    }

    public final boolean decodeNextBuffer() throws InterruptedException {
        I inputBuffer;
        O outputBuffer;
        boolean resetDecoder;
        synchronized (lock) {
            // Sleeps until there is input and a free output buffer, or until release is called.
            while (!released && (inputQueue.isEmpty() || availableOutputCount <= 0))
                lock.wait();
            // Checked after waking, so release takes priority over any input still queued.
            if (released)
                return false;
            inputBuffer = inputQueue.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputCount];
            // Reading and clearing flushed together means only the first decode after a flush gets
            // reset true.
            resetDecoder = flushed;
            flushed = false;
        }
        // An end-of-stream input skips decode and only sets flag 4 on the output.
        if (inputBuffer.isEndOfStream()) {
            outputBuffer.addFlag(4);
        } else {
            outputBuffer.timeUs = inputBuffer.timeUs;
            E exception;
            synchronized (lock) {
            }
            // media3's input buffers carry no decode-only flag (Integer.MIN_VALUE) any more, so
            // there is none to copy to the output.

            if (inputBuffer.isFirstSample())
                outputBuffer.addFlag(134217728);
            // OutOfMemoryError and runtime exceptions from decode are wrapped by
            // createUnexpectedException, so every failure ends up as a stored exception.
            try {
                exception = decode(inputBuffer, outputBuffer, resetDecoder);
            } catch (OutOfMemoryError e) {
                exception = createUnexpectedException(e);
            } catch (RuntimeException e) {
                exception = createUnexpectedException(e);
            }
            // After storing the failure the loop ends, so the decode thread stops and later caller
            // calls rethrow the exception.
            if (exception != null) {
                synchronized (lock) {
                    this.exception = exception;
                }
                return false;
            }
        }
        synchronized (lock) {
            // A flush that ran while decode was working unlocked makes this output stale, so it is
            // released rather than queued.
            if (flushed) {
                outputBuffer.release();
            } else {
                if (!outputBuffer.hasFlag(4))
                    synchronized (lock) {
                    }
                // Outputs carrying the Integer.MIN_VALUE flag are released rather than queued.
                if (outputBuffer.hasFlag(Integer.MIN_VALUE)) {
                    outputBuffer.release();
                } else {
                    outputQueue.addLast(outputBuffer);
                }
            }
            // The input is cleared and returned to the pool whether its output was kept or
            // dropped.
            inputBuffer.clear();
            availableInputBuffers[availableInputCount++] = inputBuffer;
        }
        return true;
    }

    /**
     * Called once per input pool slot, only from the constructor.
     */
    public abstract I createInputBuffer();

    /**
     * Called once per output pool slot, only from the constructor.
     */
    public abstract O createOutputBuffer();

    /**
     * Returns null on success or an exception to store; reset is true for the first decode after a
     * flush.
     */
    public abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

    @Override
    public final O dequeueOutputBuffer() {
        synchronized (lock) {
            if (exception != null)
                throw rethrowUnchecked(exception);
            // Null when nothing decoded is waiting; outputs come out in decode order.
            return outputQueue.isEmpty() ? null : outputQueue.removeFirst();
        }
    }

    public abstract E createUnexpectedException(Throwable error);

    public final void queueInputBuffer( I inputBuffer) {
        synchronized (lock) {
            if (exception != null)
                throw rethrowUnchecked(exception);
            // The queued buffer must be the same instance dequeueInputBuffer returned.
            androidx.media3.common.util.Assertions.checkArgument((inputBuffer == this.inputBuffer));
            inputQueue.addLast(inputBuffer);
            // Wakes the decode thread only when it can proceed; the queue cannot be empty right
            // after addLast, so this depends only on a free output buffer.
            boolean canDecode = !inputQueue.isEmpty() && availableOutputCount > 0;
            if (canDecode)
                lock.notify();
            // Clears the outstanding slot so the next dequeueInputBuffer passes its check.
            this.inputBuffer = null;
        }
    }

    // Rethrows a stored decoder exception without declaring it on the interface methods.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
