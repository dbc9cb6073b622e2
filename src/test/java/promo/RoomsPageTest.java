package promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.calbeza.component.AppDepComponent;
import com.calbeza.component.R;
import com.calbeza.component.components.rooms.RoomsPageFragment;
import com.calbeza.component.components.rooms.pod.RoomPodItem;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import launch.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bingo rooms tab: the stand-in's rooms with their countdowns, which tick; a rooms feed that fails shows the error views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB-w411dp-h891dp")
public class RoomsPageTest {

    @Test
    public void roomsTabListsTheRoomsAndTheirCountdownsTick() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.activity().findViewById(R.id.navBarItemRooms).performClick();
            assertTrue(run.runUntil(() -> countdowns(run).size() >= 4, Duration.ofSeconds(5)));
            assertNotNull(run.fragment(RoomsPageFragment.class));
            Map<String, String> before = countdowns(run);
            assertEquals("[Daub Dash 90, Speedy 75, Penny Hall, Big Saturday]", before.keySet().toString());
            assertTrue(run.texts().containsAll(java.util.List.of("£0.10", "£25.00", "£0.05", "£10.00")));

            run.pump(Duration.ofMillis(2100));
            Map<String, String> after = countdowns(run);
            assertCountedDown(before, after, 2);
        }
    }

    /** Back on the featured page, the rooms the tab fetched show in its rooms row, and their countdowns tick there too. */
    @Test
    public void theFeaturedPagesRoomsRowCountsDown() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.activity().findViewById(R.id.navBarItemRooms).performClick();
            assertTrue(run.runUntil(() -> countdowns(run).size() >= 4, Duration.ofSeconds(5)));
            run.activity().findViewById(R.id.navBarItemFeatured).performClick();
            assertTrue(run.runUntil(() -> run.fragment(RoomsPageFragment.class) == null && !countdowns(run).isEmpty(), Duration.ofSeconds(5)));
            Map<String, String> before = countdowns(run);
            run.pump(Duration.ofMillis(2100));
            Map<String, String> after = countdowns(run);
            assertCountedDown(before, after, 2);
        }
    }

    /** The stand-in can't answer the rooms feed: the page shows its error views in place of the grid. */
    @Test
    public void roomsFeedFailureShowsTheErrorViews() throws Exception {
        try (AppRun run = AppRun.prepare()) {
            run.server.state().setRoomsUnavailable(true);
            run.launch();
            run.activity().findViewById(R.id.navBarItemRooms).performClick();
            assertTrue(run.runUntil(() -> run.fragment(RoomsPageFragment.class) != null
                    && page(run).findViewById(R.id.childErrorContainer).getVisibility() == View.VISIBLE, Duration.ofSeconds(5)));
            assertEquals(View.GONE, page(run).findViewById(R.id.roomsPageGridRecycler).getVisibility());
            assertEquals(View.GONE, page(run).findViewById(R.id.progressBarContainer).getVisibility());
        }
    }

    /**
     * A poll that fails while the rooms show keeps them, counting on down: the countdowns don't start again from the
     * last answer. The page leaving sight a moment (the activity paused) and coming back has its poller ask straight away.
     */
    @Test
    public void aFailedPollKeepsTheRoomsCountingDown() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.activity().findViewById(R.id.navBarItemRooms).performClick();
            assertTrue(run.runUntil(() -> countdowns(run).size() >= 4, Duration.ofSeconds(5)));
            Map<String, String> before = countdowns(run);
            run.server.state().setRoomsUnavailable(true);
            run.pump(Duration.ofMillis(2100));
            run.controller.pause().resume();
            assertTrue(run.runUntil(() -> AppDepComponent.componentDep.getRoomsProvider().getRoomsPollerError() != null, Duration.ofSeconds(5)));
            run.pump(Duration.ofMillis(300));
            Map<String, String> after = countdowns(run);
            assertEquals(before.keySet(), after.keySet());
            assertEquals(View.GONE, page(run).findViewById(R.id.childErrorContainer).getVisibility());
            assertCountedDown(before, after, 3);
        }
    }

    /** The stand-in has no rooms (its data with an empty rooms list): the answer, empty as it is, takes the spinner away. */
    @Test
    public void anEmptyAnswerHidesTheSpinner() throws Exception {
        Path data = Files.createTempDirectory("rooms");
        for (File f : new File("stubs/data").listFiles()) Files.copy(f.toPath(), data.resolve(f.getName()));
        Files.writeString(data.resolve("rooms.json"), "{\"rooms\": []}");
        System.setProperty("backend.data", data.toString());
        try (AppRun run = AppRun.start()) {
            run.activity().findViewById(R.id.navBarItemRooms).performClick();
            assertTrue(run.runUntil(() -> run.fragment(RoomsPageFragment.class) != null
                    && page(run).findViewById(R.id.progressBarContainer).getVisibility() == View.GONE, Duration.ofSeconds(5)));
            assertEquals(View.GONE, page(run).findViewById(R.id.childErrorContainer).getVisibility());
        } finally {
            System.clearProperty("backend.data");
        }
    }

    private static View page(AppRun run) {
        return run.fragment(RoomsPageFragment.class).requireView();
    }

    /** Room name to countdown text of the pods on screen. */
    private static Map<String, String> countdowns(AppRun run) {
        Map<String, String> out = new LinkedHashMap<>();
        collect(run.activity().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, Map<String, String> out) {
        if (v instanceof RoomPodItem) {
            TextView name = v.findViewById(R.id.textViewRoomName), countdown = v.findViewById(R.id.countdownTextView);
            if (name.getText().length() > 0) out.put(name.getText().toString(), countdown.getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Each room's countdown went down, unless its next game started meanwhile (it was within restartWithin seconds) and the countdown began again. */
    private static void assertCountedDown(Map<String, String> before, Map<String, String> after, int restartWithin) {
        for (String room : before.keySet()) {
            assertTrue(room + " " + before + " -> " + after, seconds(after.get(room)) < seconds(before.get(room)) || seconds(before.get(room)) <= restartWithin);
        }
    }

    private static int seconds(String mmss) {
        String[] p = mmss.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }
}
