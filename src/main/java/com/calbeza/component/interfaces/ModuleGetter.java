package com.calbeza.component.interfaces;

/**
 * Hands out the current instance of a module, or null when it has none.
 */
public interface ModuleGetter {

    ComponentModule get();
}
