package com.calbeza.orchestrator.auth.login.standard;

/**
 * How a standard (username and password) login ended, for the alert shown about it.
 */
public enum StandardLoginStatus {
    FAILED
}
