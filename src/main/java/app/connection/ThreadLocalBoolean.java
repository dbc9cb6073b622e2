/*
 * Per-thread flag whose value starts as false in every thread until it is set.
 */
package app.connection;

public final class ThreadLocalBoolean extends ThreadLocal<Boolean>
{
    @Override
    public final Boolean initialValue()
    {
        return false;
    }
}
