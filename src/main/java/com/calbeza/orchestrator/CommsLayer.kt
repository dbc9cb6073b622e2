package com.calbeza.orchestrator

import com.calbeza.component.interfaces.CommsLayerInterface

/**
 * The comms layer the component layer is given; the components reach the backend through the
 * feeds and the service bus, so it carries nothing of its own.
 */
class CommsLayer : CommsLayerInterface
