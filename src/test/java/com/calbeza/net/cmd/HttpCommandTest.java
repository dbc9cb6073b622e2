/*
 * Runs HttpCommand against a local BackendStandIn that is started and closed around each test, and
 * records what its ICommandListener receives. Network calls finish on an OkHttp thread and reach
 * the listener through the main looper, so await() idles that looper until a status arrives. Other
 * tests call finishedSuccess and finishedFailure directly. This checks, without the network, how
 * the status and result are chosen and when a retry prompt replaces the report.
 */
package com.calbeza.net.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.calbeza.net.api.ICommand;
import com.calbeza.net.api.ICommandListener;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class HttpCommandTest {

    private BackendStandIn server;

    /** Records what a command reports. */
    private static final class Recorder implements ICommandListener {
        /**
         * Every status passed to onFinished, in order. Tests compare the whole list, which proves
         * the listener was reached exactly once or not at all.
         */
        final List<CommandStatus> finished = new ArrayList<>();
        /**
         * Counts the retry calls, such as the one made by the error prompt's positive button.
         */
        int retries;

        @Override
        public void onFinished(ICommand command) {
            finished.add(command.getStatus());
        }

        @Override
        public void retry() {
            retries++;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = BackendStandIn.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /** The reply arrives on an OkHttp thread and is handed to the main looper. */
    private static void await(Recorder recorder) throws InterruptedException {
        // The deadline is 15 seconds. Each pass idles the main looper and then sleeps 10 ms, so
        // the OkHttp thread has time to post its reply. The final assert fails both on a timeout
        // and when more than one report had already arrived.
        long end = System.currentTimeMillis() + 15_000;
        while (recorder.finished.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, recorder.finished.size());
    }

    private static HttpCommand command(Recorder recorder) {
        // Each request gets a fresh command, because each command keeps its own status and result.
        HttpCommand command = new HttpCommand();
        command.setListener(recorder);
        return command;
    }

    @Test
    public void getReportsSuccessWithTheReplyBody() throws Exception {
        Recorder recorder = new Recorder();
        HttpCommand command = command(recorder);
        // Success is judged by the reply body containing the JSON pair with result true. The body
        // is also the failure message, which shows what came back.
        command.executeGet(server.baseUrl() + "/gamingservices/gam-native-app-svcv1/api/countryallowed?countryCode=GB");
        await(recorder);
        assertEquals(CommandStatus.kSuccess, command.getStatus());
        assertTrue(command.getResult(), command.getResult().contains("\"result\":true"));
    }

    @Test
    public void postsSendTheirBodiesAndAnErrorReplyIsAFailureCarryingItsBody() throws Exception {
        Recorder form = new Recorder();
        HttpCommand log = command(form);
        log.execPost(server.baseUrl() + "/logging", "event=start&level=info");
        await(form);
        assertEquals(CommandStatus.kSuccess, log.getStatus());
        // The local server records the form body it received as a remote log. Getting back exactly
        // one identical entry shows the POST body went out unchanged.
        assertEquals(List.of("event=start&level=info"), server.state().remoteLogs());

        Recorder json = new Recorder();
        HttpCommand login = command(json);
        login.execPostJson(server.baseUrl() + BackendStandIn.LOGIN_PATH, "{\"username\":\"nobody\",\"password\":\"x\"}");
        await(json);
        // The login with unknown credentials gets an error reply. The command reports kFailure,
        // and its result keeps the reply body, here naming InvalidCredentials.
        assertEquals(CommandStatus.kFailure, login.getStatus());
        assertTrue(login.getResult(), login.getResult().contains("InvalidCredentials"));
    }

    @Test
    public void noContentIsItsOwnKindOfSuccess() {
        Recorder recorder = new Recorder();
        HttpCommand command = command(recorder);
        // A 204 with an empty body is reported to the listener as kSuccessNoContent, not as
        // kSuccess.
        command.finishedSuccess(204, "");
        assertEquals(List.of(CommandStatus.kSuccessNoContent), recorder.finished);
    }

    @Test
    public void failureWithNoActivityToPromptOverReachesTheListenerOnce() {
        Recorder recorder = new Recorder();
        HttpCommand command = command(recorder);
        // setIfError supplies the activity to prompt over. Returning null means there is none, so
        // the failure goes straight to the listener, and the result is the failure text.
        command.setIfError(() -> null);
        command.finishedFailure("offline");
        assertEquals(List.of(CommandStatus.kFailure), recorder.finished);
        assertEquals("offline", command.getResult());
    }

    @Test
    public void failureOverALiveActivityAsksToRetryAndOnePromptServesAllCommands() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder first = new Recorder();
        HttpCommand prompted = command(first);
        prompted.setIfError(() -> activity);
        // With a live activity the failure is not reported. A retry dialog is shown instead, and
        // the listener hears nothing yet.
        prompted.finishedFailure("offline");
        assertTrue(first.finished.isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // While the prompt shows, another failing command goes straight to its listener.
        Recorder second = new Recorder();
        HttpCommand other = command(second);
        other.setIfError(() -> activity);
        // This second command fails while the first command's dialog is still showing. It is
        // expected to report kFailure directly rather than open a second prompt.
        other.finishedFailure("offline");
        assertEquals(List.of(CommandStatus.kFailure), second.finished);

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets anything the click posted run before the counts are checked. retry is
        // expected once, and onFinished still not at all.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.retries);
        assertTrue(first.finished.isEmpty());
    }
}
