package com.jalvilix.androidsdk.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK player's parts: the media player's close. */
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
        assertFalse(player.playerThread.isAlive());
    }
}
