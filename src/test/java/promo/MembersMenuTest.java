package promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import app.offers.InAppBrowserFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.calbeza.component.R;
import com.calbeza.component.components.members_menu.MembersMenuTabsAdapterDelegate;
import com.calbeza.component.components.members_menu.TabLayoutHelper;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersCancelDialog;
import com.google.android.material.tabs.TabLayout;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.navigation.UpperNavigationFragment;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventRequester;
import java.time.Duration;
import java.util.List;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The members menu of a signed-in user: the account icon opens it with its tabs and the stand-in's account links (again once Back has closed it); My Offers lists the stand-in's offers, Claim and Cancel reach it and the list follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class MembersMenuTest {
    @Test
    public void accountIconOpensTheMenuWithTheAccountLinks() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            View menu = openMenu(run);
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Account", "My offers", "Preferences", "Deposit", "My account", "Messages")));

            // My Offers lists the stand-in's offers; Claim reaches the stand-in.
            myOffers(run, menu);
            offerRow(run, menu, "£5 bingo bonus").findViewById(R.id.buttonAccept).performClick();
            assertTrue(run.runUntil(() -> run.server.state().user("alice").offerStatus(2).equals("Claimed"), Duration.ofSeconds(10)));
            // The list is asked for again: the offer shows as claimed, with its cancel link and when it expires.
            assertTrue(run.server.requests() + " " + run.texts(), run.runUntil(() -> run.texts().containsAll(List.of("Bonus added to your account.", "Cancel offer")), Duration.ofSeconds(10)));
            assertTrue(run.texts().toString(), run.texts().stream().anyMatch(t -> t.matches("Expires \\d\\d \\w{3} \\d{4} \\d\\d:\\d\\d")));

            // Back closes the menu; the account icon opens it again.
            run.back();
            assertTrue(run.runUntil(() -> run.fragment(MembersMenuFragment.class) == null, Duration.ofSeconds(10)));
            openMenu(run);
        }
    }

    /** The Messages link shows how many of the stand-in's messages are unread. */
    @Test
    public void theMessagesLinkShowsTheUnreadCount() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            // The providers ask the event cache for their data again, the unread count among it.
            UIEventRequester.Companion.invoke(UIEventMessageType.EVENT_CACHE_REQUEST_DATA);
            assertTrue(run.runUntil(() -> run.server.requests().stream().anyMatch(r -> r.contains("unreadmessagecount")), Duration.ofSeconds(10)));
            openMenu(run);
            assertTrue(run.texts().toString(), run.runUntil(() -> run.texts().contains("Messages (2)"), Duration.ofSeconds(10)));
        }
    }

    @Test
    public void cancellingAClaimedOfferAsksThenRemovesIt() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            View menu = myOffers(run, openMenu(run));
            offerRow(run, menu, "100% deposit match up to £50").findViewById(R.id.textViewCancelOffer).performClick();
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragment(MyOffersCancelDialog.class) != null, Duration.ofSeconds(10)));
            assertEquals("deposit match still claimed before the answer", "Claimed", run.server.state().user("alice").offerStatus(3));
            run.fragment(MyOffersCancelDialog.class).getBinding().btnPositive.performClick();
            assertTrue(run.runUntil(() -> run.server.state().user("alice").offerStatus(3).equals("Cancelled"), Duration.ofSeconds(10)));
            assertTrue(run.texts().toString(), run.runUntil(() -> run.fragment(MyOffersCancelDialog.class) == null
                    && !run.texts().contains("100% deposit match up to £50") && run.texts().contains("£5 bingo bonus"), Duration.ofSeconds(10)));
        }
    }

    @Test
    public void anOffersTermsLinkOpensTheInAppBrowserOnItsPage() throws Exception {
        try (AppRun run = AppRun.start()) {
            assertTrue(run.signIn("alice", "Daub-2024"));
            View menu = myOffers(run, openMenu(run));
            offerRow(run, menu, "£5 bingo bonus").findViewById(R.id.textViewTCLink).performClick();
            assertTrue(run.fragments().toString(), run.runUntil(() -> run.fragment(InAppBrowserFragment.class) != null, Duration.ofSeconds(10)));
            WebView page = find(run.fragment(InAppBrowserFragment.class).requireView(), WebView.class);
            assertTrue(run.runUntil(() -> page != null && (run.server.baseUrl() + "/members/terms/offers/2").equals(shadowOf(page).getLastLoadedUrl()), Duration.ofSeconds(10)));
        }
    }

    /** Signed in: the account icon opens the members menu (its view, once its account links show). */
    private static View openMenu(AppRun run) {
        run.fragment(UpperNavigationFragment.class).requireView().findViewById(R.id.navBarLoggedInContainer).performClick();
        assertTrue(run.fragments() + " " + run.texts(), run.runUntil(() -> run.fragment(MembersMenuFragment.class) != null
                && run.texts().contains("Deposit"), Duration.ofSeconds(10)));
        return run.fragment(MembersMenuFragment.class).requireView();
    }

    /** The menu's My Offers tab, once the stand-in's offers show. */
    private static View myOffers(AppRun run, View menu) {
        TabLayoutHelper.INSTANCE.getTabByTag(find(menu, TabLayout.class), MembersMenuTabsAdapterDelegate.TabType.TAB_MYOFFERS).select();
        assertTrue(run.runUntil(() -> run.texts().contains("£5 bingo bonus"), Duration.ofSeconds(10)));
        return menu;
    }

    /** The row of the offer with this title, the list scrolled down (it ends above the bottom bar) until it shows. */
    private static View offerRow(AppRun run, View menu, String title) {
        RecyclerView list = find(menu, RecyclerView.class);
        for (int scrolls = 0; scrolls < 10; scrolls++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holds(list.getChildAt(i), title)) return list.getChildAt(i);
            }
            list.scrollBy(0, list.getHeight() / 2);
            run.pump(Duration.ofMillis(200));
        }
        return null;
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
