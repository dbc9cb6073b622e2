/*
 * A single call, logout, taking the kind of logout as a LogoutType.
 */
package com.calbeza.orchestrator.auth.managers;

import com.calbeza.orchestrator.enums.LogoutType;

public interface LogoutManagerApi {
    void logout(LogoutType type);
}
