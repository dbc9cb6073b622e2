package com.calbeza.orchestrator.auth.uiEvents;

/**
 * Told when a requested dismiss of the auth dialogs has been done.
 */
public interface GenericDismissCallback {
    void onConfirmed();
}
