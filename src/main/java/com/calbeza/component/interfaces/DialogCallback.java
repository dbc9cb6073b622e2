package com.calbeza.component.interfaces;

/**
 * Told the answer of a dialog (positive or negative).
 */
public interface DialogCallback extends ConfirmationListener {
}
