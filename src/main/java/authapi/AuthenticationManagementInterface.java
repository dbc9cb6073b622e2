/*
 * Gives the auth module's managers, providers and configuration one object to reach each other
 * through. Because it extends AuthStateListener, the same object also receives auth state changes.
 * Managers come back as their Api interface types, so callers see only those contracts.
 */
package authapi;

import com.calbeza.orchestrator.auth.AuthDialogView;
import com.calbeza.orchestrator.auth.AuthStateListener;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginProvider;
import com.calbeza.orchestrator.auth.managers.AuthenticationEvents;
import com.calbeza.orchestrator.auth.managers.LoginManagerApi;
import com.calbeza.orchestrator.auth.managers.LogoutManagerApi;
import com.calbeza.orchestrator.auth.managers.MembersServiceManagerApi;
import com.calbeza.orchestrator.auth.managers.NetworkRequestManagerApi;
import com.calbeza.orchestrator.auth.managers.SessionExpiryManagerApi;
import com.calbeza.orchestrator.auth.managers.SessionLimitManagerApi;
import com.calbeza.orchestrator.auth.managers.SessionRequestManagerApi;
import com.calbeza.orchestrator.auth.providers.UserAuthState;
import com.calbeza.orchestrator.auth.user.AuthUser;

import keeploggedin.KeepMeLoggedInProvider;

/**
 * What the auth module's parts reach through one object: each other (managers, providers, the
 * presentation layer), the user, the host app's configuration, and the host's callbacks
 * (AuthStateListener).
 */
public interface AuthenticationManagementInterface extends AuthStateListener {
    ExternalAppConfiguration getExternalAppConfiguration();

    KeepMeLoggedInProvider getKeepMeLoggedInProvider();

    MembersConfiguration getMembersConfiguration();

    LogoutManagerApi getLogoutManager();

    MembersServiceManagerApi getMembersServiceManager();

    NetworkRequestManagerApi getNetworkRequestManager();

    /**
     * Typed as AuthDialogView, so callers reach the presentation layer only through that view
     * contract.
     */
    AuthDialogView getPresentationLayer();

    SessionExpiryManagerApi getSessionExpiryManager();

    SessionLimitManagerApi getSessionLimitManager();

    SessionRequestManagerApi getSessionRequestManager();

    StandardLoginProvider getStandardLoginProvider();

    /**
     * Returns the AuthUser itself, while getUserObjectProvider returns the UserAuthState.
     */
    AuthUser getUser();

    /**
     * Despite its name, this returns a UserAuthState, not a provider class or an AuthUser.
     */
    UserAuthState getUserObjectProvider();

    /**
     * The external callbacks are reached as AuthenticationEvents under this name.
     */
    AuthenticationEvents getExternalCallbacksManager();

    LoginManagerApi getLoginManager();
}
