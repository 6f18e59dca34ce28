/*
 * These tests drive the app's home section end to end through MainScreenDriver. The Backend rule
 * starts the back-end server before each test. The driver goes through the app's launch chain to
 * the main screen. Each test then waits for catalogue text, presses D-pad keys, and reads what the
 * main activity starts or posts.
 */
package com.cylara.nbctvapp.home.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.android.volley.RequestQueue;
import com.cylara.logic.network2.RequestQueueProvider;
import com.cylara.nbctvapp.MainScreenDriver;
import com.nbcu.tve.oxygentv.androidtv.R;

import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.atomic.AtomicInteger;

/** HOME: the hero carousel and the shelves from the catalogue; the carousel pages and opens its show, a tile its player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class HomeFragmentTest {

    @Rule
    public final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    @Test
    public void carouselPagesAndOpensItsShowAndTilesOpenThePlayer() throws Exception {
        MainScreenDriver app = new MainScreenDriver(null);
        // waitFor returns the visible texts once "Watch now" shows or after 10 s; the assertion
        // prints that screen if a shelf text is absent.
        String screen = MainScreenDriver.waitFor(app.main, "Watch now");
        assertTrue(screen, screen.contains("Latest Episodes") && screen.contains("S2 E2 | 09/28/26"));

        // Down from the first focus must reach the carousel, so that right pages it and center
        // opens the shown page's show.
        app.press(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN);
        TabLayout pages = app.main.findViewById(R.id.pageIndicator);
        int page = pages.getSelectedTabPosition();
        app.press(KeyEvent.KEYCODE_DPAD_RIGHT, View.FOCUS_RIGHT);
        assertNotEquals(page, pages.getSelectedTabPosition());
        app.press(KeyEvent.KEYCODE_DPAD_CENTER, 0);
        Intent show = shadowOf(app.main).getNextStartedActivity();
        assertEquals("com.cylara.nbctvapp.ui.showdetails.view.ShowDetailsActivity", show.getComponent().getClassName());
        // Only the alias's shape is checked, lowercase letters and hyphens, so the check holds
        // whichever page ended up selected.
        assertTrue(show.getStringExtra("urlAlias"), show.getStringExtra("urlAlias").matches("[a-z-]+"));

        // find returns the text view itself; the loop climbs to its first clickable ancestor, the
        // tile that takes the click.
        View tile = MainScreenDriver.find(app.main.getWindow().getDecorView(), "S2 E2 | 09/28/26");
        while (!tile.isClickable()) tile = (View) tile.getParent();
        tile.performClick();
        Intent player = shadowOf(app.main).getNextStartedActivity();
        // The tile for episode S2 E2 starts the player with that episode's id.
        assertEquals("HL0202", player.getStringExtra("videoId"));
    }

    /** The back end has no Amplitude identify (404): a failed identify post is not sent again and again. */
    @Test
    public void aFailedIdentifyIsNotPostedAgain() throws Exception {
        MainScreenDriver app = new MainScreenDriver(null);
        MainScreenDriver.waitFor(app.main, "Watch now");
        AtomicInteger identifies = new AtomicInteger();
        // The listener is added once the home screen is up, so it counts only identify requests
        // queued from then on.
        RequestQueueProvider.getInstance().getRequestQueue(app.main).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().endsWith("/identify")) identifies.incrementAndGet();
        });
        // Three seconds of real and looper time give a retry loop room to post again; at most one
        // post passes.
        MainScreenDriver.settle(3000);
        assertTrue("identify posts: " + identifies, identifies.get() <= 1);
    }
}
