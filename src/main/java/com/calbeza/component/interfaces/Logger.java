package com.calbeza.component.interfaces;

import com.calbeza.component.enums.LogLevel;

import java.util.Map;

/**
 * Writes a log entry of the component layer. extraParams may be null.
 * com.calbeza.component.Log hands its entries to it.
 */
public interface Logger {

    void log(LogLevel logLevel, String message, Throwable throwable, Map<String, String> extraParams);
}
