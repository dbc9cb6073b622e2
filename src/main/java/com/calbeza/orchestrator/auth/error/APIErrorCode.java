package com.calbeza.orchestrator.auth.error;

/**
 * The error codes of the auth flow's AuthenticationError. A login refusal maps its result code
 * (LoginAuthResult.getResultCode) to one of these with fromResultCode.
 */
public enum APIErrorCode {
    LoginFailed(1),
    InvalidCredentials(2),
    ExceededAttempts(3),
    AuthenticationMethodNotAllowed(4),
    NoPinSet(5),
    NotificationsRequired(6),
    Underage(7),
    UnauthenticatedError(401),
    NetworkError(-1);

    private final int errorCode;

    APIErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
