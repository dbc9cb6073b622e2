/*
 * Base for buffers carrying an int of bit flags that can be added to and tested against.
 */
package decoder;

public abstract class Buffer {
    public int flags;

    public final void addFlag(int pFlag) {
        this.flags |= pFlag;
    }

    /**
     * True only when every bit of pFlag is set, e.g. flags 0b0110 with pFlag 0b0010 gives true,
     * with 0b1010 false.
     */
    public final boolean hasFlag(int pFlag) {
        return (this.flags & pFlag) == pFlag;
    }
}
