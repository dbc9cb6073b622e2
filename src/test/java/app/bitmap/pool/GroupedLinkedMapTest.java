package app.bitmap.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Set;

import org.junit.Test;

public class GroupedLinkedMapTest {

    /** A size key; equal sizes share a group. Counts its trips back to the key pool. */
    static final class Key implements Poolable {
        final int size;
        int resets;

        Key(int size) {
            this.size = size;
        }

        @Override
        public void reset() {
            resets++;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).size == size;
        }

        @Override
        public int hashCode() {
            return size;
        }
    }

    @Test
    public void getTakesTheNewestValueOfItsGroupAndRemoveLastDrainsTheLeastRecentlyRequestedGroupFirst() {
        GroupedLinkedMap<Key, String> map = new GroupedLinkedMap<>();
        Key big = new Key(2);
        Key small = new Key(1);
        Key smallAgain = new Key(1);
        map.put(big, "b1");
        map.put(small, "s1");
        map.put(smallAgain, "s2");
        assertEquals(1, smallAgain.resets); // a group's key is stored once; a second one goes back

        assertEquals("s2", map.get(new Key(1)));
        assertEquals("b1", map.removeLast());
        assertEquals("s1", map.removeLast());
        assertNull(map.removeLast());
        assertNull(map.get(new Key(3)));

        // Groups found empty on the way were unlinked, dropped and their keys reset.
        assertEquals(1, big.resets);
        assertEquals(1, small.resets);
        assertEquals(Set.of(new Key(3)), map.keyToEntry.keySet());
    }
}
