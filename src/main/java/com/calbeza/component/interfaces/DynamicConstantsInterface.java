package com.calbeza.component.interfaces;

import android.location.Location;

import com.calbeza.component.providers.HardcodedFeaturesProvider;

import java.util.Set;

/**
 * The constants of the app build and market configuration that the components read (given by the
 * orchestrator as OrchestratorInterface.dynamicConstantsInterface).
 */
public interface DynamicConstantsInterface {

    String getApplicationId();

    int getAppVersionCode();

    /**
     * The backend environment, compared by name with Environment values.
     */
    String getEnvironment();

    /**
     * The store flavour of the build, compared with Store.flavor().
     */
    String getStore();

    /**
     * The features the configuration of the current market lists.
     */
    Set<HardcodedFeaturesProvider.Feature> getApplicationFeatures();

    /**
     * The app now runs for another admin area (a US state switch): the domain to reach, the
     * location and the admin area; a null value keeps the current one.
     */
    void updateApplicationConfiguration(String performantDomain, Location latLngLocation, String adminArea);
}
