/*
 * Checks through Google Play services whether the device's location settings satisfy a one-shot
 * location request, and when they don't, routes a resolution dialog through UI events to an
 * Activity. checkLocationServicesEnabled verifies Play services, then queries the Settings API.
 * actUponResult either reports success to the caller's ResultReceiver or posts the resolution
 * PendingIntent together with that receiver. The Activity later passes the event back to
 * requestPermissions, which launches the dialog. The isShown flag blocks further checks while one
 * is outstanding, and autoEnable turns checks off entirely; the remaining methods read the
 * location mode directly from secure settings.
 */
package com.calbeza.orchestrator.providers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import com.calbeza.component.enums.ActivityRequestCodes;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsApi;

import java.util.ArrayList;

import receivers.LocationSettingsReceiver;

public final class LocationSettingsProvider {

    /**
     * Request code used both as the ResultReceiver result code and for startIntentSenderForResult,
     * so both paths report under the same code.
     */
    public final static int LOCATION_SERVICES_ENABLE_REQUEST = ActivityRequestCodes.LOCATION_SERVICES_ENABLE_REQUEST.getRequestCode();

    public static final String LOCATION_SERVICES_ENABLED_STATUS = "LOCATION_SERVICES_ENABLED_STATUS";
    public final static int LOCATION_SERVICES_REQUEST_CANCELLED = 0;
    /**
     * These equal the platform's Activity.RESULT_CANCELED (0) and Activity.RESULT_OK (-1) values.
     */
    public final static int LOCATION_SERVICES_REQUEST_ENABLED = -1;

    private boolean autoEnable = true;

    private boolean isShown = false;

    private Context context;

    /**
     * Request code for the Play services error dialog shown by presentDialog.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public LocationSettingsProvider(Context context) {
        this.context = context;
        // Each new instance registers its own LocationSettingsReceiver on the given context.
        new LocationSettingsReceiver().registerReceiver(context);
    }

    public void checkLocationServicesEnabled(ResultReceiver resultReceiver) {

        // When Play services is unavailable the receiver is never called; a user-resolvable status
        // instead posts the error-dialog UI event from isGooglePlayServicesSupported.
        if (!isGooglePlayServicesSupported()) {
            return;
        }

        if (!isShown && autoEnable) {
            checkPermissionUsingGoogleAPI(resultReceiver);
        }
    }

    public boolean isGooglePlayServicesSupported() {

        boolean result = false;

        final int status = getGoogleApiAvailability();

        if (status == ConnectionResult.SUCCESS) {
            result = true;
        } else if (GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
            Bundle params = new Bundle();
            // The Play services status code travels under the "requestCode" key of the UI event
            // parameters.
            params.putInt("requestCode", status);
            UIEventRequest.Companion.invoke(UIEventMessageType.LOCATION_SERVICES_PRESENT_USER_RECOVERABLE_ERROR_DIALOG, params);
        }

        return result;
    }

    public void checkPermissionUsingGoogleAPI(final ResultReceiver resultReceiver) {

        PendingResult<LocationSettingsResult> result = generateLocationSettingsResult();

        ResultCallback<LocationSettingsResult> callback = generateLocationSettingsResultCallback(resultReceiver);

        result.setResultCallback(callback);
    }

    public PendingResult<LocationSettingsResult> generateLocationSettingsResult() {

        // This request never fetches a location; it only describes, for the settings check, one
        // update at a 1 ms interval.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setNumUpdates(1);
        locationRequest.setInterval(1L);

        ArrayList<LocationRequest> locationRequestList = new ArrayList<>();
        locationRequestList.add(locationRequest);

        Context context = this.context;

        // This is the only API added, and the builder requires at least one.
        final GoogleApiClient apiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        apiClient.connect();

        // Marked before any result arrives. Only a SUCCESS result with a non-null receiver,
        // setAutoEnableLocationServices, a failed resolution launch, or a new instance clears it. Until then
        // checkLocationServicesEnabled starts no further checks.
        isShown = true;


        SettingsApi settingsApi = LocationServices.SettingsApi;
        // With setNeedBle(false), Bluetooth Low Energy is not required for the settings to count
        // as satisfied.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList).setAlwaysShow(true).setNeedBle(false).build();
        PendingResult<LocationSettingsResult> pendingResult = settingsApi.checkLocationSettings(apiClient, settingsRequest);
        // The client is disconnected once a status arrives. This listener runs alongside the
        // result callback that checkPermissionUsingGoogleAPI attaches to the same pending result.
        pendingResult.addStatusListener(new PendingResult.StatusListener() {
            @Override
            public void onComplete(Status status) {
                apiClient.disconnect();
            }
        });
        return pendingResult;
    }

    public ResultCallback<LocationSettingsResult> generateLocationSettingsResultCallback(ResultReceiver resultReceiver) {
        ResultCallback<LocationSettingsResult> callback = new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                actUponResult(locationSettingsResult, resultReceiver);
            }
        };

        return callback;
    }

    public int getGoogleApiAvailability() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return status;
    }

    public void actUponResult(LocationSettingsResult locationSettingsResult, ResultReceiver resultReceiver) {

        Status status = locationSettingsResult.getStatus();

        int statusCode = status.getStatusCode();
        // Only SUCCESS and the resolution case are handled; any other status leaves the receiver
        // uncalled and isShown set.
        switch (statusCode) {
            case CommonStatusCodes.SUCCESS:
                if (resultReceiver != null) {
                    isShown = false;
                    // The receiver gets result code LOCATION_SERVICES_ENABLE_REQUEST and a bundle
                    // holding -1, which isLocationServicesEnabled reads as enabled.
                    resultReceiver.send(LOCATION_SERVICES_ENABLE_REQUEST, createLocationServicesEnabledBundle(LOCATION_SERVICES_REQUEST_ENABLED));
                }
                //all location settings are satisfied
                break;
            case 6:
                /*
                 * Location settings are not satisfied, but could be fixed by showing the user a dialog.
                 * */

                UIEventRequest.Companion.invoke(UIEventMessageType.LOCATION_SERVICES_ENABLE_REQUEST_RESOLUTION_REQUIRED, createResolutionRequiredParameters(resultReceiver, status.getResolution()));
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
        // The "locationSettingsResult" entry holds the resolution PendingIntent, not a
        // LocationSettingsResult; the receiver is parcelled alongside it.
        params.putParcelable("resultReceiver", resultReceiver);
        params.putParcelable("locationSettingsResult", locationServicesResult);

        return params;
    }

    public boolean isLocationServicesEnabled(Bundle resultData) {

        // A bundle without the key reads as 0, the cancelled value, so it counts as not enabled; a
        // bundle built with -1 returns true.
        return resultData.getInt(LOCATION_SERVICES_ENABLED_STATUS) == LOCATION_SERVICES_REQUEST_ENABLED;
    }

    public boolean isLocationModeWifiAndGPS() {
        boolean isLocationEnabledForTesting = false;

        try {
            int locationMode = android.provider.Settings.Secure.getInt(
                    context.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE);

            // True only for high-accuracy mode; any other mode, or a missing setting, gives false.
            isLocationEnabledForTesting = locationMode == android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;

        } catch (android.provider.Settings.SettingNotFoundException e) {
            // Do nothing
        }

        return isLocationEnabledForTesting;
    }

    public boolean isLocationServicesOff() {
        boolean isLocationServicesEnabled = false;

        try {
            int locationMode = android.provider.Settings.Secure.getInt(
                    context.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE);

            // True only when the mode is off; if the setting cannot be found the result is false.
            isLocationServicesEnabled = locationMode == android.provider.Settings.Secure.LOCATION_MODE_OFF;

        } catch (android.provider.Settings.SettingNotFoundException e) {
            // Do nothing
        }

        return isLocationServicesEnabled;
    }

    public void setAutoEnableLocationServices(boolean autoEnableLocationServices) {
        // Clearing isShown lets the next checkLocationServicesEnabled call start a check again
        // while auto-enable is on; passing false stops all further checks.
        autoEnable = autoEnableLocationServices;
        isShown = false;
    }

    public void presentDialog(Activity activity, int status) {

        GoogleApiAvailability.getInstance().getErrorDialog(activity, status, PLAY_SERVICES_RESOLUTION_REQUEST, null).show();
    }

    public ResultReceiver requestPermissions(Activity activity, UIEventRequest request) {

        switch (request.getUIEventType()) {
            case LOCATION_SERVICES_ENABLE_REQUEST_RESOLUTION_REQUIRED:
                // Marks the dialog as shown before launching it. Other event types are ignored,
                // but the request's receiver is still returned.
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
            // LOCATION_SERVICES_ENABLE_REQUEST. If sending fails, the shown flag is cleared and
            // the receiver, if any, gets the cancelled value.
            activity.startIntentSenderForResult(intent.getIntentSender(), LOCATION_SERVICES_ENABLE_REQUEST, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            isShown = false;
            ResultReceiver receiver = request.getResultReceiver();
            if (receiver != null) {
                receiver.send(LOCATION_SERVICES_ENABLE_REQUEST, createLocationServicesEnabledBundle(LOCATION_SERVICES_REQUEST_CANCELLED));
            }
        }
    }

}
