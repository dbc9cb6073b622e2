/*
 * Base for the app's activities: it ties each lifecycle callback to app-wide services reached
 * through AppDep, namely the lifecycle info provider, the authentication provider and the
 * lifecycle-safe timers. The comms service is started in onStart and stopped in onStop unless the
 * activity is only being recreated for a configuration change. A UiEventQueue holds UI events; it
 * reads the resumed flag and calls the subclass's uiReadyToBeUpdated, and onResume marks it ready
 * after the event cache posts. A ResultReceiver relays permission and location-settings results,
 * and it survives recreation through the saved state together with the system UI flags. Subclasses
 * supply the tag, the layout and the ready callback.
 */
package com.calbeza.orchestrator.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.enums.ActivityRequestCodes;
import com.calbeza.component.interfaces.EventConsumer;
import com.calbeza.component.interfaces.EventRegistrable;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventDispatcher;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.utilities.AndroidExtensionsKt;
import com.calbeza.component.utilities.UiEventQueue;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.FragmentPresentationLayer;
import com.calbeza.orchestrator.interfaces.PresentationHost;
import com.calbeza.orchestrator.providers.LocationSettingsProvider;
import com.calbeza.orchestrator.services.ServiceMessageType;

import java.util.List;

import navigation.BackStackObserver;

public abstract class BaseActivity extends AppCompatActivity implements EventConsumer, PresentationHost, EventRegistrable {

    public static final String TAG = "com.calbeza.orchestrator.activities.b";
    private static final String RESULT_RECEIVER_KEY = "RESULT_RECEIVER_KEY";
    private static final String SYSTEM_UI_VISIBILITY_KEY = "SYSTEM_UI_VISIBILITY_KEY";
    /**
     * Held per activity. onCreate binds it to this activity's own fragment manager.
     */
    private FragmentPresentationLayer presentationLayer;
    /**
     * Created in onCreate, so the methods that delegate to it work only after onCreate has run.
     */
    private UiEventQueue eventQueueHandler;
    /**
     * Set through setPermissionsRequestResultReceiver and kept across recreation in the saved
     * state. It receives both permission results and the location-services result, and both are
     * dropped while it is null.
     */
    private ResultReceiver resultReceiver;
    /**
     * True only between onResume and onPause. The event queue reads it through isResumedState.
     */
    private boolean isResumed = false;
    /**
     * Makes cleanup run at most once per instance.
     */
    private boolean cleanedUp = false;
    /**
     * The system UI flags this activity keeps. They are saved and restored with the instance and
     * reapplied by the visibility listener.
     */
    protected int systemUIVisibility;
    /**
     * Zero means no mode to enforce; the visibility listener reapplies only a nonzero value.
     */
    protected int softInputMode = 0;

    public static boolean isActivityResumed(BaseActivity activity) {
        return activity.isResumedState();
    }

    public void sendServiceRequestMessage(ServiceMessageType type) {
        ServiceMessageType.send(type);
    }

    public void sendServiceRequestMessage(ServiceMessageType type, Bundle bundle) {
        ServiceMessageType.send(type, bundle);
    }

    /**
     * Called from onStop only when the activity is finishing. It stops the comms service, leaves
     * the event bus and destroys the safe timers. onDestroy unregisters from the bus again on its
     * own.
     */
    private void cleanup() {
        if (cleanedUp) {
            return;
        }
        cleanedUp = true;

        sendServiceShutdown();
        unregister();

        AppDep.getDep().getActivityLifeCycleSafeTimers().onDestroy();
    }

    private boolean isFullScreenApp() {
        return AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp);
    }

    private boolean isResumedState() {
        return isResumed;
    }

    public void addToUIEventQueue(UIEvent event) {
        eventQueueHandler.addToEventQueue(event);
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        // The enforced locale is written into the configuration before the framework applies it.
        AppDep.getDep().getUtility().applyEnforcedLocaleToOverrideConfiguration(configuration);
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped with the client's enforced locale before anything uses it.
        super.attachBaseContext(AndroidExtensionsKt.filterLocale(base, AppDep.getDep().getClientConstantsProvider().getEnforcedLocale()));
    }

    @Override
    public List<Long> getHandledEventIds() {
        return eventQueueHandler.getHandledEventIds();
    }

    @Override
    public FragmentPresentationLayer getPresentationLayer() {
        return presentationLayer;
    }

    public abstract String getTag();

    public UIEvent getUIEvent() {
        return eventQueueHandler.getEvent();
    }

    public boolean hasUIEvents() {
        return eventQueueHandler.hasEvents();
    }

    public abstract int injectLayout();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The raw request code is mapped to its enum constant, and only the three listed cases
        // act; every other code falls through to the default.
        ActivityRequestCodes activityRequestCode = ActivityRequestCodes.getByValue(requestCode);
        switch (activityRequestCode) {
            case LOCATION_SERVICES_ENABLE_REQUEST:
                // The provider turns the result code into a bundle, which goes to the receiver
                // under the location request code.
                if (resultReceiver != null) {
                    Bundle servicesEnabledBundle = AppDep.getDep().getLocationServicesSettingsProvider().createLocationServicesEnabledBundle(resultCode);
                    resultReceiver.send(LocationSettingsProvider.LOCATION_SERVICES_ENABLE_REQUEST, servicesEnabledBundle);
                }
                break;
            case GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE:
                AppDep.getDep().getGooglePayProvider().handlePaymentResult(resultCode, data);
                break;
            case OAUTH_URL:
                // The OAuth provider is optional, so the result is forwarded only when one is
                // present.
                if (AppDepComponent.componentDep.getOauthProvider() != null)
                    AppDepComponent.componentDep.getOauthProvider().onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The presentation layer gets the first chance at the key. If it does not consume it and
        // the back stack is empty, for example a count of 0, the task is finished with
        // finishAffinity and super.onBackPressed still runs. With a nonempty stack, only super
        // runs and pops an entry.
        boolean didConsume = presentationLayer.onBackKeyPressed();
        int backstackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backstackCount <= 0 && !didConsume) {
            finishAffinity();
        }
        if (!didConsume) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate and before bus registration. It gets method references, so
        // it checks the live resumed flag and calls the subclass hook when it flushes.
        eventQueueHandler = new UiEventQueue(this::isResumedState, this::uiReadyToBeUpdated, getTag());
        register();

        // Bound to this activity's own fragment manager and restored from the saved state before
        // the providers are told about creation.
        presentationLayer = new FragmentPresentationLayer(getSupportFragmentManager());
        presentationLayer.onCreate(savedInstanceState);

        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnCreate(getSupportFragmentManager(), savedInstanceState);
        AppDep.getDep().getActivityLifeCycleInfoProvider().onCreate(savedInstanceState);
        AppDepComponent.componentDep.getFingerprintProvider().initBiometric(this);

        super.onCreate(savedInstanceState);

        // The layout id comes from the subclass, and it is set only after super.onCreate.
        setContentView(injectLayout());

        // On recreation, saved events rejoin the queue and the receiver and flags are restored,
        // with the flags pushed to the decor view. On a fresh start the safe timers are created
        // and the flags are read from the window instead.
        if (savedInstanceState != null) {
            eventQueueHandler.addSavedUIEvents(savedInstanceState);
            resultReceiver = savedInstanceState.getParcelable(RESULT_RECEIVER_KEY);
            systemUIVisibility = savedInstanceState.getInt(SYSTEM_UI_VISIBILITY_KEY);
            getWindow().getDecorView().setSystemUiVisibility(systemUIVisibility);
        } else {
            AppDep.getDep().getActivityLifeCycleSafeTimers().onCreate();
            systemUIVisibility = getWindow().getDecorView().getWindowSystemUiVisibility();
        }

        BackStackObserver.addBackStackChangedListener(getSupportFragmentManager());

        // Reapply the stored system UI flags and soft input mode when the system UI visibility changes
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(i -> {
            // Reapplies only when none of the stored flags remain set. With stored 0x6, an
            // incoming 0x1 gives 0 and triggers a reapply, while 0x2 gives 2 and is left alone. A
            // stored value of 0 always matches.
            if ((i & systemUIVisibility) == 0) {
                getWindow().getDecorView().setSystemUiVisibility(systemUIVisibility);
            }
            if (softInputMode != 0) {
                getWindow().setSoftInputMode(softInputMode);
            }
        });

        // In full-screen mode the translucent bars are dropped, the window draws the bar
        // backgrounds itself, and the layout flags are broadcast as a UI event rather than stored
        // in systemUIVisibility.
        if (isFullScreenApp()) {
            Window activityWindow = getWindow();
            activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            UIEventDispatcher.Companion.invoke(UIEventMessageType.SYSTEM_UI_VISIBILITY_UPDATED, (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
        }
    }

    @Override
    public void onDestroy() {
        // Unlike the other callbacks, this one lets super run before the providers are notified.
        super.onDestroy();
        AppDep.getDep().getActivityLifeCycleInfoProvider().onDestroy();
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnDestroy();
        unregister();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards new intents, such as an OAuth callback, only when an OAuth provider exists.
        if (AppDepComponent.componentDep.getOauthProvider() != null) {
            AppDepComponent.componentDep.getOauthProvider().onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        AppDep.getDep().getActivityLifeCycleSafeTimers().onPause();
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnPause();
        // The flag is cleared before super.onPause, so the queue treats the activity as not
        // resumed from this point on.
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are packed under "permissionsArray" and "grantResultsArray" and sent with the
        // original request code as the result code, but only when a receiver is set.
        Bundle permissionsBundle = new Bundle();
        permissionsBundle.putStringArray("permissionsArray", permissions);
        permissionsBundle.putIntArray("grantResultsArray", grantResults);
        if (resultReceiver != null) {
            resultReceiver.send(requestCode, permissionsBundle);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        AppDep.getDep().getActivityLifeCycleInfoProvider().onResume(getBaseContext());
        AppDep.getDep().getActivityLifeCycleSafeTimers().onResume();
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnResume(getBaseContext(), getSupportFragmentManager());
        // Set before the cached events are posted and the queue is marked ready, so both see a
        // resumed activity.
        isResumed = true;

        AppDep.getDep().getEventCache().postEvents(this);
        setUiReadyToBeUpdated();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The order is presentation layer, receiver (only if set), flags, queued events, then the
        // providers, and super runs last.
        getPresentationLayer().onSavedInstanceState(savedInstanceState);
        if (resultReceiver != null) {
            savedInstanceState.putParcelable(RESULT_RECEIVER_KEY, resultReceiver);
        }
        savedInstanceState.putInt(SYSTEM_UI_VISIBILITY_KEY, systemUIVisibility);

        eventQueueHandler.onSaveInstanceState(savedInstanceState);
        AppDep.getDep().getActivityLifeCycleInfoProvider().onSaveInstanceState(savedInstanceState);
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnSaveInstanceState(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        AppDep.getDep().getActivityLifeCycleInfoProvider().onStart(getBaseContext());
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnStart(getBaseContext());
        // Started on every onStart; onStop stops it again unless the configuration is changing.
        sendServiceStartupReq();
        super.onStart();
    }

    @Override
    public void onStop() {
        AppDep.getDep().getActivityLifeCycleInfoProvider().onStop();
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnStop();
        super.onStop();

        // A finishing activity gets the full one-time cleanup. Otherwise only the comms service is
        // stopped.
        if (isFinishing()) {
            cleanup();
        } else {
            sendServiceShutdown();
        }
    }

    @Override
    public boolean reKickEvent(long eventId) {
        return eventQueueHandler.reKickEvent(eventId);
    }

    @Override
    public void register() {
        AppDep.getDep().getEventBus().register(this);
    }

    public void sendServiceShutdown() {
        // The comms service keeps running across configuration changes.
        if (!isChangingConfigurations()) {
            // Called both from onStop and from cleanup, which runs inside onStop when the activity
            // is finishing.
            AppDep.getDep().getCommsServiceProvider().stopCommsService();
        }
    }

    public void sendServiceStartupReq() {
        AppDep.getDep().getCommsServiceProvider().startCommsService();
    }

    public void setPermissionsRequestResultReceiver(ResultReceiver resultReceiver) {
        // Replaces any earlier receiver, and later results go only to the new one.
        this.resultReceiver = resultReceiver;
    }

    public void setUiReadyToBeUpdated() {
        eventQueueHandler.setQueueReadyToBeUpdated();
    }

    public void startInitialisationSequence() {
        AppDep.getDep().getCommsServiceProvider().startInitialisationSequence();
    }

    public void startReInitialisationSequence() {
        AppDep.getDep().getCommsServiceProvider().startReInitialisationSequence();
    }

    /**
     * Called by the event queue when it is ready to deliver UI updates.
     */
    public abstract void uiReadyToBeUpdated();

    @Override
    public void unregister() {
        AppDep.getDep().getEventBus().unregister(this);
    }
}
