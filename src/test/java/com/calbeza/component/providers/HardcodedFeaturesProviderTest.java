/*
 * Checks HardcodedFeaturesProvider against the set it was built with. A listed feature is on. An
 * unlisted feature, a null feature, or any feature when the set itself is null are all off.
 */
package com.calbeza.component.providers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbeza.component.enums.AppMarket;
import com.calbeza.component.providers.HardcodedFeaturesProvider.ProductFeature;
import com.calbeza.component.providers.HardcodedFeaturesProvider.RegulatedFeature;

import java.util.Set;

import org.junit.Test;

public class HardcodedFeaturesProviderTest {

    @Test
    public void onlyAListedFeatureIsOnAndADisabledByDefaultEntryDoesNotTurnItOn() {
        HardcodedFeaturesProvider features = new HardcodedFeaturesProvider(Set.of(
                RegulatedFeature.RealityChecks,
                ProductFeature.RateMyApp.disableByDefault(AppMarket.NewJersey)));
        assertTrue(features.isFeatureEnabled(RegulatedFeature.RealityChecks));
        assertFalse(features.isFeatureEnabled(RegulatedFeature.GeoLocation));
        assertFalse(features.isFeatureEnabled(ProductFeature.RateMyApp));
        assertFalse(features.isFeatureEnabled(null));
        assertFalse(new HardcodedFeaturesProvider(null).isFeatureEnabled(RegulatedFeature.RealityChecks));
    }
}
