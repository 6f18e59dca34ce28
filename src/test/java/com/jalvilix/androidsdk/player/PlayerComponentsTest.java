/*
 * Three separate checks of SDK player components under Robolectric. Closing PlayerErrors stops its
 * thread promptly. MetadataManager turns a cue in stream metadata into an EVENT_NEW_EVENT internal
 * event. A playhead event on JalvilixVideoSession stores the resume position on the playing item.
 * Each test builds its objects directly with the Robolectric application as context.
 */
package com.jalvilix.androidsdk.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents.InternalEvent;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.DataEvent;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoEvent;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.playlist.Playable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK player's parts: the media player's close, the stream metadata's cue tags and the
 * session's resume position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerComponentsTest {
    @Test
    public void closeReturnsOnceThePollThreadStops() {
        PlayerErrors player = new PlayerErrors(RuntimeEnvironment.getApplication(), null);
        long start = System.nanoTime();
        player.close();
        // The poll thread stops at its next pass once the player is closed; close waits for it at
        // most a second.
        assertTrue((System.nanoTime() - start) / 1000000 < 1000);
        // Checked after close returns, so a close that stopped waiting early would leave the
        // thread alive here.
        assertFalse(player.playerThread.isAlive());
    }

    @Test
    public void aCidCueWithAUpidPublishesTheNewEvent() {
        final List<String> published = new ArrayList<>();
        new JalvilixSDK() {
            public boolean dispatchInternalEvent(InternalEvent event, Bundle extra) {
                // Only EVENT_NEW_EVENT is recorded, as the extras' type and id joined by a space.
                if (event == InternalEvent.EVENT_NEW_EVENT) published.add(extra.getString("type") + " " + extra.getString("id"));
                return false;
            }
            public boolean dispatchVideoEvent(VideoEvent event, Bundle extra) { return false; }
            public boolean dispatchDataEvent(DataEvent event, String message, Bundle extra) { return false; }
            public boolean close() { return false; }
            public void onBackPressed() {}
            public void onDestroy() {}
            public void onPause() {}
            public void onResume() {}
        };
        Bundle metadata = new Bundle();
        // The metadata is a URL-encoded query whose payload parameter decodes to
        // type=cid&upid=4021 (%3D is '=' and %26 is '&'); the expected record "upid 4021" is that
        // upid key and value.
        metadata.putByteArray("metadata", "type=cue&payload=type%3Dcid%26upid%3D4021".getBytes());
        metadata.putLong("timestamp", 1000L);
        // Delivered directly as EVENT_NEW_METADATA, so no stream needs to play.
        new MetadataManager().onInternalEvent(InternalEvent.EVENT_NEW_METADATA, metadata);
        assertEquals("[upid 4021]", published.toString());
    }

    @Test
    public void thePlayheadOfThePlayingVideoIsItsResumePosition() {
        JalvilixVideoSession session = new JalvilixVideoSession(RuntimeEnvironment.getApplication(),
                new JalvilixPlayerUI(RuntimeEnvironment.getApplication()));
        Playable video = Playable.createNew("file:///video.mp4", "mp4", true, null);
        // The list holds the one video, which is also the one to play, so the playhead below
        // applies to it.
        session.play(new ArrayList<>(Collections.singletonList(video)), video);
        Bundle playhead = new Bundle();
        playhead.putLong("ts", 30000L);
        session.onVideoEvent(VideoEvent.VIDEO_PLAYHEAD, playhead);
        // The playhead ts of 30000 is stored unchanged as seekTo in the item's extra info.
        assertEquals(30000L, video.getExtraInfo().getLong("seekTo"));
        session.close();
    }
}
