/*
 * Stores a value that is not JSON under "prodkey" in the "player_config" preferences. It then
 * loads the configuration for the Prod environment and checks that the listener hears one error
 * and no success.
 */
package com.cylara.cpc.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.playback.auth.http.config.ConfigError;
import app.playerconfig.store.PlayerConfigData;
import com.cylara.android.player_config.model.PlayerConfigEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerControllerTest {
    /** A player config that cannot be read is reported to the listener as an error. */
    @Test
    public void damagedConfigIsReportedAsError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the damaged entry is in place before the controller
        // loads.
        app.getSharedPreferences("player_config", 0).edit().putString("prodkey", "not json").commit();
        List<String> heard = new ArrayList<>();
        new PlayerController("key", "secret", "session", "mpid", PlayerConfigEnvironment.Prod)
                .loadConfiguration(app, new PlayerConfigData(), new ConfigLoaderListener() {
                    @Override public void onSuccess() { heard.add("success"); }
                    @Override public void onError(ConfigError error) { heard.add("error"); }
                });
        // Waits for at most 100 rounds of 50 ms, idling the main looper each round so that
        // callbacks posted to it run. The wait stops at the first callback.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The text "[error]" means the list holds exactly one entry, so a success or a second
        // report fails the test.
        assertEquals("[error]", heard.toString());
    }
}
