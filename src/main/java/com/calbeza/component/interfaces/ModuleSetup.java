package com.calbeza.component.interfaces;

/**
 * Sets a module up. skip is true on the shutdown path, where a module clears its instance.
 */
public interface ModuleSetup {

    void setup(boolean skip);
}
