package com.calbeza.component.interfaces;

/**
 * A component that takes part in the module shutdown and restart (see ComponentModule).
 */
public interface ShutdownableComponent extends ComponentModule {
}
