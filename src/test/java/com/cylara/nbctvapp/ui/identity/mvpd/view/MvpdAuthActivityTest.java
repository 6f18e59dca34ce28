/*
 * Starts the player library as the splash does and opens MvpdAuthActivity with the full provider
 * list preferred. It waits for the list from the back end, then clicks letters on the on-screen
 * alphabet and checks that the list shrinks to the single matching provider. runUntil with a
 * condition that never holds serves as a plain timed pump of the main looper.
 */
package com.cylara.nbctvapp.ui.identity.mvpd.view;

import static com.cylara.nbctvapp.MainScreenDriver.runUntil;
import static com.cylara.nbctvapp.ui.regcode.view.RegCodeActivityTest.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylara.nbctvapp.MainScreenDriver;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.preferences.AppPreferences;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Provider sign-in: the provider list comes from the provider back end, and letters picked on the
 * on-screen alphabet narrow it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class MvpdAuthActivityTest {

    @Rule
    public final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    @Before
    public void startProviderAuth() throws Exception {
        // The empty subscribers start the call and swallow its error; readiness is polled below
        // instead.
        CloudPathManager.getInstance().initIfNotLoggedIn(RuntimeEnvironment.getApplication(),
                MParticleAuthManager.getInstance().getSessionId(), "-1").subscribe(() -> { }, e -> { });
        runUntil(() -> CloudPathManager.getInstance().isReady(), 20000);
    }

    @After
    public void releasePlayer() throws Exception {
        // Releases the singleton's player so each test starts again from init.
        CloudPathManager.getInstance().release();
    }

    @Test
    public void lettersNarrowTheProviderList() throws Exception {
        // the full list (with its search) was the last one shown
        AppPreferences.getPreferences().edit().putBoolean("preferredProvider", false).apply();
        // as the fork opens it on Fire TV
        MvpdAuthActivity screen = Robolectric.buildActivity(MvpdAuthActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.providers_rv);
        View root = screen.getWindow().getDecorView();
        // More than one item means the back end's list has arrived.
        boolean ok = runUntil(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 15000);
        assertTrue(ok);
        // Lets the loaded rows bind and lay out for 500 ms before the screen is read.
        runUntil(() -> false, 500);
        String before = screenText(root);
        assertTrue(before, before.contains("River Cable") && before.contains("Sun Valley Fiber"));

        // Each letter key is found by its tag; after s then u, only names matching "su" should
        // remain.
        root.findViewWithTag("s").performClick();
        root.findViewWithTag("u").performClick();
        // Gives the filter 1.5 s to apply and redraw the list.
        runUntil(() -> false, 1500);
        String shown = screenText(root);
        // Exactly one provider is left in the adapter, not just on screen.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shown, shown.contains("Sun Valley Fiber") && !shown.contains("River Cable"));
    }
}
