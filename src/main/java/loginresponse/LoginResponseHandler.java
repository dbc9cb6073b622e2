/*
 * handleLoginResponse first checks the status string. A refused answer goes to the listener
 * through errorFor. An accepted one updates the shared user's authentication data, then the user,
 * and then calls exactly one of the listener's success methods with the answer's country code.
 */
package loginresponse;

import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.error.APIErrorCode;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import app.auth.response.LoginAuthResult;
import errors.AuthenticationError;

/**
 * Reads a login answer. Authenticated: the device id and the token a quick login will send are
 * stored, the user is signed in, and the flow goes on (to the notifications prompt when the server
 * asks for it). Anything else fails with the error the answer names.
 */
public final class LoginResponseHandler {

    private static final String AUTHENTICATED = "Authenticated";

    public void handleLoginResponse(LoginAuthResult result, LoginResponseListener listener) {
        // equals is called on the constant, so a null status is simply treated as refused.
        if (!AUTHENTICATED.equals(result.getAuthStatus())) {
            listener.loginResponseHandlerFailedWithError(errorFor(result));
            return;
        }
        UserAuthenticationData data = AuthDep.getDep().getUser().getUserAuthenticationData();
        // A null device id or token in the answer leaves the stored value as it was.
        if (result.getDeviceID() != null) {
            data.setDeviceID(result.getDeviceID());
        }
        // The alternative token wins. The main token is stored only for an AutoLogin answer, and
        // only then is keep-me-logged-in turned on. For example, an AutoLogin answer with both
        // tokens stores the alternative one and leaves keep-me-logged-in unchanged.
        if (result.getAlternativeAuthToken() != null) {
            data.setAuthToken(result.getAlternativeAuthToken());
        } else if (AuthenticationConstants.AuthMethods.AutoLogin.getLoginType().equals(result.getLoginType()) && result.getAuthToken() != null) {
            data.setAuthToken(result.getAuthToken());
            data.setKeepMeLoggedInEnabled(true);
        }
        // The user is marked as signed in before the listener is called, so its callbacks already
        // see a signed-in user.
        data.setAuthenticated(true);
        AuthDep.getDep().getUser().setAuthenticated(true);
        if (result.isNotificationsRequired()) {
            listener.loginResponseHandlerNotificationsRequired(result.getCountryCode());
        } else {
            // No screen title is passed on this path.
            listener.loginResponseHandlerUserCompleted(result.getCountryCode(), null);
        }
    }

    /** The error a refused login answer names. */
    public static AuthenticationError errorFor(LoginAuthResult result) {
        // The checks run in a fixed order, and the first flag that is set decides. For example, an
        // answer that is both underage and over its attempts gives ExceededAttempts. With no flag
        // set, the result is InvalidCredentials.
        APIErrorCode code;
        if (result.isNotificationsRequired()) {
            code = APIErrorCode.NotificationsRequired;
        } else if (result.isNoPinSet()) {
            code = APIErrorCode.NoPinSet;
        } else if (result.isExceededAttempts()) {
            code = APIErrorCode.ExceededAttempts;
        } else if (result.isAuthMethodNotAllowed()) {
            code = APIErrorCode.AuthenticationMethodNotAllowed;
        } else if (result.getIsUnderage()) {
            code = APIErrorCode.Underage;
        } else {
            code = APIErrorCode.InvalidCredentials;
        }
        // The error's message is the enum constant's name, such as "NoPinSet".
        return new AuthenticationError(code, code.name());
    }

    public interface LoginResponseListener {
        void loginResponseHandlerFailedWithError(AuthenticationError error);

        void loginResponseHandlerNotificationsRequired(String updatedAuthMethods);

        void loginResponseHandlerUserCompleted(String updatedAuthMethods, String screenTitle);
    }
}
