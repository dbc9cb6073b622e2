/*
 * Signs in twice against the server BackendStandIn.start() gives and checks how LoginAuthResult
 * reads each JSON answer. A password login yields a token, its expiry, the device id sent and the
 * country. A passcode login from a device that never set one is refused with the no-passcode flag
 * set. login posts the body as JSON to LOGIN_PATH with OkHttp and builds the result from the
 * parsed answer.
 */
package app.auth.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.BackendStandIn;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class LoginAuthResultTest {

    /**
     * The call blocks, and try-with-resources closes the response only after the body has been
     * read into the JSONObject.
     */
    private static LoginAuthResult login(BackendStandIn server, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + BackendStandIn.LOGIN_PATH)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new LoginAuthResult(new JSONObject(response.body().string()), "Standard");
        }
    }

    @Test
    public void signInAnswerGivesTokenDeviceAndCountryAndARefusalNamesItsReason() throws Exception {
        try (BackendStandIn server = BackendStandIn.start()) {
            // The deviceId sent comes back from getDeviceID, and a plain password login carries no
            // alternative token.
            LoginAuthResult ok = login(server, "{\"username\":\"alice\",\"password\":\"Daub-2024\",\"deviceId\":\"D42\"}");
            assertEquals("Authenticated", ok.getAuthStatus());
            assertNotNull(ok.getAuthToken());
            assertNotNull(ok.getAuthTokenExpiry());
            assertNull(ok.getAlternativeAuthToken());
            assertEquals("D42", ok.getDeviceID());
            assertEquals("GB", ok.getCountryCode());
            assertFalse(ok.isNoPinSet());

            // A passcode login from a device that never set one.
            LoginAuthResult refused = login(server,
                    "{\"username\":\"alice\",\"pin\":\"1234\",\"deviceId\":\"D43\",\"authenticationToken\":\"none\"}");
            // The refusal is for the missing passcode, not for too many attempts, and it carries
            // no token.
            assertEquals("Failed", refused.getAuthStatus());
            assertTrue(refused.isNoPinSet());
            assertFalse(refused.isExceededAttempts());
            assertNull(refused.getAuthToken());
        }
    }
}
