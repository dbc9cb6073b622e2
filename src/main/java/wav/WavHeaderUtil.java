/*
 * Reads RIFF-style chunk headers from WAV input. peekIsWavHeader only peeks, checking for a RIFF
 * or RF64 header followed by a WAVE form type. findChunk moves the read position past every chunk
 * whose id doesn't match and stops at the wanted chunk, peeking its header without consuming it.
 * Both rely on ChunkHeader.peek, which reads an 8-byte header of id and size.
 */
package wav;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class WavHeaderUtil {



    public static boolean peekIsWavHeader(ExtractorInput input) throws IOException {

        // Eight bytes hold one chunk header; the form-type check below reuses the first four.
        ParsableByteArray scratch = new ParsableByteArray(8);
        ChunkHeader chunkHeader = ChunkHeader.peek(input, scratch);
        if (chunkHeader.id != 0x52494646 /* RIFF */ && chunkHeader.id != 0x52463634 /* RF64 */) {
            return false;
        }
        // Continues from the peek position just after the 8-byte header, so these 4 bytes are the
        // form type.
        input.peekFully(scratch.getData(), 0, 4);
        scratch.setPosition(0);
        int formType = scratch.readInt();
        if (formType != 0x57415645 /* WAVE */) {
            Log.e("WavHeaderUtil", "Unsupported form type: " + formType);
            return false;
        }
        return true;
    }

    /**
     * Skipping never checks for end of input, so when no chunk matches id the peek or skip throws
     * at the end of the stream.
     */
    public static ChunkHeader findChunk(int id, ExtractorInput input, ParsableByteArray scratch)
            throws IOException {
        ChunkHeader chunkHeader = ChunkHeader.peek(input, scratch);
        while (chunkHeader.id != id) {
            Log.w("WavHeaderUtil", "Ignoring unknown WAV chunk: " + chunkHeader.id);
            // Skips the 8-byte header plus the body; e.g. size 13 gives 21, rounded up to 22 for
            // the pad byte.
            long bytesToSkip = 8L + chunkHeader.size;
            if (bytesToSkip % 2 != 0) {
                // Chunks of odd size are followed by a pad byte.
                bytesToSkip += 1;
            }
            // size is an unsigned 32-bit value, so the total can exceed what the int skip accepts;
            // such chunks are rejected with a ParserException.
            if (bytesToSkip > Integer.MAX_VALUE) {
                throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id);
            }
            input.skipFully((int) bytesToSkip);
            chunkHeader = ChunkHeader.peek(input, scratch);
        }
        // The found header has only been peeked, so the read position is still at its start and
        // the caller must skip past it.
        return chunkHeader;
    }


    public static final class ChunkHeader {

        public final long size;

        public final int id;

        public ChunkHeader(  long size,   int id) {
            this.id = id;
            this.size = size;
        }


        /**
         * The id is read big-endian, so four ASCII letters compare as written, and the size is
         * read little-endian as unsigned, so it is never negative.
         */
        public static ChunkHeader peek(ExtractorInput input, ParsableByteArray scratch)
                throws IOException {
            input.peekFully(scratch.getData(), 0, 8);
            scratch.setPosition(0);

            int id = scratch.readInt();
            long size = scratch.readLittleEndianUnsignedInt();
            return new ChunkHeader(size, id);
        }
    }
}
