/*
 * Checks which authorization requests VideoLoader makes for a new event. A mock server records
 * each path, answers the metadata request with flags that require TVE only, and answers every
 * other request with a TVE-authorized user. The SDK config points its metadata and TVE endpoints
 * at that server and enables both MVPD and TVE access, so only the event's metadata narrows the
 * checks. An anonymous JalvilixSDK collects AUTHZ_ERROR messages, and after handleNewEvent
 * returns, the recorded paths and errors are compared.
 */
package com.jalvilix.androidsdk.data;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents.InternalEvent;
import com.jalvilix.androidsdk.data.mapping.JalvilixApiV2;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.DataEvent;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoEvent;
import com.jalvilix.androidsdk.integration.JalvilixSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The SDK's video loader: a new program's metadata decides which authorizations it runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoLoaderTest {
    @Test
    public void aProgramThatNeedsOnlyTveRunsOnlyTheTveCheck() throws Exception {
        final List<String> asked = new ArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest request) {
                // The encoded path excludes the query, so the TVE call is recorded as /tve, not
                // /tve?anvack=example.
                asked.add(request.getRequestUrl().encodedPath());
                // getPath includes the query; only its prefix is matched here.
                if (request.getPath().startsWith("/metadata"))
                    return new MockResponse().setBody("{\"event\":{\"custom_metadata_map\":{\"authenticated\":\"no\",\"tveauthorized\":\"yes\"}}}");
                return new MockResponse().setBody("{\"user\":{\"tve-authorized\":true}}");
            }
        });
        server.start();
        // server.url("/") ends in a slash and the event id fills {{MCP_EVENT_ID}}, so the metadata
        // request for 4021 arrives as /metadata/4021.
        JalvilixConfig.toJSON()
                .put("api", new JSONObject()
                        .put("event_metadata_by_mcpeventid", server.url("/") + "metadata/{{MCP_EVENT_ID}}?anvack={{ANVACK}}")
                        .put("tve", server.url("/") + "tve?anvack={{ANVACK}}"))
                .put("access", new JSONObject().put("mvpd", true).put("tve", true));
        JalvilixConfig.getInstance().anvack = "example";
        JalvilixApiV2.create(RuntimeEnvironment.getApplication());
        final List<String> authZErrors = new ArrayList<>();
        // Only dispatchDataEvent records anything; every other override ignores its event and
        // returns false.
        new JalvilixSDK() {
            public boolean dispatchDataEvent(DataEvent event, String message, Bundle extra) {
                if (event == DataEvent.AUTHZ_ERROR) authZErrors.add(message);
                return false;
            }
            public boolean dispatchInternalEvent(InternalEvent event, Bundle extra) { return false; }
            public boolean dispatchVideoEvent(VideoEvent event, Bundle extra) { return false; }
            public boolean close() { return false; }
            public void onBackPressed() {}
            public void onDestroy() {}
            public void onPause() {}
            public void onResume() {}
        };

        VideoLoader.handleNewEvent("4021", "channel-1", true);
        // The paths are read after handleNewEvent returns, so only requests made before then
        // count.
        server.shutdown();

        // The user's provider (MVPD) authorization is not asked for; the TVE check passes.
        assertEquals("[/metadata/4021, /tve]", asked.toString());
        assertEquals("[]", authZErrors.toString());
    }
}
