/*
 * Checks that HeifExtractor's sniff accepts input only when it opens with an ftyp box whose major
 * brand is heic, feeding it a short in-memory box through a DefaultExtractorInput.
 */
package heif;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.media3.extractor.DefaultExtractorInput;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class HeifExtractorTest {

    /** A 4-byte box size, then the box type and the major brand. */
    private static boolean sniff(String boxType, String brand) throws IOException {
        // \30 is an octal escape (24); each of boxType and brand must be four ASCII characters so
        // the fields land at offsets 4 and 8.
        byte[] bytes = ("\0\0\0\30" + boxType + brand + "\0\0\0\0").getBytes(StandardCharsets.US_ASCII);
        return new HeifExtractor().sniff(
                new DefaultExtractorInput(new ByteArrayInputStream(bytes)::read, 0, bytes.length));
    }

    @Test
    public void onlyAnFtypBoxWithTheHeicMajorBrandIsHeif() throws IOException {
        assertTrue(sniff("ftyp", "heic"));
        // A different brand inside ftyp is rejected, and heic under another box type fails too.
        assertFalse(sniff("ftyp", "mif1"));
        assertFalse(sniff("moov", "heic"));
    }
}
