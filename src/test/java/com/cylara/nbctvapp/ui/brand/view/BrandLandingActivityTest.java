/*
 * Builds BrandLandingActivity directly from an intent carrying the brand extras a network tile
 * sends. It then uses MainScreenDriver.waitFor on the screen text until either the loaded shelves
 * or the error view appears.
 */
package com.cylara.nbctvapp.ui.brand.view;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.cylara.nbctvapp.MainScreenDriver;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.robolectric.Robolectric;

/** Brand landing: the network's shelves; a page that fails shows the error view with its retry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class BrandLandingActivityTest {

    /**
     * A back end for each test method answers the landing's page request.
     */
    @Rule
    public final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    /**
     * Sets the activity up through its start with the BRAND and BRAND_TITLE extras, the same keys
     * the networks screen puts on its intent.
     */
    private BrandLandingActivity open(String brand, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandLandingActivity.class)
                .putExtra("BRAND", brand).putExtra("BRAND_TITLE", title);
        return Robolectric.buildActivity(BrandLandingActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheNetworksShelves() throws Exception {
        // cylara-sports is a brand the back end has a page for, so its shelves load.
        BrandLandingActivity landing = open("cylara-sports", "Cylara Sports");
        String screen = MainScreenDriver.waitFor(landing, "Final Whistle");
        assertTrue(screen, screen.contains("Cylara Sports") && screen.contains("Shows") && screen.contains("Latest Episodes"));
    }

    @Test
    public void failingPageShowsTheRetryView() throws Exception {
        // A brand key with no page on the back end makes the load fail.
        BrandLandingActivity landing = open("no-such-network", "Nowhere");
        String screen = MainScreenDriver.waitFor(landing, "Retry");
        // The error view shows its message as well as the Retry label, and the retry button must
        // actually be on screen, not just in the layout.
        assertTrue(screen, screen.contains("Content load failed"));
        assertTrue(landing.findViewById(R.id.retry_button).isShown());
    }
}
