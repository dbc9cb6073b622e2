/*
 * Deferred step tied to a connection state; it runs only while that state is current.
 */
package app.connection;

public abstract class ConnectionAction
{
    public final ConnectionState state;

    public ConnectionAction(ConnectionState state)
    {
        this.state = state;
    }

    public abstract void execute();
}
