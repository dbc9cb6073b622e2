package promo;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calbeza.component.R;
import com.calbeza.component.components.members_menu.MembersMenuTabsAdapterDelegate;
import com.calbeza.component.components.members_menu.TabLayoutHelper;
import com.google.android.material.tabs.TabLayout;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import java.time.Duration;
import java.util.List;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The members menu of a signed-in user: the account icon opens it with its tabs and the stand-in's account links; My Offers lists the stand-in's offers and Claim reaches it. */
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

            // My Offers lists the stand-in's offers; Claim reaches the stand-in.
            View menu = Screen.fragment(run, MembersMenuFragment.class).requireView();
            TabLayoutHelper.INSTANCE.getTabByTag(find(menu, TabLayout.class), MembersMenuTabsAdapterDelegate.TabType.TAB_MYOFFERS).select();
            assertTrue(run.runUntil(() -> run.texts().containsAll(List.of("£5 bingo bonus", "100% deposit match up to £50")), Duration.ofSeconds(5)));
            View row = find(menu, RecyclerView.class).getLayoutManager().findViewByPosition(offerRow(run, menu, "£5 bingo bonus"));
            row.findViewById(R.id.buttonAccept).performClick();
            assertTrue(run.runUntil(() -> run.server.state().user("alice").offerStatus(2).equals("Claimed"), Duration.ofSeconds(5)));
        }
    }

    /** The adapter position of the shown row holding this text. */
    private static int offerRow(AppRun run, View menu, String title) {
        RecyclerView list = find(menu, RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), title)) return list.getChildAdapterPosition(list.getChildAt(i));
        }
        return -1;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
