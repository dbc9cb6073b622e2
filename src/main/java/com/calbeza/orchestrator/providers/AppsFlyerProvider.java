/*
 * Starts the AppsFlyer SDK for attribution and forwards app events to it. init first builds a
 * conversion listener, then hands it to the shared AppsFlyerLib instance and starts tracking, so
 * the listener must exist before the SDK can report conversion data. On a conversion that is both
 * a first launch and non-organic, the listener copies the affiliate value into the user affiliate
 * data provider. Failures reported by the SDK are logged as errors tagged with TAG.
 */
package com.calbeza.orchestrator.providers;

import android.app.Application;

import analytics.AttributionProvider;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.calbeza.component.components.appsflyer.AppsFlyerEvents;
import com.calbeza.logging.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.logging.Logger;
import com.calbeza.orchestrator.utilities.logcat.LogcatProvider;

import java.util.Map;
import java.util.Objects;

public final class AppsFlyerProvider implements AttributionProvider {

    private static final String TAG = "com.calbeza.orchestrator.providers.f";
    private static final String IS_FIRST_LAUNCH = "is_first_launch";
    private static final String AF_STATUS = "af_status";
    private static final String NON_ORGANIC = "Non-organic";
    private static final String TRUE = "true";
    private static final String AFFILIATE = "Affiliate";
    private static final String AFFILIATE_FALLBACK = "affiliate";

    private AppsFlyerConversionListener conversionListener;

    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    private static final int ONE_SECOND_SESSION_TIME = 1;

    private void initListener() {

        conversionListener = new AppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionDataMap) {

                // Both keys must be present: if is_first_launch or af_status is missing,
                // requireNonNull throws NullPointerException out of this callback. The launch flag
                // matches only the exact text "true".
                boolean isFirstLaunch = Objects.requireNonNull(conversionDataMap.get(IS_FIRST_LAUNCH)).toString().equals(TRUE);
                String afStatus = Objects.requireNonNull(conversionDataMap.get(AF_STATUS)).toString();

                if (isFirstLaunch && afStatus.equals(NON_ORGANIC)) {
                    // The capitalised key wins. For example, a map holding only "affiliate"="abc"
                    // falls through to the lowercase lookup and stores "abc", while a map with
                    // neither key leaves the affiliate key unchanged.
                    Object affiliate = conversionDataMap.get(AFFILIATE);
                    if (affiliate == null) {
                        affiliate = conversionDataMap.get(AFFILIATE_FALLBACK);
                    }
                    if (affiliate != null) {
                        AppDep.getDep().getUserAffiliateDataProvider().setAffiliateKey(affiliate.toString());
                    }
                }

            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                logFailure("onConversionDataFail", errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                logFailure("onAttributionFailure", errorMessage);
            }
        };

    }

    private void logFailure(String methodName, String exception) {
        // Builds the extra parameters with the SDK's message as the reason and adds the class tag,
        // then logs at ERROR with the callback name as the message and no throwable.
        Map<String, String> eparams = Logger.createExtraParam(Logger.ExtraParam.reason, exception);
        eparams.put(Logger.ExtraParam.className.name(), TAG);
        AppDep.getDep().getLogger().log(LogLevel.ERROR, methodName, null, eparams);
    }

    @Override
    public void init(Application application) {

        // Must run before AppsFlyerLib.init, which takes conversionListener; each call builds a
        // fresh listener.
        initListener();

        getAppsFlyerLib().init(AF_DEV_KEY, conversionListener, application.getApplicationContext());
        getAppsFlyerLib().setDebugLog(LogcatProvider.Features.AppsFlyer.isEnabled());
        // Sets the minimum gap between counted sessions to one second.
        getAppsFlyerLib().setMinTimeBetweenSessions(ONE_SECOND_SESSION_TIME);
        getAppsFlyerLib().start(application);
    }

    public AppsFlyerLib getAppsFlyerLib() {
        return AppsFlyerLib.getInstance();
    }

    @Override
    public void logEvent(AppsFlyerEvents event) {
        logEvent(event, null);
    }

    @Override
    public void logEvent(AppsFlyerEvents event, Map<String, Object> eventValue) {
        // Uses the app context held by AppDep rather than the Application given to init; the
        // one-argument overload passes null event values.
        getAppsFlyerLib().logEvent(AppDep.getDep().appContext, event.getEventName(), eventValue);
    }
}
