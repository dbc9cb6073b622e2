/*
 * Finishes a logout once the management interface reports back through onComplete. A true result
 * clears both authenticated flags at once, then posts the remaining cleanup to the manager's
 * logout handler thread, where the content provider logout request, an optional authentication
 * data reset, the user reset and the loggedOut notice run in that order; a false result does
 * nothing.
 */
package com.calbeza.orchestrator.auth.managers;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.enums.LogoutType;

public final class LogoutCompletionReceiver extends ResultReceiverWithSuccess {
    final LogoutManager manager;
    final LogoutType logoutType;

    public LogoutCompletionReceiver(LogoutManager manager, LogoutType logoutType) {
        this.manager = manager;
        this.logoutType = logoutType;
    }

    /**
     * requestLogout reads the keep-me-logged-in flag before resetAuthenticationData can clear it;
     * UNAUTHENTICATED and SESSION_LIMIT_REACHED skip the request, and UNAUTHENTICATED also keeps
     * stored authentication data.
     */
    private void completeLogout(LogoutType logoutType) {
        if (!logoutType.equals(LogoutType.UNAUTHENTICATED) && !logoutType.equals(LogoutType.SESSION_LIMIT_REACHED)) {
            if (manager.getUser().has04SessionCookie()) {
                AppDep.getDep().contentProvider.requestLogout(manager.getUserAuthenticationData().isKeepMeLoggedInEnabled());
            }
        }

        if (manager.getUserAuthenticationData().isKeepMeLoggedInEnabled() && !logoutType.equals(LogoutType.UNAUTHENTICATED)) {
            manager.getUserAuthenticationData().resetAuthenticationData();
        }
        manager.getUser().reset();
        manager.getManagementInterface().loggedOut();
    }

    @Override
    public void onComplete(boolean complete) {
        if (complete) {
            manager.getUser().setAuthenticated(false);
            manager.getUserAuthenticationData().setAuthenticated(false);

            manager.logoutHandler.post(() -> {
                completeLogout(logoutType);
            });
        }
    }
}
