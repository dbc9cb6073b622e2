package markets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import app.config.AppConfigs;
import com.calbeza.component.R;
import com.calbeza.component.components.slots.session_dialogs.GenericSessionDialog;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import launch.AppRun;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The US state switch (InDevelopmentFeature.SingleAccountUS, turned on from this test only, as SingleAccountUsTest does):
 * signed in for New Jersey on a phone with location on and the permission held, a location fix that the geocoder places
 * in Pennsylvania offers to log in there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class StateSwitchTest {
    private static final Duration WAIT = Duration.ofSeconds(15);
    private static Set<HardcodedFeaturesProvider.Feature> shipped;

    @BeforeClass
    public static void featureOn() {
        shipped = AppRun.featuresOn(HardcodedFeaturesProvider.InDevelopmentFeature.SingleAccountUS);
    }

    @AfterClass
    public static void featureAsShipped() {
        AppConfigs.CONFIGURATIONS[0].setHardcodedFeatures(shipped);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Signed in for New Jersey on a phone with location on and the permission held. */
    private static AppRun signedInForNewJersey() throws Exception {
        AppRun run = AppRun.prepare();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AppDep.getDep().getDynamicConstants().updateApplicationConfiguration(null, null, "NJ");
        run.launch();
        assertTrue(run.signIn("alice", "Daub-2024"));
        return run;
    }

    /** A location fix, taken this many seconds in, that the geocoder places at this address. */
    private static void fix(Address address, double latitude, double longitude, int second) {
        shadowOf(AppDep.getDep().getGeocoderAddressManager().getGeocoder()).setFromLocation(List.of(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setElapsedRealtimeNanos(Duration.ofSeconds(second).toNanos());
        shadowOf(locationManager()).simulateLocation(fix);
    }

    private static AppRun fixInPennsylvania() throws Exception {
        return fixInPennsylvania(signedInForNewJersey(), 0);
    }

    /** Signed in for New Jersey, a fix in Pennsylvania: the location-changed dialog shows with its texts. */
    private static AppRun fixInPennsylvania(AppRun run, int second) {
        Address address = new Address(Locale.US);
        address.setAdminArea("Pennsylvania");
        fix(address, 39.95, -75.16, second);
        assertTrue(run.runUntil(() -> run.fragment(GenericSessionDialog.class) != null, WAIT));
        assertEquals(List.of("Location changed", "Log in to play in Pennsylvania", "Not now", "Log in"),
                AppRun.texts(run.fragment(GenericSessionDialog.class).requireView()));
        return run;
    }

    /** The app opened again: the admin areas its start's country check sends. */
    private static List<String> countryCheckAreasOfTheNextStart(AppRun run) {
        int before = run.server.requests().size();
        run.controller.pause().stop().destroy();
        run.launch();
        assertTrue(run.runUntil(() -> run.fragments().contains("GamesHomePageFragment"), WAIT));
        return run.server.requests().subList(before, run.server.requests().size()).stream().filter(r -> r.contains("countryallowed"))
                .map(r -> r.replaceAll(".*adminArea=([^&]*).*", "$1")).distinct().toList();
    }

    @Test
    public void logInLogsOutAndTheRequestsThenCarryPennsylvania() throws Exception {
        try (AppRun run = fixInPennsylvania()) {
            run.fragment(GenericSessionDialog.class).requireView().findViewById(R.id.buttonPositive).performClick();
            assertTrue(run.runUntil(() -> !run.server.state().isSignedIn("alice") && run.fragment(StandardLoginActions.class) != null, WAIT));
            assertEquals(List.of("PA"), countryCheckAreasOfTheNextStart(run));
        }
    }

    /** A fix whose address has no state is passed over: a later fix in Pennsylvania still offers the switch. */
    @Test
    public void addressWithoutStateIsPassedOver() throws Exception {
        try (AppRun run = signedInForNewJersey()) {
            fix(new Address(Locale.US), 39.0, -75.0, 0);
            run.pump(Duration.ofSeconds(1));
            fixInPennsylvania(run, 10);
        }
    }

    @Test
    public void notNowKeepsNewJersey() throws Exception {
        try (AppRun run = fixInPennsylvania()) {
            run.fragment(GenericSessionDialog.class).requireView().findViewById(R.id.buttonNegative).performClick();
            assertTrue(run.runUntil(() -> run.fragment(GenericSessionDialog.class) == null, WAIT));
            run.pump(Duration.ofSeconds(1));
            assertTrue(run.server.state().isSignedIn("alice"));
            assertEquals(List.of("NJ"), countryCheckAreasOfTheNextStart(run));
        }
    }
}
