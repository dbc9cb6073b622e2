package promo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import app.config.AppConfigs;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.R;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import com.calbeza.component.components.webviews.members.BaseWebViewFragment;
import com.calbeza.component.interfaces.ProductConfiguration;
import com.calbeza.orchestrator.activities.DeepLinkActivity;
import java.time.Duration;
import launch.AppRun;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign-in through the system browser (a market with NavOauthProvider): the page's sign-in opens the browser, and the callback link hands its code to the members page on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class OAuthCallbackTest {
    private static ProductConfiguration shipped;

    /** The build's market picks its configuration, or the first one: the application starts with Denmark's first. */
    @BeforeClass
    public static void denmark() {
        shipped = AppConfigs.CONFIGURATIONS[0];
        AppConfigs.CONFIGURATIONS[0] = AppConfigs.CONFIGURATIONS[2];
    }

    @AfterClass
    public static void asShipped() {
        AppConfigs.CONFIGURATIONS[0] = shipped;
    }

    @Test
    public void theCallbackLinkHandsItsCodeToTheMembersPage() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.fragment(UpperNavigationFragment.class).requireView().findViewById(R.id.btnJoin).performClick();
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragment(BaseWebViewFragment.class) != null, Duration.ofSeconds(10)));
            WebView page = run.fragment(BaseWebViewFragment.class).getWebViewInstance();

            // The page starts the sign-in (its own call: nothing of the app's makes it); the system browser opens its address.
            String signIn = run.server.baseUrl() + "/members/oauth/authorize";
            AppDepComponent.componentDep.getOauthProvider().handleOauth("NAV_OAUTH_COMPLETE", signIn);
            assertTrue(run.runUntil(() -> {
                Intent browser = shadowOf(run.activity()).peekNextStartedActivityForResult() == null ? null
                        : shadowOf(run.activity()).peekNextStartedActivityForResult().intent;
                return browser != null && signIn.equals(browser.getDataString());
            }, Duration.ofSeconds(10)));

            // The browser opens the app's link; DeepLinkActivity brings the running app forward with it.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("calbezabingo://oauth/external/callback?code=abc123"));
            run.controller.newIntent(shadowOf(Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get()).getNextStartedActivity());
            assertTrue(run.runUntil(() -> {
                String js = shadowOf(page).getLastEvaluatedJavascript();
                return js != null && js.contains("NAV_OAUTH_COMPLETE") && js.contains("abc123");
            }, Duration.ofSeconds(10)));
        }
    }
}
