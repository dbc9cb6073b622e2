/*
 * WavHeaderUtil is tested on hand-built byte streams. chunk writes an 8-byte header with a
 * zero-filled body, and input joins the parts into a media3 ExtractorInput. The tests check that
 * peekIsWavHeader accepts RIFF and RF64 containers only with the WAVE form type, that findChunk
 * skips earlier chunks including an odd size's pad byte, and that it refuses a size too large to
 * skip.
 */
package wav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.ExtractorInput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class WavHeaderUtilTest {

    /**
     * Chunk id passed to findChunk; the header it returns must carry this same id.
     */
    private static final int FMT = 0x666d7420;

    /** A chunk: 4-byte id, little-endian 32-bit size, then the body. */
    private static byte[] chunk(String id, long size, int bodyLength) {
        // The declared size is written apart from bodyLength, so a test can declare a size that
        // differs from the body actually present. The cast keeps only the low 32 bits; for
        // example, 0xFFFFFFFFL is written as four 0xFF bytes.
        ByteBuffer b = ByteBuffer.allocate(8 + bodyLength).order(ByteOrder.LITTLE_ENDIAN);
        b.put(id.getBytes(StandardCharsets.US_ASCII)).putInt((int) size);
        return b.array();
    }

    private static ExtractorInput input(byte[]... parts) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p);
        byte[] bytes = out.toByteArray();
        ByteArrayDataSource source = new ByteArrayDataSource(bytes);
        // The data source is opened before it is wrapped, and the input reads it from offset 0 to
        // the array's full length.
        source.open(new DataSpec(Uri.EMPTY));
        return new DefaultExtractorInput(source, 0, bytes.length);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void riffAndRf64WaveFilesAreWavButOtherFormsAreNot() throws IOException {
        // Each stream is a 12-byte start: 8 header bytes, then the 4-byte form type.
        assertTrue(WavHeaderUtil.peekIsWavHeader(input(chunk("RIFF", 36, 0), ascii("WAVE"))));
        assertTrue(WavHeaderUtil.peekIsWavHeader(input(chunk("RF64", 36, 0), ascii("WAVE"))));
        assertFalse(WavHeaderUtil.peekIsWavHeader(input(chunk("RIFF", 36, 0), ascii("AVI "))));
        assertFalse(WavHeaderUtil.peekIsWavHeader(input(chunk("FORM", 36, 0), ascii("WAVE"))));
    }

    @Test
    public void findChunkSkipsOtherChunksAndThePadByteAfterAnOddSize() throws IOException {
        // LIST declares 3 body bytes but carries 4. The odd size means a pad byte follows, so the
        // fmt chunk begins at 8 + 3 + 1 = 12.
        ExtractorInput in = input(chunk("LIST", 3, 4), chunk("fmt ", 16, 16));
        WavHeaderUtil.ChunkHeader header = WavHeaderUtil.findChunk(FMT, in, new ParsableByteArray(8));
        assertEquals(FMT, header.id);
        assertEquals(16, header.size);
        // Position 12 is where the found chunk's header starts, so findChunk is expected to stop
        // there instead of moving past that header.
        assertEquals(12, in.getPosition());
    }

    @Test
    public void aChunkTooLargeToSkipIsRefused() throws IOException {
        // The size bytes are all 0xFF, the largest unsigned 32-bit size, and findChunk must throw
        // ParserException instead of skipping it.
        ExtractorInput in = input(chunk("LIST", 0xFFFFFFFFL, 0), chunk("fmt ", 16, 16));
        assertThrows(ParserException.class, () -> WavHeaderUtil.findChunk(FMT, in, new ParsableByteArray(8)));
    }
}
