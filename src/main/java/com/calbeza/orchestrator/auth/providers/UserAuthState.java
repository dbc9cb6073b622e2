/*
 * Exposes a user, whether that user is authenticated, and a way to set the preferred
 * authentication method.
 */
package com.calbeza.orchestrator.auth.providers;

import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.user.AuthUser;

public interface UserAuthState {
    boolean isAuthenticated();

    void setAuthType(AuthenticationConstants.AuthMethods method);

    AuthUser getUser();
}
