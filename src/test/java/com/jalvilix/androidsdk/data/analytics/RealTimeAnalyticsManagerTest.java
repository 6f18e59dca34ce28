/*
 * Feeds RealTimeAnalyticsManager the data events of a load that starts, receives its video JSON
 * and then fails TVE authorization, and waits for the report it sends to a mock server. The plugin
 * config points the service at that server; the test waits past the ten-second send cycle and
 * checks the action list at the start of the report's query.
 */
package com.jalvilix.androidsdk.data.analytics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.AuthZError;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.DataEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The SDK's real-time analytics: what a load reports at the next send cycle (ten seconds on). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealTimeAnalyticsManagerTest {
    @Test
    public void aLoadThatFailsAuthorizationReportsItsStartFailure() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ok"));
        server.start();
        JalvilixConfig.toJSON().put("plugins", new JSONObject()
                .put("jalvilixrt", new JSONObject().put("service_url", server.url("/rt") + "?")));
        RealTimeAnalyticsManager manager = new RealTimeAnalyticsManager(RuntimeEnvironment.getApplication());

        manager.onDataEvent(DataEvent.VIDEO_LOAD_STARTED, "Video load has started.", null);
        Bundle loaded = new Bundle();
        loaded.putString("videoJson", "{\"mcp_id\":\"HL0101\",\"owner_id\":\"7\",\"upload_id\":\"9001\"}");
        manager.onDataEvent(DataEvent.VIDEO_LOAD_SUCCESS, "MCP play back start", loaded);
        Bundle authZ = new Bundle();
        // The error kind is passed as the enum's ordinal under authZErrorID.
        authZ.putInt("authZErrorID", AuthZError.AUTHZ_TVE_GEO_ZIP.ordinal());
        manager.onDataEvent(DataEvent.AUTHZ_ERROR, "TVE authorization has failed.", authZ);

        // Fifteen seconds covers the ten-second cycle with room to spare; takeRequest returns null
        // on timeout, which assertNotNull then reports.
        RecordedRequest report = server.takeRequest(15, TimeUnit.SECONDS);
        server.shutdown();
        // The plugins entry is removed before the assertions, so a failing check still leaves the
        // config as it was.
        JalvilixConfig.toJSON().remove("plugins");
        assertNotNull(report);
        assertTrue(report.getPath(), report.getPath().startsWith("/rt?act=start-try,start-fail:e&"));
    }
}
