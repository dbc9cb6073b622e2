package com.calbeza.component.interfaces;

/**
 * The logger that com.calbeza.component.Log hands its entries to.
 */
public interface Logger2 extends Logger {
}
