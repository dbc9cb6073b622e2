/*
 * Keeps values grouped under equal keys in a circular doubly linked list around a sentinel head,
 * with a hash map for direct lookup of each group. get moves its key's group to the front and pops
 * that group's newest value. put appends a new key's group at the back. removeLast scans from the
 * back, so groups least recently touched by get give up values first, and empty groups are
 * unlinked along the way.
 */
package app.bitmap.pool;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends Poolable, V> {
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    public final HashMap<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    /**
     * Creates an empty group for an unknown key, so a miss still marks the key as most recently
     * requested and returns null.
     */
    public final V get(K key) {
        HashMap<K, LinkedEntry<K, V>> hashMap = this.keyToEntry;
        LinkedEntry<K, V> linkedEntry = hashMap.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(key);
            hashMap.put(key, linkedEntry);
        } else {
            // An equal key is already stored, so the passed instance is not kept and reset is
            // called on it.
            key.reset();
        }
        // Move the entry to the front, right after the head.
        linkedEntry.prev.next = linkedEntry.next;
        linkedEntry.next.prev = linkedEntry.prev;
        LinkedEntry<K, V> headEntry = this.head;
        linkedEntry.prev = headEntry;
        LinkedEntry<K, V> first = headEntry.next;
        linkedEntry.next = first;
        first.prev = linkedEntry;
        linkedEntry.prev.next = linkedEntry;
        // Values act as a stack, so the last one added comes back first; an empty or never-filled
        // group gives null but stays in the list.
        ArrayList values = linkedEntry.values;
        if ((values != null ? values.size() : 0) > 0) {
            return (V) values.remove(values.size() - 1);
        }
        return null;
    }

    public final void put(K key, V value) {
        HashMap<K, LinkedEntry<K, V>> hashMap = this.keyToEntry;
        LinkedEntry<K, V> linkedEntry = hashMap.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(key);
            // Append the new entry at the back, right before the head.
            LinkedEntry<K, V> prev = linkedEntry.prev;
            prev.next = linkedEntry.next;
            linkedEntry.next.prev = prev;
            LinkedEntry<K, V> headEntry = this.head;
            linkedEntry.prev = headEntry.prev;
            linkedEntry.next = headEntry;
            headEntry.prev = linkedEntry;
            linkedEntry.prev.next = linkedEntry;
            hashMap.put(key, linkedEntry);
        } else {
            key.reset();
        }
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(value);
    }

    public final V removeLast() {
        // Walks from head.prev toward the front and stops at the sentinel; LinkedEntry does not
        // override equals, so the check is by identity.
        for (LinkedEntry<K, V> last = this.head.prev; !last.equals(this.head); last = last.prev) {
            ArrayList values = last.values;
            Object removed = (values != null ? values.size() : 0) > 0 ? last.values.remove(last.values.size() - 1) : null;
            if (removed != null) {
                return (V) removed;
            }
            // The entry is empty: unlink it and release its key.
            LinkedEntry<K, V> prev = last.prev;
            prev.next = last.next;
            last.next.prev = prev;
            HashMap<K, LinkedEntry<K, V>> hashMap = this.keyToEntry;
            hashMap.remove(last.key);
            K key = last.key;
            key.reset();
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        LinkedEntry<K, V> headEntry = this.head;
        boolean hasEntries = false;
        for (LinkedEntry<K, V> entry = headEntry.next; !entry.equals(headEntry); entry = entry.next) {
            hasEntries = true;
            sb.append('{');
            sb.append(entry.key);
            sb.append(':');
            ArrayList values = entry.values;
            sb.append(values != null ? values.size() : 0);
            sb.append("}, ");
        }
        if (hasEntries) {
            // Drops the trailing comma and space, so two groups print as GroupedLinkedMap( {k1:2},
            // {k2:1} ).
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    /**
     * The no-argument form builds the sentinel with a null key; both constructors self-link, so a
     * lone entry forms an empty ring.
     */
    public static final class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;
        public ArrayList values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.prev = this;
            this.next = this;
            this.key = key;
        }
    }
}
