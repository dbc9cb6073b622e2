/*
 * Fetches a single current location by registering for updates from every enabled provider and
 * reporting the first fix to a LocationUpdateListener. All instances share one static
 * HandlerThread. Each instance's handler runs getLocation on that thread when START_CHECKING
 * arrives, and location callbacks are delivered on the same looper. The first callback removes
 * this listener from all providers, and provider-enabled or available-status events restart the
 * request.
 */
package com.calbeza.orchestrator.providers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.calbeza.logging.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.interfaces.LocationUpdateListener;

import java.util.List;

public final class LocationUpdateProvider implements LocationListener {

    private static final int LOCATION_REQUEST_INTERVAL_MS = 1000;
    protected static final int MAXIMUM_AGE_IN_SECONDS = 10;

    /**
     * Message code, not a time.
     */
    public static final int START_CHECKING = 1232;

    private final Handler handler;

    private final LocationManager locationManager;
    private static final HandlerThread handlerThread = new HandlerThread("location provider handler thread");

    private LocationUpdateListener locationUpdateListener;

    protected boolean locationUpdateCompleted = false;

    public LocationUpdateProvider(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        synchronized (LocationUpdateProvider.class) {
            // A thread can be started only once, so the NEW check under the class lock keeps a
            // second instance from starting it again.
            if (handlerThread.getState() == Thread.State.NEW) {
                handlerThread.start();
            }
        }
        // getLooper waits until the started thread has prepared its looper.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == START_CHECKING) {
                    getLocation();
                }
            }
        };
    }

    public void getCurrentLocation(LocationUpdateListener locationUpdateListener) {

        // Each call replaces the listener, so one instance serves one caller at a time.
        this.locationUpdateListener = locationUpdateListener;

        handler.sendEmptyMessage(START_CHECKING);
    }

    private void getLocation() {

        // Reset so that the first callback after this request is reported.
        locationUpdateCompleted = false;

        try {
            List<String> matchingProviders = locationManager.getProviders(true);
            if (matchingProviders == null || matchingProviders.size() <= 0) {
                // With no enabled provider, only a warning is logged and the listener is never
                // called.
                AppDep.getDep().getLogger().log(LogLevel.WARN, "No location providers detected", new Throwable());
            } else {
                requestLocationUpdatesFromAllProviders(matchingProviders);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // SecurityException covers a missing location permission; both exceptions end in the
            // listener's error callback.
            AppDep.getDep().getLogger().log(LogLevel.ERROR, "Location exception occurred in getLocation()", e);
            locationUpdateListener.error();
        }
    }

    private void requestLocationUpdatesFromAllProviders(List<String> matchingProviders) {
        for (String provider : matchingProviders) {
            // Each provider updates at most once a second with no minimum distance, and delivers
            // to this object on the shared thread's looper.
            locationManager.requestLocationUpdates(provider, LOCATION_REQUEST_INTERVAL_MS, 0, this, handlerThread.getLooper());
        }
    }

    @Override
    public synchronized void onLocationChanged(Location location) {

        // Unregisters from every provider on the first callback. Callbacks already queued can
        // still arrive, and locationUpdateCompleted with the synchronized method keeps them from
        // reporting twice.
        locationManager.removeUpdates(this);

        if (location == null) {
            AppDep.getDep().getLogger().log(LogLevel.ERROR, "onLocationChanged(): location is null", new Throwable());
            locationUpdateListener.error();
        } else if (!locationUpdateCompleted) {
            locationUpdateCompleted = true;
            locationUpdateListener.location(location);
        }
    }

    public boolean onlyPassiveProviderPresent(List<String> providers) {
        // True only for a list holding exactly the passive provider; an empty list returns false
        // without reading index 0.
        return providers.size() == 1 && providers.get(0).contentEquals(LocationManager.PASSIVE_PROVIDER);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (status == LocationProvider.AVAILABLE) {
            handler.sendEmptyMessage(START_CHECKING);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        handler.sendEmptyMessage(START_CHECKING);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Any single provider being disabled reports an error, even if others remain enabled.
        locationUpdateListener.error();
    }

}
