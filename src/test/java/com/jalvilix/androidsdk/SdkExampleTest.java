/*
 * Runs the SDK end to end under Robolectric against a local back end. The shared config's API
 * address templates are pointed at that server, and a listener pair collects event names and feed
 * payloads into two lists. The test then loads a feed, plays its first item, and loads an unknown
 * id. Background work is awaited by polling the main looper, and the final event order is matched
 * as a space-joined string of names.
 */
package com.jalvilix.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.cylara.stubs.server.BackendServer;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.DataEvent;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoType;
import com.jalvilix.androidsdk.integration.JalvilixSdkImpl;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The video SDK's example: set up with a config whose API addresses name the back-end replacement
 * (stubs/), the SDK loads a show's feed, plays its first item (a VAST preroll, then the video) and
 * reports its events; a video that the catalogue lacks reports the SDK's load failure. Prints the
 * feed's items and the events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkExampleTest {
    /**
     * The callbacks may run on threads other than the test's, so copy-on-write lists are used.
     * events holds bare player event names, or 'EVENT: message (code n)' for data events.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<String> feeds = new CopyOnWriteArrayList<>();

    @Test
    public void loadsAFeedAndPlaysItsFirstItem() throws Exception {
        BackendServer backend = BackendServer.start(0);
        // {{VIDEO_ID}} and {{ANVACK}} stay as literal placeholders in the templates; the anvack
        // value they pair with is set to 'example' on the next line.
        JalvilixConfig.toJSON()
                .put("api", new JSONObject()
                        .put("video", backend.url() + "/jalvilix/video/{{VIDEO_ID}}?anvack={{ANVACK}}")
                        .put("time", backend.url() + "/jalvilix/time?anvack={{ANVACK}}"))
                .put("access", new JSONObject().put("mvpd", false).put("tve", false));
        JalvilixConfig.getInstance().anvack = "example";

        Context context = RuntimeEnvironment.getApplication();
        JalvilixSdkImpl sdk = new JalvilixSdkImpl(context,
                (event, data) -> { events.add(event.name()); return false; },
                (event, message, data) -> {
                    // Feed JSON arrives as a string under mcpFeed. Every other data event is
                    // recorded with its message and, when present, its errorCode, which the final
                    // assertion reads.
                    if (event == DataEvent.MCP_FEED_READY) feeds.add(data.getString("mcpFeed"));
                    else events.add(event + ": " + message + (data.containsKey("errorCode") ? " (code " + data.getInt("errorCode") + ")" : ""));
                    return false;
                });
        sdk.video.initPlayer(context, new JalvilixPlayerUI(context));

        // getMCPFeed takes a list of feed URLs; this single one names the harbor-lights feed on
        // the local server.
        sdk.jalvilix.getMCPFeed(new ArrayList<>(Collections.singletonList(backend.url() + "/jalvilix/feed/harbor-lights")));
        waitFor(() -> !feeds.isEmpty());
        JSONArray items = new JSONObject(feeds.get(0)).getJSONArray("items");
        for (int i = 0; i < items.length(); i++) System.out.println("item: " + items.getJSONObject(i));

        System.out.println("load: " + items.getJSONObject(0).getString("mcp_id"));
        sdk.video.load(items.getJSONObject(0).getString("mcp_id"), VideoType.VIDEO_TYPE_MCP);
        waitFor(() -> events.contains("VIDEO_ENDED"));
        sdk.video.load("XX0000", VideoType.VIDEO_TYPE_MCP);
        // The last element is checked rather than using contains, because playhead events from the
        // first video may still be arriving when the failure is reported.
        waitFor(() -> events.get(events.size() - 1).startsWith("VIDEO_LOAD_FAILURE"));
        String last = null;
        // Prints each run of equal events once. last only changes when a line is printed, so
        // consecutive VIDEO_PLAYHEAD entries collapse into one line.
        for (String e : events) if (!e.equals(last)) System.out.println("event: " + (last = e));
        sdk.close();
        backend.shutdown();

        assertEquals("HL0101", items.getJSONObject(0).getString("mcp_id"));
        StringBuilder names = new StringBuilder();
        // split(':')[0] drops the message, so 'VIDEO_LOAD_FAILURE: Video XX0000 ...' becomes the
        // bare name and the regex can be matched against names alone.
        for (String e : events) names.append(e.split(":")[0]).append(' ');
        // The .* gaps allow any other events between the fixed ones. Between VIDEO_ENDED and the
        // second VIDEO_LOAD_STARTED, only VIDEO_PLAYHEAD events may appear.
        assertTrue(names.toString(), names.toString().matches("SDK_READY VIDEO_LOAD_STARTED VIDEO_LOAD_SUCCESS .*STREAMINFO_AD_STARTED "
                + ".*VIDEO_STARTED .*VIDEO_ENDED (VIDEO_PLAYHEAD )*VIDEO_LOAD_STARTED VIDEO_LOAD_FAILURE "));
        assertEquals("VIDEO_LOAD_FAILURE: Video XX0000 is not available (code 404)", events.get(events.size() - 1));
    }

    /**
     * Polls up to 150 times. Each pass advances the paused main looper by 200 ms of fake time and
     * sleeps 100 ms of real time so background threads can progress, about 15 s of real time in
     * all. On timeout it returns quietly, leaving the later assertions to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }
}
