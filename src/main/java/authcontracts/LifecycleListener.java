/*
 * Mirrors the host activity's callbacks in one interface. The create and resume calls hand over
 * the FragmentManager, and the start and resume calls hand over a Context.
 */
package authcontracts;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * The host activity's lifecycle, as the auth module follows it.
 */
public interface LifecycleListener {
    void onActivityCreated(FragmentManager fragmentManager, Bundle savedInstanceState);

    void onActivityDestroyed();

    void onActivityPaused();

    void onActivityResumed(Context context, FragmentManager fragmentManager);

    void onActivityStarted(Context context);

    void onActivityStopped();

    void onSaveInstanceState(Bundle outState);
}
