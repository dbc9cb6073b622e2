package com.calbeza.orchestrator.interfaces;

import android.location.Location;

import com.calbeza.component.interfaces.DynamicConstantsInterface;
import com.calbeza.component.interfaces.ProductConfiguration;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.providers.AppConfigurationsProvider;
import com.calbeza.orchestrator.providers.ClientConstantsProvider;

import java.util.Locale;
import java.util.Set;

/**
 * The constants of this build and of its market configuration: identity and version, the features
 * the market switches on and its enforced locale. The version name, members path and push product
 * code are kept as the application gives them; nothing reads them yet.
 */
public class DynamicConstants implements DynamicConstantsInterface {

    private final String applicationId;
    private final AppConfigurationsProvider appConfigurationsProvider;
    private final String appVersionName;
    private final int appVersionCode;
    private final String marsPath;
    private final String pushProductCode;

    public DynamicConstants(String applicationId, AppConfigurationsProvider appConfigurationsProvider, String appVersionName,
                            int appVersionCode, String marsPath, String pushProductCode) {
        this.applicationId = applicationId;
        this.appConfigurationsProvider = appConfigurationsProvider;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.marsPath = marsPath;
        this.pushProductCode = pushProductCode;
    }

    public ProductConfiguration getConfiguration() {
        return appConfigurationsProvider.getConfiguration();
    }

    @Override
    public String getApplicationId() {
        return applicationId;
    }

    @Override
    public int getAppVersionCode() {
        return appVersionCode;
    }

    @Override
    public String getEnvironment() {
        return AppDep.getDep().getFlavorEnvironment();
    }

    @Override
    public String getStore() {
        return AppDep.getDep().getFlavorStore();
    }

    @Override
    public Set<HardcodedFeaturesProvider.Feature> getApplicationFeatures() {
        return getConfiguration().getHardcodedFeatures();
    }

    public boolean isFeatureEnabled(HardcodedFeaturesProvider.Feature feature) {
        return new HardcodedFeaturesProvider(getApplicationFeatures()).isFeatureEnabled(feature);
    }

    /**
     * The app now runs for another admin area (a US state switch): the client constants take the
     * domain to reach, the location and the admin area. A null value keeps the current one.
     */
    public void updateApplicationConfiguration(String performantDomain, Location latLngLocation, String adminArea) {
        ClientConstantsProvider clientConstantsProvider = AppDep.getDep().getClientConstantsProvider();
        if (performantDomain != null) {
            clientConstantsProvider.setPerformantDomain(performantDomain);
        }
        if (latLngLocation != null) {
            clientConstantsProvider.setLatLngLocation(latLngLocation);
            clientConstantsProvider.setLocationFromConfiguration(true);
        }
        if (adminArea != null) {
            clientConstantsProvider.setAdminArea(adminArea);
        }
    }

    /**
     * The language tag of the locale the market enforces, or null when the device locale is used.
     */
    public String getEnforcedLocale() {
        Locale enforcedLocale = getConfiguration().getEnforcedLocale();
        return enforcedLocale == null ? null : enforcedLocale.toLanguageTag();
    }
}
