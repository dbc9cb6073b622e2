/*
 * Runs the app under Robolectric with GeoLocation added to the current market's hardcoded features
 * and fine location granted, then drives the splash screen's location check through Robolectric's
 * shadow LocationManager. Each test sets the device state it needs, then prepares and launches an
 * AppRun and waits for fragments or on-screen texts. The feature set is swapped before every test
 * and put back after it, because the market configuration object outlives a single test.
 */
package outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Button;
import com.calbeza.component.components.splash_screen.SplashScreenFragment;
import com.calbeza.component.interfaces.ProductConfiguration;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import launch.AppRun;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Outside services through the running app: the device's location at the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class OutsideServicesTest {

    /**
     * Upper bound for each runUntil poll; a condition still false when it runs out fails its
     * assertion.
     */
    private static final Duration WAIT = Duration.ofSeconds(15);

    private ProductConfiguration market;
    private Set<HardcodedFeaturesProvider.Feature> features;
    private LocationManager locationManager;

    /** None of this app's markets switches GeoLocation on, so the tests add it to the market's features. */
    @Before
    public void marketWithGeoLocation() {
        market = AppDep.getDep().getDynamicConstants().getConfiguration();
        features = market.getHardcodedFeatures();
        // A copy is changed rather than the set itself, so features still holds the market's set
        // as it was and restoreMarket can put it back.
        Set<HardcodedFeaturesProvider.Feature> withGeoLocation = new HashSet<>(features);
        withGeoLocation.add(HardcodedFeaturesProvider.RegulatedFeature.GeoLocation);
        market.setHardcodedFeatures(withGeoLocation);
        // Runs before every test; the permission test denies it again after this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    @After
    public void restoreMarket() {
        market.setHardcodedFeatures(features);
    }

    /** The start waits on the splash's location check until the device's LocationManager gives a fix. */
    @Test
    public void aLocationFixLetsTheStartPassTheSplashsLocationCheck() throws Exception {
        try (AppRun run = AppRun.prepare()) {
            run.launch();
            // A registered listener shows the splash has asked for updates, so the fix simulated
            // below has someone to reach.
            assertTrue(run.runUntil(() -> !shadowOf(locationManager).getLocationUpdateListeners().isEmpty(), WAIT));
            // A second more with no fix must leave the splash in place, showing that the start
            // waits on the fix.
            run.pump(Duration.ofSeconds(1));
            assertEquals(List.of("SplashScreenFragment"), run.fragments());

            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(51.5);
            fix.setLongitude(-0.12);
            shadowOf(locationManager).simulateLocation(fix);
            // On failure the message lists the fragments shown, so a stop on another screen can be
            // seen.
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragments().contains("GamesHomePageFragment"), WAIT));
        }
    }

    /** Without the location permission the splash stops at its prompt, whose button opens the app's settings page. */
    @Test
    public void withoutThePermissionTheSplashsButtonOpensTheAppsSettings() throws Exception {
        // Set after the grant in marketWithGeoLocation and before prepare, so the launch finds the
        // permission denied.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        try (AppRun run = AppRun.prepare()) {
            run.launch();
            // Matches case-insensitively on any on-screen text, and the failure message lists them
            // all.
            assertTrue("texts: " + run.texts(), run.runUntil(
                    () -> run.texts().stream().anyMatch(t -> t.toLowerCase().contains("precise location")), WAIT));
            assertEquals(List.of("SplashScreenFragment"), run.fragments());
            Button settings = run.fragment(SplashScreenFragment.class).getButtonSettings();
            settings.performClick();
            // The button is expected to start the system's app details page, addressed to this app
            // by a package: URI.
            Intent opened = shadowOf(run.activity()).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
            assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), opened.getDataString());
        }
    }

    /** With the device's location switched off, the splash stops at the prompt to turn it on. */
    @Test
    public void locationOffStopsTheSplashAtThePromptToTurnItOn() throws Exception {
        // Set before prepare so the launch finds location off.
        shadowOf(locationManager).setLocationEnabled(false);
        try (AppRun run = AppRun.prepare()) {
            run.launch();
            assertTrue("texts: " + run.texts(), run.runUntil(
                    () -> run.texts().stream().anyMatch(t -> t.toLowerCase().contains("location services")), WAIT));
            // Two more seconds after the prompt shows, so a late move past the splash would still
            // be caught.
            run.pump(Duration.ofSeconds(2));
            assertEquals(List.of("SplashScreenFragment"), run.fragments());
        }
    }
}
