package com.calbeza.component.interfaces;

/**
 * Told whether the user accepted what was offered (terms, a login method setup).
 */
public interface AcceptanceListener {

    void onComplete(boolean accepted);
}
