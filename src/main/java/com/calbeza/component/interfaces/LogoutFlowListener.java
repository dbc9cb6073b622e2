package com.calbeza.component.interfaces;

/**
 * Told when a logout flow may go on (after what had to happen before it).
 */
public interface LogoutFlowListener {

    void loggingOutFlowCanProceed();
}
