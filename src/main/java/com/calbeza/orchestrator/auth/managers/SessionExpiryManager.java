/*
 * Both schedules run as Runnables posted to one main-looper Handler. stop removes them and clears
 * the waiting flags, so start always begins from nothing pending. Reality-check details come from
 * direct OkHttp calls through send, while session-check answers arrive as UI events in the
 * EventQueueProvider queue and are acted on in handleIncomingEvents only while running. A timer
 * that fires while its suppress flag is set records a waiting flag, and the matching
 * suppress(false) replays it. The inactivityAlertChecking flag tells the answer to a due-time
 * re-check apart from a routine one.
 */
package com.calbeza.orchestrator.auth.managers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.inactivity_dialog.InactivityEvent;
import com.calbeza.component.components.reality_check_dialog.RealityCheckBase;
import com.calbeza.component.components.reality_check_dialog.RealityCheckEventDispatcher;
import com.calbeza.component.interfaces.ConfirmationListener;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.providers.DialogBuilder;
import com.calbeza.component.uiEvents.DialogUIEvent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.R;
import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.providers.EventQueueProvider;
import com.calbeza.orchestrator.auth.uiEvents.AuthPresentationEvent;
import com.calbeza.orchestrator.enums.LogoutType;
import com.calbeza.orchestrator.feeds.SessionCheckFeed;
import com.calbeza.orchestrator.providers.NetworkRequestProvider;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;

import network.OkHttpClientProvider;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Follows a signed-in session for the reality checks and the inactivity alert, as the server times
 * them. The reality-check service says when the next check is due (details); then the reality-check
 * dialog is shown (through the host's realityChecksAlertWillDisplay): continue (the dialog's
 * RealityCheckContinueFeed) times the next one, log out ends the session. The session check
 * (SessionCheckFeed) says when the inactivity alert is due; then the session is checked again and,
 * still due, the inactivity dialog is asked for (INACTIVITY_CHECK_SESSION_API with the dialog's
 * model): remain logged in tells the inactivity service and times the next alert, log out ends the
 * session. A session the server no longer knows is expired and logged out. Back from the
 * background, both are asked again (the timers do not run while the device sleeps).
 */
public final class SessionExpiryManager extends EventQueueProvider implements SessionExpiryManagerApi {

    /**
     * Serves both as the module tag and as the id of every DialogBuilder model built here.
     */
    public static final String TAG = "com.calbeza.orchestrator.auth.managers.SessionExpiryManager";

    /**
     * Both timers and every answer of send run on the main thread through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as fields so removeCallbacks gets the same instance that was posted; a new method
     * reference would not match.
     */
    private final Runnable realityCheckDue = this::onRealityCheckDue;
    private final Runnable inactivityAlertDue = this::onInactivityAlertDue;
    /**
     * Checked by both due handlers, by the reality-check and inactivity-continue answers and by
     * handleIncomingEvents; stop sets it false.
     */
    private boolean running;
    /**
     * The two suppress flags are not reset by stop, so they carry over into the next start.
     */
    private boolean inactivityAlertSuppressed;
    /**
     * Set only when the alert came due while suppressed; cleared by stop or by its replay.
     */
    private boolean inactivityAlertWaiting;
    private boolean realityChecksSuppressed;
    private boolean realityCheckWaiting;
    /** The next session-check answer is the one asked for when the alert came due. */
    private boolean inactivityAlertChecking;

    public SessionExpiryManager() {
        register();
    }

    @Override
    public void start() {
        // Clearing first means calling start twice leaves one timer of each kind, not two.
        stop();
        running = true;
        // inactivityAlertChecking is false here, so even a zero answer only posts a 0 ms timer.
        // That timer then re-checks with the flag set.
        SessionCheckFeed.Actions.sendRequestMessage();
        // With false, a zero answer does not present at once. It posts a 0 ms timer, and
        // onRealityCheckDue then asks again with true.
        requestRealityCheckDetails(false);
    }

    @Override
    public void stop() {
        running = false;
        inactivityAlertWaiting = false;
        inactivityAlertChecking = false;
        realityCheckWaiting = false;
        mainHandler.removeCallbacks(realityCheckDue);
        mainHandler.removeCallbacks(inactivityAlertDue);
    }

    @Override
    public void restartRealityChecks() {
        // Does nothing before start or after stop.
        if (running) {
            mainHandler.removeCallbacks(realityCheckDue);
            requestRealityCheckDetails(false);
        }
    }

    @Override
    public void suppressInactivityAlert(boolean suppress) {
        inactivityAlertSuppressed = suppress;
        // A replay happens only when something came due meanwhile. Otherwise clearing suppression
        // just lets the next timer act.
        if (!suppress && inactivityAlertWaiting) {
            inactivityAlertWaiting = false;
            // The due handler checks running again, so a replay never acts on a stopped manager.
            onInactivityAlertDue();
        }
    }

    @Override
    public void suppressRealityChecks(boolean suppress) {
        realityChecksSuppressed = suppress;
        if (!suppress && realityCheckWaiting) {
            realityCheckWaiting = false;
            onRealityCheckDue();
        }
    }

    private void onRealityCheckDue() {
        // Guards against a timer or replay that runs after stop.
        if (!running) return;
        if (realityChecksSuppressed) {
            // No timer is reposted, so nothing more happens until suppressRealityChecks(false) or
            // a new schedule.
            realityCheckWaiting = true;
            return;
        }
        // The server is asked again rather than trusting the old delay; only an answer of zero
        // seconds presents.
        requestRealityCheckDetails(true);
    }

    private void onInactivityAlertDue() {
        if (!running) return;
        if (inactivityAlertSuppressed) {
            inactivityAlertWaiting = true;
            return;
        }
        // Marks the next session-check answer as the one for this due time, so onSessionChecked
        // may present the alert.
        inactivityAlertChecking = true;
        SessionCheckFeed.Actions.sendRequestMessage();
    }

    private static String getString(String key, int fallbackId) {
        // Looks the text up in the "Auth" group, with the string resource as fallback.
        return AppDepComponent.componentDep.getStringsProvider().getString("Auth", key, fallbackId);
    }

    /** A request of the auth module's own (no feed): the answer's body on the main thread, or null. */
    private void send(ServiceMessageType type, AnswerListener listener) {
        // An empty Bundle: the request carries no extra parameters.
        Request request = NetworkRequestProvider.Companion.getRequest(type, new Bundle());
        OkHttpClientProvider.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure reaches the listener as a null body, the same as a non-2xx answer.
                mainHandler.post(() -> listener.onAnswer(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read on OkHttp's thread, before the response is closed.
                    text = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    response.close();
                    mainHandler.post(() -> listener.onAnswer(null));
                    return;
                }
                // The status is taken before close; a non-2xx answer yields null even when its
                // body was read.
                boolean successful = response.isSuccessful();
                response.close();
                mainHandler.post(() -> listener.onAnswer(successful ? text : null));
            }
        });
    }

    private interface AnswerListener {
        void onAnswer(String body);
    }

    // region reality checks

    private void requestRealityCheckDetails(boolean checkDue) {
        send(ServiceMessageType.SERVICE_EVENT_GET_REALITY_CHECK_DETAILS_REQ, body -> {
            // On a null body no timer is posted. Checks resume only through start,
            // restartRealityChecks or a continue event.
            if (!running || body == null) return;
            RealityCheckBase details = new Gson().fromJson(body, RealityCheckBase.class);
            // Only an exact zero presents, and only when checkDue. For example, 30 posts a 30000
            // ms timer that asks again when it fires.
            if (checkDue && details.getSecondsUntilNextCheck() == 0) {
                presentRealityCheck(details);
            } else {
                // The 1000L factor makes the delay a long number of milliseconds.
                mainHandler.postDelayed(realityCheckDue, details.getSecondsUntilNextCheck() * 1000L);
            }
        });
    }

    private void presentRealityCheck(RealityCheckBase details) {
        // The format gets, in order, the session duration in minutes, the win/loss and the
        // currency code.
        String message = String.format(getString("RealityCheckMessage", R.string.reality_check_message),
                details.getSessionDurationSeconds() / 60, details.getWinLoss(), details.getCurrencyCode());
        DialogBuilder model = DialogBuilder.create(TAG)
                .withTitle(getString("RealityCheck", R.string.reality_check))
                .withMessage(message)
                .withCallback(new ConfirmationListener() {
                    // Only log out is handled by this callback; continuing comes back as a
                    // REALITY_CHECK_CONTINUE_API event.
                    @Override
                    public void onConfirmedNegative(Bundle bundle) {
                        // The answer is ignored: logout follows even a failed or null reply.
                        send(ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_REQ, answer -> logout(LogoutType.STANDARD));
                    }
                });
        AuthDep.getDep().realityChecksAlertWillDisplay(modelBundle(model));
    }

    @Subscribe
    public void onEventMessage(RealityCheckEventDispatcher<?> event) {
        // Queued; acted on in handleIncomingEvents.
        addToUIEventQueue(event);
    }

    // endregion

    // region inactivity

    @Subscribe
    public void onEventMessage(InactivityEvent event) {
        addToUIEventQueue(event);
    }

    private void onSessionChecked(Bundle answer) {
        // Bundle.getLong gives 0 for a missing key, so an answer without it counts as due now.
        long secondsUntilNextAlert = answer.getLong(InactivityEvent.SECONDS_UNTIL_NEXT_ALERT);
        // The flag is consumed here, so only one answer per due time can present the alert.
        boolean alertDue = inactivityAlertChecking;
        inactivityAlertChecking = false;
        // Any pending alert timer is removed before reposting, so at most one is pending.
        mainHandler.removeCallbacks(inactivityAlertDue);
        // If the alert is due and the answer is 0, it is presented. If it is due but the answer is
        // 120, the server has pushed the alert back and a 120000 ms timer is posted. A routine 0
        // fires at once and re-checks.
        if (alertDue && secondsUntilNextAlert == 0) {
            presentInactivityAlert(answer);
        } else {
            mainHandler.postDelayed(inactivityAlertDue, secondsUntilNextAlert * 1000L);
        }
    }

    private void presentInactivityAlert(Bundle answer) {
        DialogBuilder model = DialogBuilder.create(TAG)
                .withMessage(getString("InactivityMessage", R.string.inactivity_message))
                .withCallback(new ConfirmationListener() {
                    @Override
                    public void onConfirmedPositive(Bundle bundle) {
                        send(ServiceMessageType.SERVICE_EVENT_POST_INACTIVITY_CONTINUE_REQ, body -> {
                            // Whatever the continue answer, a routine session check follows, and
                            // onSessionChecked times the next alert from it.
                            if (running) SessionCheckFeed.Actions.sendRequestMessage();
                        });
                    }

                    @Override
                    public void onConfirmedNegative(Bundle bundle) {
                        // Unlike the reality check, no service is told before logging out.
                        logout(LogoutType.STANDARD);
                    }
                });
        Bundle bundle = modelBundle(model);
        // END_TIME is copied over from the session-check answer for the dialog.
        bundle.putLong(InactivityEvent.END_TIME, answer.getLong(InactivityEvent.END_TIME));
        DialogUIEvent.Companion.invoke(UIEventMessageType.INACTIVITY_CHECK_SESSION_API, bundle);
    }

    // endregion

    @Subscribe
    public void onEventMessage(AuthPresentationEvent event) {
        addToUIEventQueue(event);
    }

    private static Bundle modelBundle(DialogBuilder model) {
        Bundle bundle = new Bundle();
        // The model goes under DIALOG_MODEL_KEY, where the dialog side reads it.
        bundle.putParcelable(DialogBuilder.DIALOG_MODEL_KEY, model);
        return bundle;
    }

    private void logout(LogoutType type) {
        // Stopping first keeps any timer from firing during the logout.
        stop();
        AuthDep.getDep().getLogoutManager().logout(type);
    }

    @Override
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UIEvent event = getUiEvent();
            // Events that arrive while stopped are still drained and passed on, but not acted on.
            if (running) {
                switch (event.getUIEventType()) {
                    case INACTIVITY_CHECK_SESSION_API:
                        // A payload that is not a Bundle is ignored.
                        if (event.getDataObject() instanceof Bundle) onSessionChecked((Bundle) event.getDataObject());
                        break;
                    case INACTIVITY_CHECK_SESSION_FAIL:
                        // The server no longer knows the session.
                        stop();
                        AuthDep.getDep().sessionExpired();
                        logout(LogoutType.UNAUTHENTICATED);
                        break;
                    case AUTH_PRESENTATION_LAYER_APP_BECAME_FOREGROUND:
                        // Only a return from the background restarts both schedules; start re-asks
                        // the server for each.
                        if (event instanceof AuthPresentationEvent && ((AuthPresentationEvent) event).getFromBackground()) start();
                        break;
                    case REALITY_CHECK_CONTINUE_API:
                        if (event.getDataObject() instanceof RealityCheckBase) {
                            RealityCheckBase details = (RealityCheckBase) event.getDataObject();
                            mainHandler.removeCallbacks(realityCheckDue);
                            // The continue event's own details time the next check, replacing any
                            // pending timer.
                            mainHandler.postDelayed(realityCheckDue, details.getSecondsUntilNextCheck() * 1000L);
                            Bundle bundle = new Bundle();
                            // realityChecksContinued gets the details under the "DataObject" key.
                            bundle.putParcelable("DataObject", details);
                            AuthDep.getDep().realityChecksContinued(bundle);
                        }
                        break;
                }
            }
            // Every event reaches the base handler, whether or not it was acted on above.
            handleIncomingEvents(event);
        }
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }
}
