package keeploggedin;

import com.calbeza.orchestrator.auth.AuthDep;

/**
 * Signs the user in again with the stored keep-me-logged-in token, reporting like a standard
 * login (to the standard login provider).
 */
public final class KeepMeLoggedInProvider {

    public void executeKeepMeLoggedInReAuthenticationRequest() {
        AuthDep.getDep().getLoginManager().executeKeepMeLoggedInReAuthenticationRequest(AuthDep.getDep().getStandardLoginProvider());
    }
}
