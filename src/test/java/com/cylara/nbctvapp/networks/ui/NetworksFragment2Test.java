/*
 * Opens the networks screen through MainScreenDriver and waits until the tiles from the back end
 * are on screen. It then steers focus with key presses and checks both the intent a tile starts
 * and where up from the first tile leads.
 */
package com.cylara.nbctvapp.networks.ui;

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
import org.robolectric.shadows.ShadowInstrumentation;

import com.cylara.nbctvapp.MainScreenDriver;
import com.nbcu.tve.oxygentv.androidtv.R;

/** NETWORKS: the catalogue's network tiles; a tile opens the network's landing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class NetworksFragment2Test {

    @Rule
    public final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    @Test
    public void networkTileOpensItsLanding() throws Exception {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false); // a TV's window
        MainScreenDriver app = new MainScreenDriver("networks");
        // Waits until this text appears and returns the screen's text, so the check below can name
        // all three networks.
        String screen = MainScreenDriver.waitFor(app.main, "Cylara Kids");
        assertTrue(screen, screen.contains("Cylara One") && screen.contains("Cylara Sports"));

        // the keys move along the tiles from the first one, center opens the one in focus
        app.press(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN);
        // Right from the first tile lands on the Cylara Sports tile that the intent below names.
        app.press(KeyEvent.KEYCODE_DPAD_RIGHT, View.FOCUS_RIGHT);
        app.press(KeyEvent.KEYCODE_DPAD_CENTER, 0);
        // Robolectric records the start rather than opening the landing; the intent is read and
        // consumed here.
        Intent landing = shadowOf(app.main).getNextStartedActivity();
        assertEquals("com.cylara.nbctvapp.ui.brand.view.BrandLandingActivity", landing.getComponent().getClassName());
        // The landing gets the brand key and its display title as these two extras;
        // BrandLandingActivityTest builds the same pair.
        assertEquals("cylara-sports", landing.getStringExtra("BRAND"));
        assertEquals("Cylara Sports", landing.getStringExtra("BRAND_TITLE"));
        // up from the first tile: the menu
        app.press(KeyEvent.KEYCODE_DPAD_LEFT, View.FOCUS_LEFT);
        // Left returns to the first tile, and up from it leaves the grid.
        app.press(KeyEvent.KEYCODE_DPAD_UP, View.FOCUS_UP);
        // networks_item is the menu entry; hasFocus holds when it or one of its children has
        // focus.
        assertTrue(app.main.findViewById(R.id.networks_item).hasFocus());
    }
}
