/*
 * Key type whose equals returns true for the same instance and false for any object that is not a
 * ListenerKey.
 */
package app.connection;

public final class ListenerKey<L>
{
    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other instanceof ListenerKey)
        {
            ((ListenerKey<?>) other).getClass();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        System.identityHashCode(null);
        throw null;
    }
}
