package com.calbeza.component.interfaces;

import android.os.Bundle;

/**
 * Told the answer of a confirmation dialog. A positive answer is a confirmation.
 */
public interface ConfirmationListener {

    default void onConfirmed(Bundle bundle) {
    }

    default void onConfirmedPositive(Bundle bundle) {
        onConfirmed(bundle);
    }

    default void onConfirmedNegative(Bundle bundle) {
    }
}
