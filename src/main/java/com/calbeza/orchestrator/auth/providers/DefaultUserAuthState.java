/*
 * Holds one AuthUser, created with each instance, and reports or changes that user's
 * authentication state through the user's UserAuthenticationData.
 */
package com.calbeza.orchestrator.auth.providers;

import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.user.AuthUser;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

public final class DefaultUserAuthState implements UserAuthState{

    private AuthUser user;

    public DefaultUserAuthState(){
        user = new AuthUser();
    }

    public AuthUser getUser() {
        return user;
    }

    @Override
    public boolean isAuthenticated(){
        // Requires the user's authentication data to be non-null; the answer comes straight from
        // it.
        return user.getUserAuthenticationData().isAuthenticated();
    }

    @Override
    public void setAuthType(AuthenticationConstants.AuthMethods method) {
        switch (method){
            case Standard: {
                user.getUserAuthenticationData().setCurrentState(UserAuthenticationData.UserAuthenticationState.Standard);
                return;
            }
            case Pin: {
                user.getUserAuthenticationData().setCurrentState(UserAuthenticationData.UserAuthenticationState.PrefersPin);
                return;
            }
            case Touch: {
                user.getUserAuthenticationData().setCurrentState(UserAuthenticationData.UserAuthenticationState.PrefersTouch);
                return;
            }
        }
    }
}
