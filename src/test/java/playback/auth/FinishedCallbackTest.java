/*
 * Runs a resource authorization task against a mock server that answers 403 and checks what
 * reaches the PlaybackAuthController listener through the FinishedCallback and AuthZCallback
 * wrappers. The task runs on the AsyncTask thread pool; the test waits for it and then drains the
 * main looper so callbacks posted there run. Each listener method records a tagged entry, so the
 * final assertion proves exactly one callback fired: onException, with the refusal message.
 */
package playback.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.cylara.android.player_config.model.PlayerConfigEnvironment;
import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.model.AuthMediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cloudpath.error.CloudpathError2;
import playback.auth.task.ResourceAuthTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FinishedCallbackTest {
    /** A resource authorization the provider refuses reaches the listener as a failure. */
    @Test
    public void aRefusedAuthorizationFailsTheListener() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only one response is queued, so the task's single request gets the 403.
        server.enqueue(new MockResponse().setResponseCode(403));
        server.start();
        List<String> heard = new ArrayList<>();
        PlaybackAuthController.AuthListener listener = new PlaybackAuthController.AuthListener() {
            @Override public void onNotAuthenticated(String message) { heard.add("notAuthenticated"); }
            @Override public void onMvpdsLoaded(List<AuthMVPD> mvpd) { heard.add("mvpds"); }
            @Override public void onMediaItem(AuthMediaItem item) { heard.add("item"); }
            @Override public void onError(String message) { heard.add("error:" + message); }
            @Override public void onException(Exception exception) { heard.add("failed:" + exception.getMessage()); }
            @Override public void onSuccess() { heard.add("authorized"); }
            @Override public void onAuthError(CloudpathError2 error) { heard.add("authError"); }
            @Override public void onClientlessError(ClientlessAuthResult result) { heard.add("clientless"); }
        };
        PlaybackAuthController controller = new PlaybackAuthController("app-key", "client", "lib", "1", PlayerConfigEnvironment.Prod);
        AuthZCallback authZ = new AuthZCallback(controller, "mvpd", "resource", null, null, listener);
        // The task is given a FinishedCallback built around the AuthZCallback that holds the
        // controller and listener.
        new ResourceAuthTask("token", server.url("/authz").toString(), new FinishedCallback(authZ))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get(10, TimeUnit.SECONDS);
        // Results delivered on the main thread stay queued until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
        // A single-element list fails if any other callback, such as onError, also ran.
        assertEquals(Collections.singletonList("failed:Authorization refused (403)"), heard);
    }
}
