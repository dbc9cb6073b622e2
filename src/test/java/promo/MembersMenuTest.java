package promo;

import static org.junit.Assert.assertTrue;

import com.calbeza.component.R;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import java.time.Duration;
import java.util.List;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The members menu of a signed-in user: the account icon opens it with its tabs and the stand-in's account links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class MembersMenuTest {

    @Test
    public void accountIconOpensTheMenuWithTheAccountLinks() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(Screen.signIn(run, "alice", "Daub-2024"));
            Screen.fragment(run, UpperNavigationFragment.class).requireView().findViewById(R.id.navBarLoggedInContainer).performClick();
            boolean open = run.runUntil(() -> Screen.fragment(run, MembersMenuFragment.class) != null
                    && run.texts().contains("Deposit"), Duration.ofSeconds(5));
            assertTrue(run.fragments() + " " + run.texts(), open);
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Account", "My offers", "Preferences", "Deposit", "My account", "Messages")));
        }
    }
}
