package com.calbeza.orchestrator.providers;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.calbeza.component.components.members_menu.MembersData;
import com.calbeza.component.components.members_menu.MembersMenuEventSender;
import com.calbeza.component.components.webviews.members.BaseWebViewFragment;
import com.calbeza.component.interfaces.AuthProviderInterface;
import com.calbeza.component.interfaces.DialogModel;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.DialogUIEvent;
import com.calbeza.component.uiEvents.SimpleUIEvent;
import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.AuthStateListener;
import com.calbeza.orchestrator.auth.AuthenticationDelegate;
import com.calbeza.orchestrator.auth.user.AuthUser;
import com.calbeza.orchestrator.enums.LogoutType;
import com.calbeza.orchestrator.interfaces.AuthenticationProviderListener;

import authapi.BackKeyListener;
import authapi.ExternalAppConfiguration;
import authapi.MembersConfiguration;
import errors.AuthenticationError;
import events.UIEventSignal;
import kotlin.jvm.functions.Function1;

/**
 * The app's side of the auth module (AppDep's AUTH module). It builds the module, is its host
 * (AuthStateListener: auth state goes out as UI events) and the delegate of one authentication at
 * a time, and hands the activity lifecycle to the module's dialog presenter.
 */
public final class AuthenticationProvider implements AuthStateListener, AuthenticationDelegate, AuthProviderInterface {

    private final AuthDep authDep;
    private AuthenticationProviderListener listener;

    public AuthenticationProvider(Application application) {
        authDep = AuthDep.init(application, this, new AppConfiguration(), new MembersConfiguration() {
        });
    }

    public boolean isInitialised() {
        return authDep != null;
    }

    @Override
    public boolean isAuthenticated() {
        return authDep.getUserObjectProvider().isAuthenticated();
    }

    /** A login from a component (no one waits for its outcome). */
    @Override
    public void authenticate() {
        authenticate(null);
    }

    @Override
    public void logout() {
        authDep.getLogoutManager().logout(LogoutType.STANDARD);
    }

    @Override
    public void resetUser() {
        authDep.getUser().reset();
    }

    @Override
    public void restartRealityChecks() {
        authDep.getSessionExpiryManager().restartRealityChecks();
    }

    @Override
    public void suppressInactivityAlert(boolean suppress) {
        authDep.getSessionExpiryManager().suppressInactivityAlert(suppress);
    }

    @Override
    public void suppressRealityChecks(boolean suppress) {
        authDep.getSessionExpiryManager().suppressRealityChecks(suppress);
    }

    @Override
    public void onNotificationWebViewComplete(boolean notificationDismissed) {
        if (notificationDismissed) {
            authDep.getNotificationsCoordinator().notificationsCompleted();
        }
    }

    /**
     * Starts a login with the method the members service allows; the outcome goes to listener.
     */
    public void authenticate(AuthenticationProviderListener listener) {
        this.listener = listener;
        authDep.getExternalCallbacksManager().setAuthenticationDelegate(this);
        authDep.getLoginManager().presentAvailableLogin(authDep.getMembersServiceManager());
    }

    /**
     * Completes at once when logged in; otherwise after a login, once the login's own completion
     * has run. A failed login does not complete.
     */
    public void authenticateIfNeeded(final LoginCompletionListener completion, final boolean completeAfterLogin) {
        if (isAuthenticated()) {
            notifyComplete(this, completion);
            return;
        }
        authenticate(new AuthenticationProviderListener() {
            @Override
            public void authenticationProviderDidFinishLogin(AuthUser user, LoginCompletionListener loginCompletionListener) {
                loginCompletionListener.onComplete();
                if (completeAfterLogin) {
                    notifyComplete(AuthenticationProvider.this, completion);
                }
            }

            @Override
            public void authenticationProviderDidFinish(AuthUser user) {
            }

            @Override
            public void authenticationProviderDidFail(AuthenticationError error) {
            }
        });
    }

    public static void notifyComplete(AuthenticationProvider provider, LoginCompletionListener completion) {
        completion.onComplete();
    }

    /**
     * The members notifications' session limit. The auth module keeps no session limits here
     * (SessionLimitManagerApi): the app's own session-limit dialog shows the notification.
     */
    public void presentSessionLimitNotification(Function1<UIEventMessageType, ?> presentationLayer) {
        presentationLayer.invoke(UIEventMessageType.SHOW_SESSION_LIMIT_DIALOG);
    }

    /** The post-login dialogs are closed: the current authentication is finished. */
    public void onPostLoginModalsDismissed() {
        authDep.getExternalCallbacksManager().authenticationDidFinishLogic();
    }

    public void activityLifecycleOnCreate(FragmentManager fragmentManager, Bundle savedInstanceState) {
        authDep.getDialogPresenter().onActivityCreated(fragmentManager, savedInstanceState);
    }

    public void activityLifecycleOnStart(Context context) {
        authDep.getDialogPresenter().onActivityStarted(context);
    }

    public void activityLifecycleOnResume(Context context, FragmentManager fragmentManager) {
        authDep.getDialogPresenter().onActivityResumed(context, fragmentManager);
    }

    public void activityLifecycleOnPause() {
        authDep.getDialogPresenter().onActivityPaused();
    }

    public void activityLifecycleOnStop() {
        authDep.getDialogPresenter().onActivityStopped();
    }

    public void activityLifecycleOnSaveInstanceState(Bundle outState) {
        authDep.getDialogPresenter().onSaveInstanceState(outState);
    }

    public void activityLifecycleOnDestroy() {
        authDep.getDialogPresenter().onActivityDestroyed();
    }

    // AuthenticationDelegate

    @Override
    public void authenticationDidFail(AuthenticationError error) {
        if (listener != null) listener.authenticationProviderDidFail(error);
    }

    @Override
    public void authenticationDidFinish(AuthUser user) {
        if (listener != null) listener.authenticationProviderDidFinish(user);
        listener = null;
    }

    @Override
    public void authenticationDidFinishLogin(AuthUser user, LoginCompletionListener loginCompletionListener) {
        if (listener != null) listener.authenticationProviderDidFinishLogin(user, loginCompletionListener);
    }

    @Override
    public void authenticationTappedJoin() {
        MembersMenuEventSender.Companion.invoke(UIEventMessageType.MEMBERS_SHOW_JOIN);
    }

    @Override
    public void authenticationTappedLostLogin() {
        BaseWebViewFragment.showMembersPage(UIEventMessageType.MEMBERS_SHOW_LOST_LOGIN, MembersData.MembersScreenType.LOST_LOGIN, DialogPriorities.SYSTEM_DEFAULT);
    }

    // AuthStateListener

    @Override
    public void realityChecksTimerIncremented(int seconds) {
    }

    @Override
    public void realityChecksAlertWillDisplay(Bundle bundle) {
        UIEventSignal.Companion.invoke(UIEventMessageType.AUTH_ALERT_WILL_DISPLAY, bundle);
    }

    @Override
    public void realityChecksContinued(Bundle bundle) {
    }

    @Override
    public void onAuthenticateTriggered() {
    }

    @Override
    public void sessionRequestStarted() {
    }

    @Override
    public void sessionRequestFinished(AuthUser user, AuthenticationError error) {
        UIEventMessage.Companion.invoke(UIEventMessageType.AUTH_SESSION_REQUEST_FINISHED, error);
        AppDep.getDep().getUserProfileProvider().requestBalances();
    }

    @Override
    public void loggedIn() {
        SimpleUIEvent.Companion.invoke(UIEventMessageType.AUTH_LOGGED_IN);
    }

    @Override
    public void loggedOut() {
        SimpleUIEvent.Companion.invoke(UIEventMessageType.AUTH_LOGGED_OUT);
    }

    @Override
    public void sessionExpired() {
        SimpleUIEvent.Companion.invoke(UIEventMessageType.AUTH_SESSION_EXPIRED);
    }

    @Override
    public void sessionLimitReached() {
    }

    /** Nothing of the app's stands in the way of a logout: it goes ahead. */
    @Override
    public void willLogout(@NonNull ResultReceiverWithSuccess listener) {
        proceedWithLogout(this, listener);
    }

    public static void proceedWithLogout(AuthenticationProvider provider, ResultReceiverWithSuccess listener) {
        listener.onComplete(true);
    }

    /*
     * Auth dialogs are windows of their own (AppConfiguration gives no dialog container), which
     * take the keyboard and back key themselves: the activity's window is not changed for them.
     */
    @Override
    public void setSoftInputMode(int layout) {
    }

    @Override
    public void registerBackKeyListener(BackKeyListener backKeyListener) {
    }

    @Override
    public void unRegisterBackKeyListener(BackKeyListener backKeyListener) {
    }

    /** An auth dialog to present: its model goes to the activity (shown as showAuthDialog). */
    @Override
    public void addDialog(DialogModel model) {
        DialogUIEvent.Companion.invoke(UIEventMessageType.AUTH_GENERIC_DIALOG_PRESENT, model);
    }

    /**
     * What the auth module is told about the app: markets with DomainRedirection check for one
     * (RedirectionManager) during a login, which keeps the performant domain.
     */
    private static final class AppConfiguration implements ExternalAppConfiguration {
        @Override
        public boolean supportsDomainRedirection() {
            return AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.DomainRedirection);
        }

        @Override
        public String getPerformantDomain() {
            return AppDep.getDep().getClientConstantsProvider().getPerformantDomain();
        }

        @Override
        public String getCountryCode() {
            return AppDep.getDep().getClientConstantsProvider().getCountryCode();
        }

        @Override
        public Integer getDialogShade() {
            return null;
        }

        @Override
        public Integer getDialogContainer() {
            return null;
        }
    }
}
