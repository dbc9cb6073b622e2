package app.heartbeat;

/**
 * Hash steps shared by generated equals/hashCode code: the running hash plus the value's hash,
 * times the multiplier.
 */
public final class HashCombiner {
    public static int combineHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int accumulateHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }
}
