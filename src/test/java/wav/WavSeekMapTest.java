/*
 * Tests WavSeekMap's frame count, duration and seek points on one second of audio plus half a
 * block.
 */
package wav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.media3.extractor.SeekMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class WavSeekMapTest {

    // One second of 44.1 kHz 16-bit stereo (4 bytes a block) after a 44-byte header, plus half a block.
    private final WavSeekMap map = new WavSeekMap(new WavFormat(44100, 4), 1, 44, 44 + 4 * 44100 + 2);

    @Test
    public void durationCountsWholeBlocksOnly() {
        // (176,446 − 44) / 4 = 44,100.5, and the half block is dropped.
        assertEquals(44100, map.frameCount);
        assertEquals(1_000_000, map.getDurationUs());
    }

    @Test
    public void seekPointsBracketTheTimeExactHitsGiveOneAndLateTimesClampToTheLastBlock() {
        SeekMap.SeekPoints start = map.getSeekPoints(0);
        assertEquals(44, start.first.position);
        assertSame(start.first, start.second);

        // 500,010 µs falls between block 22,050, at exactly 500,000 µs, and block 22,051, at about
        // 500,022.7 µs.
        SeekMap.SeekPoints between = map.getSeekPoints(500_010);
        assertEquals(500_000, between.first.timeUs);
        assertEquals(44 + 22050 * 4, between.first.position);
        assertEquals(44 + 22051 * 4, between.second.position);
        assertTrue(between.second.timeUs > 500_010);

        // Five seconds is past the end, so both points clamp to block 44,099, the last whole
        // block.
        SeekMap.SeekPoints late = map.getSeekPoints(5_000_000);
        assertEquals(44 + 44099 * 4, late.first.position);
        assertSame(late.first, late.second);
    }
}
