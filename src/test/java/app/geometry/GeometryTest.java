/*
 * Checks that a long packing two floats is split into x and y, moves and centres rects, and is
 * formatted as corner radius text.
 */
package app.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GeometryTest {

    /** x in the high 32 bits, y in the low 32 bits. */
    private static long pack(float x, float y) {
        // The mask keeps y's raw bits in the low 32 bits. Without it, a negative y would
        // sign-extend and overwrite x.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    @Test
    public void packedOffsetsSplitIntoXAndYAndMoveAndCentreRects() {
        long offset = pack(5f, -3f);
        assertEquals(5f, PackedOffset.getX(offset), 0f);
        assertEquals(-3f, PackedOffset.getY(offset), 0f);

        // The offset (5, -3) shifts each edge: 10+5=15, 20-3=17, 30+5=35, 40-3=37. The centre is
        // ((15+35)/2, (17+37)/2) = (25, 27).
        Rect2 moved = new Rect2(10f, 20f, 30f, 40f).translateByOffset(offset);
        assertEquals(new Rect2(15f, 17f, 35f, 37f), moved);
        assertEquals("Rect.fromLTRB(15.0, 17.0, 35.0, 37.0)", moved.toString());
        assertEquals(pack(25f, 27f), moved.getCenter());
    }

    @Test
    public void aPackedRadiusRoundsAllFourCornersAndIsCircularOnlyWhenXEqualsY() {
        // A 40 by 20 rect with radius x 4, y 4 counts as circular, and with x 4, y 2 it does not.
        assertTrue(RoundRectUtils.isCircular(RoundRectUtils.createRoundRect(0f, 0f, 40f, 20f, pack(4f, 4f))));
        assertFalse(RoundRectUtils.isCircular(RoundRectUtils.createRoundRect(0f, 0f, 40f, 20f, pack(4f, 2f))));
        assertEquals("CornerRadius.circular(4.0)", PackedOffset.toCornerRadiusString(pack(4f, 4f)));
        assertEquals("CornerRadius.elliptical(4.0, 2.0)", PackedOffset.toCornerRadiusString(pack(4f, 2f)));
        // One decimal is kept, with 2.25 rounded up to 2.3.
        assertEquals("2.3", RoundRectUtils.formatFloat(2.25f));
    }
}
