package com.calbeza.orchestrator.auth.managers;

/**
 * Session expiry as the auth module would follow it. In this app the session-check feed and the
 * inactivity dialog follow it instead, so there is none.
 */
public interface SessionExpiryManagerApi {
}
