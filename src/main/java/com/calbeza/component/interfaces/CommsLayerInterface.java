package com.calbeza.component.interfaces;

/**
 * The orchestrator's communication layer, as the component layer refers to it.
 */
public interface CommsLayerInterface {
}
