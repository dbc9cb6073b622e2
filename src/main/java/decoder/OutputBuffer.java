/*
 * Output buffer with a microsecond timestamp; clear resets both flags and time to zero, and
 * subclasses define release.
 */
package decoder;

public abstract class OutputBuffer extends Buffer {
    public long timeUs;

    public interface Owner<S extends OutputBuffer> {
    }

    public abstract void release();

    public void clear() {
        this.flags = 0;
        this.timeUs = 0;
    }
}
