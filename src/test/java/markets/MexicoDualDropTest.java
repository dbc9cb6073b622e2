/*
 * Puts the Mexico configuration in slot zero of the configuration table for the whole class and
 * starts the app. It finds the dual-drop row among the featured page's categories, scrolls the
 * featured list to it and waits for both clubs' texts to show. It then restores the configuration
 * that was in slot zero.
 */
package markets;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.config.AppConfigs;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.R;
import com.calbeza.component.components.dualdrop_slider.DualDropCategory;
import com.calbeza.component.interfaces.ProductConfiguration;
import java.time.Duration;
import java.util.List;
import launch.AppRun;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Mexico configuration (DualDropBanner), started as the app's configuration. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class MexicoDualDropTest {
    /**
     * Holds whatever sat in slot zero before this class ran, so asShipped can put it back.
     */
    private static ProductConfiguration shipped;

    @BeforeClass
    public static void mexico() {
        shipped = AppConfigs.CONFIGURATIONS[0];
        // The app takes slot zero as its configuration, so this must run before AppRun.start;
        // index 3 is the Mexico entry.
        AppConfigs.CONFIGURATIONS[0] = AppConfigs.CONFIGURATIONS[3];
    }

    @AfterClass
    public static void asShipped() {
        AppConfigs.CONFIGURATIONS[0] = shipped;
    }

    /** The featured page's dual-drop row shows both jackpot clubs with the tickets of the stand-in's jackpot club feed. */
    @Test
    public void theFeaturedPageShowsTheDualDropRowWithItsTickets() throws Exception {
        try (AppRun run = AppRun.start()) {
            List<?> rows = AppDepComponent.componentDep.getFeaturedPageProvider().getGameCategories();
            int row = -1;
            // Keeps the last DualDropCategory's index; -1 means none was found, which fails the
            // next assertion.
            for (int i = 0; i < rows.size(); i++) if (rows.get(i) instanceof DualDropCategory) row = i;
            assertTrue("rows " + rows, row >= 0);
            ((RecyclerView) run.activity().findViewById(R.id.featuredPageRecyclerView)).scrollToPosition(row);
            // The row's views exist only after the scroll has laid them out, so this polls for up
            // to ten seconds until each club's name, amount and ticket count show.
            assertTrue(run.texts().toString(), run.runUntil(() -> run.texts().containsAll(List.of("Community jackpot", "£2,500.00", "3 tickets",
                    "Weekly jackpot", "£1,200.00", "1 ticket")), Duration.ofSeconds(10)));
        }
    }
}
