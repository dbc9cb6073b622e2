/*
 * Turns timed subtitle cues into samples on a track output, and also serves as a listener-set
 * event. The second constructor's output must be a CueTrackOutput whose format is already set
 * before accept runs. accept encodes one TimedCues chunk's cues with its duration, wraps the bytes
 * in the writer's reusable buffer and writes them as sample data. It then writes sample metadata
 * with a timestamp built from the chunk start and the format's subsample offset, and with the
 * flags' sign bit cleared. invoke only casts its listener.
 */
package app.callbacks;

import com.google.common.collect.ImmutableList;

import subtitle.CueEncoder;
import subtitle.CueTrackOutput;
import subtitle.TimedCues;
import androidx.media3.common.text.Cue;
import util.Checks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import util.ParsableBytes;

public final class ChunkWriter implements ListenerSet.Event, Consumer {
    public final int flags;
    public final long timeUs;
    public final Object output;

    public ChunkWriter(int flags, long timeUs, PlaybackEventListener.EventTime output) {
        this.output = output;
        this.flags = flags;
        this.timeUs = timeUs;
    }

    /**
     * The parameter order differs from the other constructor; this is the form accept can use,
     * because it casts output to CueTrackOutput.
     */
    public ChunkWriter(CueTrackOutput output, long timeUs, int flags) {
        this.output = output;
        this.timeUs = timeUs;
        this.flags = flags;
    }

    @Override
    public void accept(Object chunk) {
        CueTrackOutput writer = (CueTrackOutput) this.output;
        // The format must be set before any chunk arrives, because the timestamp step below reads
        // its subsample offset.
        Checks.checkNotNull(writer.format);
        TimedCues chunkData = (TimedCues) chunk;
        ImmutableList<Cue> boxes = chunkData.cues;
        writer.encoder.getClass();
        byte[] boxBytes = CueEncoder.encode(chunkData.durationUs, boxes);
        ParsableBytes buffer = writer.buffer;
        buffer.getClass();
        // Resetting the buffer over the encoded bytes lets sampleData read exactly boxBytes.length
        // bytes from it.
        buffer.reset(boxBytes.length, boxBytes);
        writer.output.sampleData(boxBytes.length, buffer);
        // Clears the top bit, so flags 0x80000001 become 1 and non-negative flags pass through
        // unchanged.
        int sampleFlags = flags & Integer.MAX_VALUE;
        long chunkTimeUs = chunkData.startTimeUs;
        long timeUs = this.timeUs;
        // With this sentinel start time the constructor's timeUs is used as is, and the state
        // check requires that the format has no subsample offset.
        if (chunkTimeUs == -9223372036854775807L) {
            Checks.checkState(writer.format.subsampleOffsetUs == Long.MAX_VALUE);
        } else {
            long offset = writer.format.subsampleOffsetUs;
            // With no offset (Long.MAX_VALUE) the chunk start is added to the constructor time, so
            // 1,000,000 plus 500 gives 1,000,500; otherwise it is added to the offset.
            timeUs = offset == Long.MAX_VALUE ? timeUs + chunkTimeUs : offset + chunkTimeUs;
        }
        writer.output.sampleMetadata(timeUs, sampleFlags, boxBytes.length, 0, null);
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
