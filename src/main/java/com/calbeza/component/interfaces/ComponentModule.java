package com.calbeza.component.interfaces;

/**
 * A module of the application that can be shut down and set up again on a restart.
 */
public interface ComponentModule {

    boolean isShutdownRequired();

    void shutdown();

    void shutdownProcess();

    void reInitialise();
}
