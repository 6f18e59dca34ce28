package com.cylara.nbctvapp.shows.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.cylara.nbctvapp.MainScreenDriver;
import com.cylara.stubs.server.BackendServer;
import com.nbcu.tve.oxygentv.androidtv.R;

/** SHOWS: the networks row and the shows of the one selected (all shows at first). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ShowsFragmentTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.backend_base_url)).getPort());
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    @Test
    public void showsTheNetworksAndTheirShows() throws Exception {
        MainScreenDriver app = new MainScreenDriver("allshows");
        String screen = MainScreenDriver.waitFor(app.main, "The Quiet Valley");
        assertTrue(screen, screen.contains("All Shows") && screen.contains("Harbor Lights"));
    }
}
