package errors;

import com.calbeza.orchestrator.auth.error.APIErrorCode;

/**
 * Why a login, session or logout request of the auth flow failed: a domain (who refused), a code
 * (one of APIErrorCode's) and a readable description. The auth flow asks it what to do next.
 */
public final class AuthenticationError {

    /** Refused by the authentication service (the request reached it). */
    public static final String DOMAIN_AUTHENTICATION = "Authentication";
    /** The request did not get an answer the flow can read (connection, server error). */
    public static final String DOMAIN_NETWORK = "Network";

    private final String errorDomain;
    private final int errorCode;
    private final String errorDescription;

    public AuthenticationError(String errorDomain, int errorCode, String errorDescription) {
        this.errorDomain = errorDomain;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public AuthenticationError(APIErrorCode code, String errorDescription) {
        this(DOMAIN_AUTHENTICATION, code.getErrorCode(), errorDescription);
    }

    public static AuthenticationError loginNotAuthenticatedError() {
        return new AuthenticationError(APIErrorCode.UnauthenticatedError, "The user is not authenticated");
    }

    public static AuthenticationError networkError(String description) {
        return new AuthenticationError(DOMAIN_NETWORK, APIErrorCode.NetworkError.getErrorCode(), description);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDomain() {
        return errorDomain;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public boolean isMembersNotificationsRequiredError() {
        return errorCode == APIErrorCode.NotificationsRequired.getErrorCode();
    }

    /** The method used is no longer allowed: the allowed methods are read again. */
    public boolean errorRequiresAuthenticationMethodsUpdate() {
        return errorCode == APIErrorCode.AuthenticationMethodNotAllowed.getErrorCode();
    }

    /** The stored passcode token is no longer valid (none set on the server, or too many attempts). */
    public boolean errorRequiresAuthenticationDataReset() {
        return errorCode == APIErrorCode.NoPinSet.getErrorCode() || errorCode == APIErrorCode.ExceededAttempts.getErrorCode();
    }

    /** Errors the login dialog cannot explain (no answer from the service) go to the app. */
    public boolean cannotBeHandledWithinLibrary() {
        return DOMAIN_NETWORK.equals(errorDomain);
    }
}
