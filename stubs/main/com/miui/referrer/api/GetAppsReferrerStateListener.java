package com.miui.referrer.api;

/**
 * Stand-in for the Xiaomi GetApps store's install-referrer API, which no registry here serves: only the listener
 * interface that AppsFlyer's referrer code implements, so the JVM can load that code. There is no client class, so
 * AppsFlyer finds no GetApps store and skips it, as on a phone without that store.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
