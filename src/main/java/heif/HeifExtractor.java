package heif;

import extractor.FormatExtractor;
import extractor.InputSource;
import extractor.OutputSink;
import extractor.ReadPosition;
import extractor.SampleExtractor;

import java.io.IOException;

import util.ByteArrayReader;

/**
 * A file is recognised by an ftyp box with the heic brand. All reading and seeking goes to
 * heifReader.
 */
public final class HeifExtractor implements FormatExtractor {

    public final ByteArrayReader scratch;
    public final SampleExtractor heifReader;

    public HeifExtractor() {
        scratch = new ByteArrayReader(4);
        heifReader = new SampleExtractor(
                "image/heif",
                -1,
                -1);
    }

    @Override
    public void release() {
        /* do nothing */
    }

    @Override
    public boolean sniff(InputSource input) throws IOException {
        //  peek to skip the size
        input.advancePeekPosition(4);
        scratch.reset(4);
        input.peekFully(scratch.data, 0, 4);
        // The box type must directly follow the 4-byte size.
        if (scratch.readUnsignedInt() != 0x66747970) { // ftyp
            return false;
        }
        scratch.reset(4);
        input.peekFully(scratch.data, 0, 4);
        // Only the major brand is checked, so a file with any other major brand returns false.
        if (scratch.readUnsignedInt() != 0x68656963) { // heic
            return false;
        }
        return true;
    }

    @Override
    public void init(OutputSink output) {
        heifReader.init(output);
    }

    @Override
    public int read(InputSource input, ReadPosition seekPosition) throws IOException {
        return heifReader.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        heifReader.seek(position, timeUs);
    }
}
