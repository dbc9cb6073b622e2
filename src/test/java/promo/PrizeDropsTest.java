package promo;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.config.AppConfigs;
import app.teltara.model.PrizeDropsBannerDisplayableItem;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.R;
import com.calbeza.component.interfaces.ProductConfiguration;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import launch.AppRun;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Prize drops. Every market configuration lists the feature (InDevelopmentFeature.TeltaRaGoService) switched off by
 * default, so these tests start the app with the configuration's feature set holding it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class PrizeDropsTest {
    private static Set<HardcodedFeaturesProvider.Feature> shipped;

    @BeforeClass
    public static void featureOn() {
        ProductConfiguration configuration = AppConfigs.CONFIGURATIONS[0];
        shipped = configuration.getHardcodedFeatures();
        Set<HardcodedFeaturesProvider.Feature> features = new HashSet<>(shipped);
        features.add(HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService);
        configuration.setHardcodedFeatures(features);
    }

    @AfterClass
    public static void featureAsShipped() {
        AppConfigs.CONFIGURATIONS[0].setHardcodedFeatures(shipped);
    }

    @Test
    public void homePageShowsTheBannerAndAShovelerUpdateChangesIt() throws Exception {
        try (AppRun run = AppRun.start()) {
            RecyclerView page = (RecyclerView) Screen.view(run, R.id.featuredPageRecyclerView);
            List<?> rows = AppDepComponent.componentDep.getFeaturedPageProvider().getGameCategories();
            int banner = -1;
            for (int i = 0; i < rows.size(); i++) if (rows.get(i) instanceof PrizeDropsBannerDisplayableItem) banner = i;
            assertTrue("rows " + rows, banner >= 0);
            // The banner draws what the prize-drop provider holds when it is first composed: wait for the stand-in's banner.
            assertTrue(run.runUntil(() -> AppDepComponent.componentDep.getTeltaRaProvider().getPrizeDropsBannerDisplayableItem() != null,
                    Duration.ofSeconds(5)));
            page.scrollToPosition(banner);
            boolean shown = run.runUntil(() -> run.texts().contains("Summer Prize Drop"), Duration.ofSeconds(5));
            assertTrue(shown);
            assertTrue(run.texts().contains("200"));

            run.server.shoveler().awardPrizeDropPrize(42);
            boolean updated = run.runUntil(() -> run.texts().contains("199"), Duration.ofSeconds(5));
            assertTrue(updated);
        }
    }
}
