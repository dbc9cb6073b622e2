package com.calbeza.component.interfaces;

import com.calbeza.component.enums.LogLevel;

import java.util.Map;

/**
 * Writes a log entry of the component layer. extraParams may be null.
 */
public interface Logger {

    void log(LogLevel logLevel, String message, Throwable throwable, Map<String, String> extraParams);
}
