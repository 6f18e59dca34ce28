/*
 * Logs out against a MockWebServer and checks the single request it records: it must go to the
 * realm's revoke path, with the token and the client secret in its body.
 */
package auth.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import auth.config.AuthConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthManagerTest {
    /** The token revocation on logout carries the token and client credentials in its form body, not its URL. */
    @Test
    public void logoutRevokesTokenInFormBody() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        // The base URL is the server root plus "idm", so with realm "nbc" the expected path is
        // /idm/oauth2/nbc/token/revoke.
        AuthConfig config = new AuthConfig.Builder().authBaseUrl(server.url("").toString() + "idm")
                .realm("nbc").idmVersion("3").clientId("app").clientSecret("s3cret").build();
        new AuthManager(RuntimeEnvironment.getApplication(), config, "nbc").logout("tok", null, true);
        // Waits up to 10 s for the request. On a timeout takeRequest returns null and the lines
        // below fail.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        server.shutdown();
        assertEquals("/idm/oauth2/nbc/token/revoke", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is passed as the assertion message, so a failure prints what was sent.
        assertTrue(body, body.contains("token=tok") && body.contains("client_secret=s3cret"));
    }
}
