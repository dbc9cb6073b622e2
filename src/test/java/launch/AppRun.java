package launch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import backend.BackendStandIn;
import com.calbeza.component.AppDepComponent;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.component.ViewIds;
import com.calbeza.component.components.gameinfo.GameInfoEventSender;
import com.calbeza.component.components.gameinfo.GameInfoPanel;
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment;
import com.calbeza.component.components.navigation.NavigationItemClickHandler;
import com.calbeza.component.components.offers.OfferDialogFragment;
import com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.activities.MainActivity;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginActions;
import com.calbeza.orchestrator.providers.ClientConstantsProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import app.config.AppConfigs;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;
import loggedin.LoggedInDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The program as the host starts it: the backend stand-in on 127.0.0.1, the app's base-URL setting pointed at it, then
 * MainActivity. The app (ApplicationInstance) is the one Robolectric creates from the manifest.
 */
public final class AppRun implements AutoCloseable {
    private static final Duration WAIT = Duration.ofSeconds(15);
    public final BackendStandIn server;
    public ActivityController<MainActivity> controller;

    private AppRun(BackendStandIn server) {
        this.server = server;
    }

    /** Starts the stand-in and points the app at it; call {@link #launch()} next. */
    public static AppRun prepare() throws Exception {
        composeOnThisLooper();
        AppRun run = new AppRun(BackendStandIn.start());
        RuntimeEnvironment.getApplication().getSharedPreferences("ClientConstantsPrefs", Context.MODE_PRIVATE).edit()
                .putString(ClientConstantsProvider.BASE_WEB_PRODUCT_URL, run.server.baseUrl() + "/").commit();
        return run;
    }

    /**
     * Compose's main-thread dispatcher is made once a process, with the Choreographer and handler of that moment: the
     * frames and tasks of a later test's app, asked of the earlier test's Choreographer, would never come. A process start
     * gives it those of this test.
     */
    private static void composeOnThisLooper() throws ReflectiveOperationException {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        set(dispatcher, "choreographer", Choreographer.getInstance());
        set(dispatcher, "handler", Handler.createAsync(Looper.getMainLooper()));
        set(dispatcher, "scheduledFrameDispatch", false);
        set(dispatcher, "scheduledTrampolineDispatch", false);
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Switches these features on in the app's configuration (AppConfigs.CONFIGURATIONS[0]) before a test class's app
     * starts, which reads them as it sets up its modules; gives the shipped set, for the class to put back.
     */
    public static Set<HardcodedFeaturesProvider.Feature> featuresOn(HardcodedFeaturesProvider.Feature... on) {
        Set<HardcodedFeaturesProvider.Feature> shipped = AppConfigs.CONFIGURATIONS[0].getHardcodedFeatures();
        Set<HardcodedFeaturesProvider.Feature> features = new HashSet<>(shipped);
        features.addAll(Arrays.asList(on));
        AppConfigs.CONFIGURATIONS[0].setHardcodedFeatures(features);
        return shipped;
    }

    /** Starts the stand-in and MainActivity, and runs until the start-up settles on a main screen. */
    public static AppRun start() throws Exception {
        return prepare().launch();
    }

    public AppRun launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        pump(Duration.ofSeconds(3));
        return this;
    }

    public MainActivity activity() {
        return controller.get();
    }

    /** Runs the main looper (its clock along with real time, for the network threads) until done or the timeout. */
    public boolean runUntil(BooleanSupplier done, Duration timeout) {
        long end = System.currentTimeMillis() + timeout.toMillis();
        while (System.currentTimeMillis() < end) {
            // Compose applies state changed outside a composition from a watcher it starts once a process; that of the
            // first test's app is gone with its looper, so the run hands the changes on as it would.
            Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    public void pump(Duration time) {
        runUntil(() -> false, time);
    }

    /** The fragments now shown, outermost first, by class name. */
    public List<String> fragments() {
        List<String> out = new ArrayList<>();
        collect(activity().getSupportFragmentManager(), out);
        return out;
    }

    private static void collect(FragmentManager fm, List<String> out) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) continue;
            out.add(f.getClass().getSimpleName());
            collect(f.getChildFragmentManager(), out);
        }
    }

    /** The first added fragment of this type, child fragment managers searched too; null if none. */
    public <T> T fragment(Class<T> type) {
        return find(activity().getSupportFragmentManager(), type, false);
    }

    /** As {@link #fragment}, but only one that is also resumed (the page a pager shows). */
    public <T> T resumed(Class<T> type) {
        return find(activity().getSupportFragmentManager(), type, true);
    }

    private static <T> T find(FragmentManager fm, Class<T> type, boolean resumed) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isAdded()) continue;
            if (type.isInstance(f) && (!resumed || f.isResumed())) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type, resumed);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The nav bar's Log in (the bingo or the casino bar), the login dialog's fields and Log in, "not now" to the passcode the app offers after it, then the logged-in dialog's Continue (markets with it) and the offer shown after the login closed. */
    public boolean signIn(String username, String password) {
        if (!runUntil(() -> fragment(NavigationItemClickHandler.class) != null, WAIT)) return false;
        fragment(NavigationItemClickHandler.class).requireView().findViewById(ViewIds.btnLogin).performClick();
        if (!runUntil(() -> fragment(StandardLoginActions.class) != null, WAIT)) return false;
        pump(Duration.ofMillis(500));
        StandardLoginActions login = fragment(StandardLoginActions.class);
        login.getBinding().usernameInput.setText(username);
        login.getBinding().passwordInput.setText(password);
        login.getBinding().btnLogin.performClick();
        if (!runUntil(() -> fragment(PasscodeSetupDialogFragment.class) != null, WAIT)) return false;
        fragment(PasscodeSetupDialogFragment.class).requireView().findViewById(ViewIds.buttonCancel).performClick();
        // Signed in once the sign-in's own requests are answered (the last of them brings the balance).
        boolean signedIn = runUntil(() -> fragment(PasscodeSetupDialogFragment.class) == null && server.state().isSignedIn(username)
                && AppDep.getDep().getUserProfileProvider().getTotalBalance() != null, WAIT);
        // The offers shown once the login is done (the user's unclaimed ones, when there are any) are closed.
        runUntil(() -> server.requests().stream().anyMatch(r -> r.contains("/api/modals/unclaimed")), WAIT);
        pump(Duration.ofMillis(500));
        if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.PostLoginDialog)) {
            if (!runUntil(() -> fragment(LoggedInDialog.class) != null && fragment(LoggedInDialog.class).getView() != null, WAIT)) return false;
            fragment(LoggedInDialog.class).requireView().findViewById(ViewIds.buttonContinue).performClick();
        }
        if (fragment(OfferDialogFragment.class) != null) fragment(OfferDialogFragment.class).requireView().findViewById(ViewIds.imageViewClose).performClick();
        return signedIn && runUntil(() -> fragment(OfferDialogFragment.class) == null && fragment(LoggedInDialog.class) == null, WAIT);
    }

    /** A game's info page (as a call to action opens it), then its Play, until the game's web view shows; null if not. */
    public GamePlayWebViewFragment play(String gameToken) {
        if (!runUntil(() -> AppDepComponent.componentDep.getGamesDictionaryProvider().getGameDictionaryFromToken(gameToken) != null, WAIT)) {
            return null;
        }
        GameInfoEventSender.Companion.invoke(UIEventMessageType.GAME_INFO_SHOW, AppDepComponent.componentDep.getGameInfoProvider()
                .getBundle(AppDepComponent.componentDep.getGamesDictionaryProvider().getGameDictionaryFromToken(gameToken)));
        if (!runUntil(() -> resumed(GameInfoPanel.class) != null, WAIT)) return null;
        resumed(GameInfoPanel.class).requireView().findViewById(ViewIds.buttonPlay).performClick();
        runUntil(() -> fragment(GamePlayWebViewFragment.class) != null, WAIT);
        return fragment(GamePlayWebViewFragment.class);
    }

    /** The device's Back key, as the window hands it to the activity (down, then up). */
    public void back() {
        activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        pump(Duration.ofMillis(100));
    }

    /** The texts on screen: shown TextViews and Compose Text nodes. */
    public List<String> texts() {
        return texts(activity().getWindow().getDecorView());
    }

    /** The texts shown under this view (a dialog's window has its own). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof RootForTest) node(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    private static void node(SemanticsNode n, List<String> out) {
        List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (t != null) for (AnnotatedString s : t) out.add(s.getText());
        for (SemanticsNode c : n.getChildren()) node(c, out);
    }

    /** Clicks the innermost clickable Compose node under this view that shows this text (any text if null). */
    public boolean click(View root, String text) {
        SemanticsNode node = clickable(root, text);
        if (node == null) return false;
        AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        onClick.getAction().invoke();
        pump(Duration.ofMillis(100));
        return true;
    }

    /** The innermost clickable Compose node under this view whose own nodes show this text (any text if null). */
    public static SemanticsNode clickable(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RootForTest) {
            SemanticsNode found = clickable(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (found != null) return found;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SemanticsNode found = clickable(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode clickable(SemanticsNode n, String text) {
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode found = clickable(c, text);
            if (found != null) return found;
        }
        boolean canClick = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
        List<String> shown = new ArrayList<>();
        node(n, shown);
        return canClick && (text == null || shown.contains(text)) ? n : null;
    }

    /** Draws the window into target/NAME.png. */
    public File screenshot(String name) throws Exception {
        View root = activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Override
    public void close() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.close();
    }
}
