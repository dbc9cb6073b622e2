/*
 * Authentication providers extend this class to reach shared authentication services, all looked
 * up through the one management interface given to the constructor, and to get queued UI event
 * handling from EventQueueProvider. Generic dismiss events arrive from the event bus and are
 * queued. When the queue is processed, an AUTH_GENERIC_DIALOG_DISMISS event is routed to the
 * subclass's genericDismissRequest before the base handling runs. Login outcomes go through
 * loginDidFail, which clears user state and then either reports the error outward or shows a
 * failure alert, and through loginDidAuthenticateUser, which broadcasts success and passes
 * post-login modals to the external callbacks.
 */
package com.calbeza.orchestrator.auth.providers;

import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.AuthDialogView;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginProvider;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginStatus;
import com.calbeza.orchestrator.auth.managers.AuthenticationEvents;
import com.calbeza.orchestrator.auth.managers.LoginManagerApi;
import com.calbeza.orchestrator.auth.managers.MembersServiceManager;
import com.calbeza.orchestrator.auth.user.AuthUser;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import authapi.AuthenticationManagementInterface;
import authapi.ExternalAppConfiguration;
import authapi.MembersConfiguration;

import authmessages.LoadingDialogMessage;

import errors.AuthenticationError;

import com.calbeza.orchestrator.auth.uiEvents.GenericDismissCallback;
import com.calbeza.orchestrator.auth.uiEvents.GenericDismissEvent;

import com.calbeza.component.uiEvents.UIEventMessage;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseAuthProvider extends EventQueueProvider {

    /**
     * Each getter below reads through this interface on every call instead of keeping its own
     * copy, so providers see whatever user, managers and presentation layer it returns at that
     * moment.
     */
    private final AuthenticationManagementInterface authenticationManagementInterface;

    public BaseAuthProvider(AuthenticationManagementInterface authenticationManagementInterface) {
        this.authenticationManagementInterface = authenticationManagementInterface;
    }

    public ExternalAppConfiguration getExternalAppConfiguration(){
        return authenticationManagementInterface.getExternalAppConfiguration();
    }

    public AuthenticationManagementInterface getManagementInterface() {
        return authenticationManagementInterface;
    }

    public MembersConfiguration getMembersConfiguration(){
        return authenticationManagementInterface.getMembersConfiguration();
    }

    /**
     * User and authentication data are reset before branching, so both paths run with cleared
     * credentials. Errors that cannot be handled within the library go to the host's failure
     * callback; all others produce an in-library alert.
     */
    public void loginDidFail(AuthenticationError authenticationError){
        getUser().reset();
        getUserAuthenticationData().resetAuthenticationData();

        if(authenticationError.cannotBeHandledWithinLibrary()){
            getExternalCallbacksManager().authenticationDidFail(authenticationError);
        } else {
            alertForLoginFailedError();
        }
    }

    /**
     * The loading-dialog dismiss request is posted before the alert is presented. The alert
     * content comes from the standard login provider's parameters for the FAILED status.
     */
    private void alertForLoginFailedError() {
        sendDismissLoadingDialog();
        getPresentationLayer().presentGeneralSetupError(getStandardLoginProvider().getAlertParameters(StandardLoginStatus.FAILED));
    }

    private StandardLoginProvider getStandardLoginProvider() {
        return authenticationManagementInterface.getStandardLoginProvider();
    }

    /**
     * Called from handleIncomingEvents with the callback carried by a GenericDismissEvent.
     */
    public abstract void genericDismissRequest(GenericDismissCallback callback);

    public AuthenticationEvents getExternalCallbacksManager() {
        return authenticationManagementInterface.getExternalCallbacksManager();
    }

    public LoginManagerApi getLoginManager() {
        return authenticationManagementInterface.getLoginManager();
    }

    public MembersServiceManager getMembersServiceManager() {
        return authenticationManagementInterface.getMembersServiceManager();
    }

    public AuthDialogView getPresentationLayer() {
        return authenticationManagementInterface.getPresentationLayer();
    }

    public AuthUser getUser() {
        return authenticationManagementInterface.getUser();
    }

    /**
     * Requires getUser to be non-null, otherwise this throws NullPointerException;
     * hasUserAuthenticationData carries the same requirement.
     */
    public UserAuthenticationData getUserAuthenticationData(){
        return getUser().getUserAuthenticationData();
    }

    /**
     * An AUTH_GENERIC_DIALOG_DISMISS event must be a GenericDismissEvent, or the cast throws
     * ClassCastException. Every event, whether a dismiss or not, is still passed to the superclass
     * handler afterwards.
     */
    @Override
    public void handleIncomingEvents(UIEvent event) {
        switch (event.getUIEventType()) {
            case AUTH_GENERIC_DIALOG_DISMISS:
                genericDismissRequest(((GenericDismissEvent)event).getCallback());
                break;
        }

        super.handleIncomingEvents(event);
    }

    public void handleLoginFailed(){
        getLoginManager().handleLoginFailed();
    }

    public boolean hasUserAuthenticationData(){
        return getUserAuthenticationData()!=null;
    }

    /**
     * The CLIENT_DID_LOGIN_SUCCESSFULLY message goes out first. The external callbacks are then
     * told that login finished, and they receive presentPostModalsAfterLogin as the action to run
     * afterwards.
     */
    public void loginDidAuthenticateUser(){
        UIEventMessage.Companion.invoke(UIEventMessageType.CLIENT_DID_LOGIN_SUCCESSFULLY, null);
        getExternalCallbacksManager().authenticationDidFinishLogin(getUser(), BaseAuthProvider::presentPostModalsAfterLogin);

    }

    /**
     * Bus events are not handled here; they enter the UI event queue and are processed only when
     * the queue is ready, which for this class means the app is in the foreground.
     */
    @Subscribe
    public void onEvent(final GenericDismissEvent uiEvent){
        addToUIEventQueue(uiEvent);
    }

    /**
     * Static, so the method reference passed to the callbacks captures no provider instance; it
     * reaches the dependency container directly.
     */
    public static void presentPostModalsAfterLogin() {
        AuthDep.getDep().presentPostModals();
    }

    /**
     * Posts the AUTH_LOADING_DIALOG_DISMISS_REQUEST message with a null payload instead of closing
     * a dialog itself.
     */
    public void sendDismissLoadingDialog() {
        UIEventMessageType type = UIEventMessageType.AUTH_LOADING_DIALOG_DISMISS_REQUEST;
        LoadingDialogMessage.Companion.invoke(type, null);
    }
}
