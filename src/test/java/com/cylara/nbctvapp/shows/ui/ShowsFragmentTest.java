package com.cylara.nbctvapp.shows.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;

import com.cylara.nbctvapp.MainScreenDriver;
import com.nbcu.tve.oxygentv.androidtv.R;

/** SHOWS: the networks row and the shows of the one selected (all shows at first), of a genre and of a network chosen with center. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ShowsFragmentTest {

    @Rule
    public final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    @Test
    public void showsTheNetworksAndTheirShows() throws Exception {
        // Focus moves by D-pad only outside touch mode, so the key presses below depend on this.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false); // a TV's window
        MainScreenDriver app = new MainScreenDriver("allshows");
        // the genre row shows once it has measured its labels; the genre's shows stand once each
        MainScreenDriver.waitFor(app.main, "Reality");
        String screen = MainScreenDriver.waitFor(app.main, "The Quiet Valley");
        assertTrue(screen, screen.contains("All Shows") && screen.contains("Drama") && screen.contains("The Quiet Valley"));
        // indexOf equals lastIndexOf only when the title appears exactly once, or not at all (both
        // are -1). This checks that a show is not listed twice.
        assertEquals(screen, screen.indexOf("Harbor Lights"), screen.lastIndexOf("Harbor Lights"));
        // from the first network, in focus once the page settled: down to the genres, down to the
        // first show, right to the next
        MainScreenDriver.settle(1000);
        app.press(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN);
        app.press(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN);
        app.press(KeyEvent.KEYCODE_DPAD_RIGHT, View.FOCUS_RIGHT);
        // The title's parent is the card that takes focus, so the check is on that card. The
        // focused view goes into the failure message.
        assertTrue(String.valueOf(app.main.getWindow().getDecorView().findFocus()), ((View) MainScreenDriver.find(app.main.getWindow().getDecorView(), "The Quiet Valley").getParent()).hasFocus());
        app.press(KeyEvent.KEYCODE_DPAD_UP, View.FOCUS_UP); // up from the top row: back to the genres
        assertTrue(((View) MainScreenDriver.find(app.main.getWindow().getDecorView(), "Drama").getParent()).hasFocus());
        // center on a genre shows its shows
        app.press(KeyEvent.KEYCODE_DPAD_RIGHT, View.FOCUS_RIGHT);
        app.press(KeyEvent.KEYCODE_DPAD_CENTER, 0);
        screen = MainScreenDriver.waitFor(app.main, "Kitchen Clash");
        assertTrue(screen, screen.contains("Kitchen Clash") && !screen.contains("Harbor Lights"));
        // center on a network (the second after All Shows) shows its genres and shows
        app.press(KeyEvent.KEYCODE_DPAD_UP, View.FOCUS_UP);
        app.press(KeyEvent.KEYCODE_DPAD_RIGHT, View.FOCUS_RIGHT);
        app.press(KeyEvent.KEYCODE_DPAD_RIGHT, View.FOCUS_RIGHT);
        app.press(KeyEvent.KEYCODE_DPAD_CENTER, 0);
        screen = MainScreenDriver.waitFor(app.main, "Final Whistle");
        // Drama and Kitchen Clash must be gone, so the network's genres and shows replace the
        // earlier row and list rather than being added to them.
        assertTrue(screen, screen.contains("Cylara Sports") && screen.contains("Final Whistle") && !screen.contains("Drama") && !screen.contains("Kitchen Clash"));
    }
}
