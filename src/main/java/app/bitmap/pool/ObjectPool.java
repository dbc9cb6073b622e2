/*
 * Reuses objects from a deque capped at 20. acquire takes the oldest released object or calls
 * create when none is left, and release drops objects once the cap is reached.
 */
package app.bitmap.pool;

import java.util.ArrayDeque;

public abstract class ObjectPool<T extends Poolable> {
    private static final int MAX_OBJECTS = 20;
    public final ArrayDeque<T> objects = new ArrayDeque<>(MAX_OBJECTS);

    public abstract T create();

    public final T acquire() {
        T object = objects.poll();
        return object != null ? object : create();
    }

    public final void release(T object) {
        if (objects.size() < MAX_OBJECTS) {
            objects.offer(object);
        }
    }
}
