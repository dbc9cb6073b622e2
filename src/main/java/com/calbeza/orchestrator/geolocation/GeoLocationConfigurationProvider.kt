package com.calbeza.orchestrator.geolocation

/**
 * The configuration the geolocation check runs with, which also receives its updates.
 */
class GeoLocationConfigurationProvider
