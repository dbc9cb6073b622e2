/*
 * Recognizes HEIF input by peeking at the first bytes, and passes init, read and seek straight to
 * a SingleSampleExtractor configured for image/heif. sniff only peeks and never consumes input.
 * The wrapper keeps no state of its own apart from a 4-byte scratch array used by sniff.
 */
package heif;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;

public final class HeifExtractor implements Extractor {

    public final ParsableByteArray scratch;
    public final SingleSampleExtractor heifReader;

    public HeifExtractor() {
        scratch = new ParsableByteArray(4);
        heifReader = new SingleSampleExtractor(
                -1,
                -1,
                "image/heif");
    }

    @Override
    public void release() {
        /* do nothing */
    }

    /**
     * The read position is not moved; it returns false as soon as either 4-byte word differs, so
     * inputs with any brand other than the one checked are rejected.
     */
    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        //  peek to skip the size
        input.advancePeekPosition(4);
        // The same 4-byte scratch array is reset before each read so that readUnsignedInt starts
        // at offset 0.
        scratch.reset(4);
        input.peekFully(scratch.getData(), 0, 4);
        if (scratch.readUnsignedInt() != 0x66747970) { // ftyp
            return false;
        }
        // This peek continues where the previous one stopped, reading the 4 bytes that follow the
        // box type.
        scratch.reset(4);
        input.peekFully(scratch.getData(), 0, 4);
        if (scratch.readUnsignedInt() != 0x68656963) { // heic
            return false;
        }
        return true;
    }

    @Override
    public void init(ExtractorOutput output) {
        // All extraction state lives in heifReader, so init must reach it before read or seek is
        // called.
        heifReader.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return heifReader.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        heifReader.seek(position, timeUs);
    }
}
