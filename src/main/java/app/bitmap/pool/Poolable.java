package app.bitmap.pool;

/**
 * A pooled key that is cleared when it goes back to its pool.
 */
public interface Poolable {
    void reset();
}
