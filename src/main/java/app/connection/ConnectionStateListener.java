/*
 * Turns availability changes into message code 1 on the ClientHub's handler, with the boolean
 * boxed as the message object, so the change is handled on that handler's thread and not the
 * caller's.
 */
package app.connection;

import android.os.Handler;

public final class ConnectionStateListener implements StateMonitor.ConnectionListener
{
    public final ClientHub client;

    public ConnectionStateListener(ClientHub client)
    {
        this.client = client;
    }

    @Override
    public final void onAvailabilityChanged(boolean connected)
    {
        Handler uiHandler = this.client.handler;
        this.client.handler.sendMessage(uiHandler.obtainMessage(1, connected));
    }
}
