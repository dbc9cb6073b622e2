package com.calbeza.component.interfaces;

/**
 * Called when a login flow (or another flow waiting on it) has finished.
 */
public interface LoginCompletionListener {

    void onComplete();
}
