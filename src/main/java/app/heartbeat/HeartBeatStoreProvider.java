/*
 * Lazily creates one shared HeartBeatStore on the first get() and returns that same instance on
 * every call.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;

public final class HeartBeatStoreProvider implements Provider {
    public final Context appContext;

    public HeartBeatStoreProvider(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public Object get() {
        Context context = this.appContext;
        HeartBeatStore heartBeatStore;
        // Locking on the HeartBeatStore class means only one instance is created even under
        // concurrent calls. The context is used only for that first creation.
        synchronized(HeartBeatStore.class) {
            if (HeartBeatStore.instance == null) {
                HeartBeatStore.instance = new HeartBeatStore(context);
            }

            heartBeatStore = HeartBeatStore.instance;
        }

        return heartBeatStore;
    }
}
