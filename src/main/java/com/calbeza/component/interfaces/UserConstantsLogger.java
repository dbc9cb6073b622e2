package com.calbeza.component.interfaces;

/**
 * The logger the orchestrator gives the component layer (AppDepComponent.componentDep.initLogger).
 */
public interface UserConstantsLogger extends Logger {
}
