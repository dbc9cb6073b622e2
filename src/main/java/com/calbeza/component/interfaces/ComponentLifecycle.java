package com.calbeza.component.interfaces;

/**
 * The lifecycle of a component: the one of a module (shutdown and re-initialisation).
 */
public interface ComponentLifecycle extends ComponentModule {
}
