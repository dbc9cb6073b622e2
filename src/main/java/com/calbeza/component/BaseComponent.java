/*
 * Abstract lifecycle base whose shutdown only delegates to shutdownProcess. Subclasses decide
 * whether a shutdown is required and how to reinitialise.
 */
package com.calbeza.component;

import com.calbeza.component.interfaces.ComponentLifecycle;

public abstract class BaseComponent implements ComponentLifecycle {

    @Override
    public abstract boolean isShutdownRequired();

    @Override
    public void shutdown() {
        shutdownProcess();
    }

    @Override
    public abstract void shutdownProcess();

    @Override
    public abstract void reInitialise();
}
