package com.calbeza.orchestrator.providers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.compose.ui.text.platform.j_2;

import com.calbeza.component.enums.ActivityRequestCodes;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import receivers.LocationSettingsReceiver;

/**
 * Checks that Google Play services is usable, then asks the location settings API whether a
 * location request can be met. Results go to a ResultReceiver or to UI events.
 */
public final class LocationSettingsProvider {

    public final static int LOCATION_SERVICES_ENABLE_REQUEST = ActivityRequestCodes.LOCATION_SERVICES_ENABLE_REQUEST.getRequestCode();

    public static final String LOCATION_SERVICES_ENABLED_STATUS = "LOCATION_SERVICES_ENABLED_STATUS";
    /**
     * Same values as Activity.RESULT_CANCELED (0) and Activity.RESULT_OK (-1).
     */
    public final static int LOCATION_SERVICES_REQUEST_CANCELLED = 0;
    public final static int LOCATION_SERVICES_REQUEST_ENABLED = -1;

    private boolean autoEnable = true;

    private boolean isShown = false;

    private Context context;

    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public LocationSettingsProvider(Context context) {
        this.context = context;
        new LocationSettingsReceiver().registerReceiver(context);
    }

    /**
     * Does nothing while a check is marked as shown or auto-enable is off.
     * setAutoEnableLocationServices clears the shown flag.
     */
    public void checkLocationServicesEnabled(ResultReceiver resultReceiver) {

        if (!isGooglePlayServicesSupported()) {
            return;
        }

        if (!isShown && autoEnable) {
            checkPermissionUsingGoogleAPI(resultReceiver);
        }
    }

    /**
     * Returns true only for SUCCESS. Some other statuses post a UI event so a recovery dialog can
     * be shown, and the result is still false.
     */
    public boolean isGooglePlayServicesSupported() {

        boolean result = false;

        final int status = getGoogleApiAvailability();

        if (status == ConnectionResult.SUCCESS) {
            result = true;
        } else if (GoogleApiAvailability.d.c(status)) {
            Bundle params = new Bundle();
            // The availability status itself is stored under this key.
            params.putInt("requestCode", status);
            UIEventRequest.Companion.invoke(UIEventMessageType.LOCATION_SERVICES_PRESENT_USER_RECOVERABLE_ERROR_DIALOG, params);
        }

        return result;
    }

    /**
     * Both branches run while holding the monitor of the pending result. The callback is either
     * posted with a value through the result's handler, so it runs later on that handler's thread,
     * or stored on the result.
     */
    public void checkPermissionUsingGoogleAPI(final ResultReceiver resultReceiver) {

        com.google.android.gms.common.api.e_2<qb.b_2> result = generateLocationSettingsResult();

        h_2<qb.b_2> callback = generateLocationSettingsResultCallback(resultReceiver);

        BasePendingResult basePendingResult = (BasePendingResult) result;

        synchronized (basePendingResult.a) {

            // A null callback clears any stored one instead of registering.
            if (callback == null) {

                basePendingResult.e = null;//clear the callback
            } else {

                za.q_2.k("Result has already been consumed.", !basePendingResult.h);

                synchronized (basePendingResult.a) {
                    basePendingResult.getClass();
                }

                if (basePendingResult.c()) {

                    Handler handler = basePendingResult.b;
                    com.google.android.gms.common.api.g_2 resultValue = basePendingResult.b();

                    handler.getClass();
                    handler.sendMessage(handler.obtainMessage(1, new Pair(callback, resultValue)));
                } else {

                    basePendingResult.e = callback;
                }

            }
        }
    }

    /**
     * Builds and registers a client carrying only the LocationServices API, then submits a
     * settings check for a single request.
     */
    public com.google.android.gms.common.api.e_2<qb.b_2> generateLocationSettingsResult() {

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.g = 1;
        locationRequest.i = 1L;

        ArrayList<LocationRequest> locationRequestList = new ArrayList<>();
        locationRequestList.add(locationRequest);

        Context context = this.context;

        Set set = new HashSet<>();
        Set set2 = new HashSet<>();
        r.a_2 optionalApiSettings = new r.a_2<>();

        r.a_2 apis = new r.a_2<>();
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.d;
        ub.c_2 signInProvider = ub.b_2.a;

        ArrayList connectionCallbacks = new ArrayList<>();
        ArrayList connectionFailedListeners = new ArrayList<>();

        Looper looper = context.getMainLooper();
        String packageName = context.getPackageName();
        String name = context.getClass().getName();

        final com.google.android.gms.common.api.a_2 api = LocationServices.a;

        za.q_2.j(api, "Api must not be null");

        // This is the only API added, and the check below requires at least one.
        apis.put(api, null);

        api.a.getClass();
        List annotations = Collections.emptyList();

        set2.addAll(annotations);
        set.addAll(annotations);

        boolean b = true;

        za.q_2.a("must call addApi() to add at least one API", !apis.isEmpty());

        ub.a_2 signInOptions = ub.a_2.a;
        com.google.android.gms.common.api.a_2<ub.a_2> signInApi = ub.b_2.b;
        if (apis.containsKey(signInApi)) {
            signInOptions = (ub.a_2) apis.get(signInApi);
        }

        za.d_2 clientSettingsFinal = new za.d_2(null, set, optionalApiSettings, packageName, name, signInOptions);
        Map map = clientSettingsFinal.d;
        r.a_2 apiOptionalFlags = new r.a_2<>();
        r.a_2 clients = new r.a_2<>();

        ArrayList connectionCallbacks2 = new ArrayList<>();
        Iterator it = ((r.a_2.c_2) apis.keySet()).iterator();
        while (true) {
            r.e_2 it2 = (r.e_2) it;
            if (!it2.hasNext()) {
                break;
            }

            com.google.android.gms.common.api.a_2 api2 = (com.google.android.gms.common.api.a_2) it2.next();
            Object obj = apis.get(api2);
            // True when the client settings map holds an entry for this API.
            boolean z2 = map.get(api2) != null ? b : false;
            apiOptionalFlags.put(api2, z2);
            ya.m1_2 connectionCallbacks3 = new ya.m1_2(api2, z2);
            connectionCallbacks2.add(connectionCallbacks3);

            com.google.android.gms.common.api.a_2.a_3 clientBuilder = api2.a;
            za.q_2.k("This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder", clientBuilder != null);
            com.google.android.gms.common.api.a_2.f_2 client = clientBuilder.a(context, looper, clientSettingsFinal, obj, connectionCallbacks3, connectionCallbacks3);

            clients.put(api2.a(), client);
            client.e();
            b = true;

        }

        int clientMode = ya.b0_2.g(clients.values(), true);
        ya.b0_2 apiClient = new ya.b0_2(context, new ReentrantLock(), looper, clientSettingsFinal, googleApiAvailability, signInProvider, apiOptionalFlags, connectionCallbacks, connectionFailedListeners, clients, -1, clientMode, connectionCallbacks2);
        Set<com.google.android.gms.common.api.d_2> googleApiClientSet = com.google.android.gms.common.api.d_2.a;
        synchronized (googleApiClientSet) {
            googleApiClientSet.add(apiClient);
        }
        apiClient.d();

        // Marked before any result arrives. Only a SUCCESS result with a non-null receiver,
        // setAutoEnableLocationServices, or a new instance clears it. Until then
        // checkLocationServicesEnabled starts no further checks.
        isShown = true;


        j_2 settingsApi = LocationServices.b;
        qb.a_2 settingsRequest = new qb.a_2(locationRequestList, true, false, null);
        settingsApi.getClass();
        return apiClient.f(new ob.r_2(apiClient, settingsRequest));
    }

    public h_2<qb.b_2> generateLocationSettingsResultCallback(ResultReceiver resultReceiver) {
        h_2<qb.b_2> callback = new h_2<qb.b_2>() {
            @Override
            public void onResult(@NonNull qb.b_2 locationSettingsResult) {
                actUponResult(locationSettingsResult, resultReceiver);
            }
        };

        return callback;
    }

    public int getGoogleApiAvailability() {
        int status = GoogleApiAvailability.d.e(context);
        return status;
    }

    /**
     * Only SUCCESS and 6 (CommonStatusCodes.RESOLUTION_REQUIRED) are acted on. Any other code is
     * dropped without notifying anyone.
     */
    public void actUponResult(qb.b_2 locationSettingsResult, ResultReceiver resultReceiver) {

        Status status = locationSettingsResult.b;

        int statusCode = status.c;
        switch (statusCode) {
            case CommonStatusCodes.SUCCESS:
                // Without a receiver, SUCCESS is ignored and the shown flag stays set.
                if (resultReceiver != null) {
                    isShown = false;
                    resultReceiver.send(LOCATION_SERVICES_ENABLE_REQUEST, createLocationServicesEnabledBundle(LOCATION_SERVICES_REQUEST_ENABLED));
                }
                //all location settings are satisfied
                break;
            case 6:
                /*
                 * Location settings are not satisfied, but could be fixed by showing the user a dialog.
                 * */

                UIEventRequest.Companion.invoke(UIEventMessageType.LOCATION_SERVICES_ENABLE_REQUEST_RESOLUTION_REQUIRED, createResolutionRequiredParameters(resultReceiver, status.e));
                break;
        }
    }

    public Bundle createLocationServicesEnabledBundle(int locationServicesRequestEnabled) {
        Bundle bundle = new Bundle();
        bundle.putInt(LOCATION_SERVICES_ENABLED_STATUS, locationServicesRequestEnabled);

        return bundle;
    }

    public Bundle createResolutionRequiredParameters(ResultReceiver resultReceiver, PendingIntent locationServicesResult) {
        Bundle params = new Bundle();
        params.putParcelable("resultReceiver", resultReceiver);
        params.putParcelable("locationSettingsResult", locationServicesResult);

        return params;
    }

    /**
     * A missing key reads as 0, the cancelled value, so a bundle without the status counts as not
     * enabled.
     */
    public boolean isLocationServicesEnabled(Bundle resultData) {

        return resultData.getInt(LOCATION_SERVICES_ENABLED_STATUS) == LOCATION_SERVICES_REQUEST_ENABLED;
    }

    /**
     * True only for high-accuracy mode. An unreadable setting yields false.
     */
    public boolean isLocationModeWifiAndGPS() {
        boolean isLocationEnabledForTesting = false;

        try {
            int locationMode = android.provider.Settings.Secure.getInt(
                    context.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE);

            isLocationEnabledForTesting = locationMode == android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;

        } catch (android.provider.Settings.SettingNotFoundException e) {
            // Do nothing
        }

        return isLocationEnabledForTesting;
    }

    /**
     * True only when the mode is LOCATION_MODE_OFF. If the setting cannot be read, this reports
     * false, meaning not off.
     */
    public boolean isLocationServicesOff() {
        boolean isLocationServicesEnabled = false;

        try {
            int locationMode = android.provider.Settings.Secure.getInt(
                    context.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE);

            isLocationServicesEnabled = locationMode == android.provider.Settings.Secure.LOCATION_MODE_OFF;

        } catch (android.provider.Settings.SettingNotFoundException e) {
            // Do nothing
        }

        return isLocationServicesEnabled;
    }

    /**
     * Also clears the shown flag so the next checkLocationServicesEnabled call can start a fresh
     * check.
     */
    public void setAutoEnableLocationServices(boolean autoEnableLocationServices) {
        autoEnable = autoEnableLocationServices;
        isShown = false;
    }

    public void presentDialog(Activity activity, int status) {

        GoogleApiAvailability.d.d(activity, status, PLAY_SERVICES_RESOLUTION_REQUEST, null).show();
    }

    /**
     * The request's receiver is returned whatever the event type, including unhandled ones.
     */
    public ResultReceiver requestPermissions(Activity activity, UIEventRequest request) {

        switch (request.getUIEventType()) {
            case LOCATION_SERVICES_ENABLE_REQUEST_RESOLUTION_REQUIRED:
                // Marked as shown before launching, so no second check starts while the resolution
                // is open.
                isShown = true;
                sendIntentForResult(activity, request);
                break;
            case LOCATION_SERVICES_PRESENT_USER_RECOVERABLE_ERROR_DIALOG:
                presentDialog(activity, request.getRequestCode());
                break;
        }

        return request.getResultReceiver();
    }

    public void sendIntentForResult(Activity activity, UIEventRequest request) {
        PendingIntent intent = request.getResolutionPendingIntent();

        try {
            // The activity receives the outcome in onActivityResult under
            // LOCATION_SERVICES_ENABLE_REQUEST. If sending fails, the shown flag stays set.
            activity.startIntentSenderForResult(intent.getIntentSender(), LOCATION_SERVICES_ENABLE_REQUEST, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // no-op
        }
    }

}
