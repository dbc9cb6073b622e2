package com.calbeza.orchestrator.auth.managers;

/**
 * Session limits as the auth module would follow them. In this app the session dialogs do, so
 * there is none.
 */
public interface SessionLimitManagerApi {
}
