/*
 * Opens ForkParentActivity for a locked video once the player library is initialised, and checks
 * two paths. In the first, the choices are shown and the provider button leads to
 * MvpdAuthActivity. In the second, a signed-in profile with a saved fork option closes the fork at
 * once. The @Before marks the device as Fire TV and waits for CloudPathManager to report ready;
 * the @After releases it so the next test starts it again.
 */
package com.cylara.nbctvapp.ui.identity.fork.view;

import static com.cylara.nbctvapp.MainScreenDriver.runUntil;
import static com.cylara.nbctvapp.ui.regcode.view.RegCodeActivityTest.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cylara.nbctvapp.MainScreenDriver;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.model.Video;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DeviceType;
import com.cylara.nbctvapp.ui.identity.mvpd.view.MvpdAuthActivity;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The fork for a locked video (as VideoLauncher opens it): it offers the provider and the profile
 * sign-in; on Fire TV the provider choice goes on to the provider list for that video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ForkParentActivityTest {

    @Rule
    public final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    @Before
    public void startProviderAuth() throws Exception {
        // a Fire TV device, as the app sees it at its start
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("amazon.hardware.fire_tv", true);
        // detect() must follow setSystemFeature, or DeviceType would not see the Fire TV feature.
        DeviceType.getInstance().detect(RuntimeEnvironment.getApplication());
        // as the splash does
        CloudPathManager.getInstance().initIfNotLoggedIn(RuntimeEnvironment.getApplication(),
                MParticleAuthManager.getInstance().getSessionId(), "-1").subscribe(() -> { }, e -> { });
        // Initialisation finishes asynchronously; up to 20 s are allowed for the back end to
        // answer.
        runUntil(() -> CloudPathManager.getInstance().isReady(), 20000);
    }

    @After
    public void releasePlayer() throws Exception {
        // Frees the player held by the singleton so it does not carry into the next test.
        CloudPathManager.getInstance().release();
    }

    @Test
    public void lockedVideoOffersTheProviderSignIn() throws Exception {
        Video video = new Video();
        // The guid marks the video so the test can check that the next screen gets the same one.
        video.setGuid("HL0202");
        video.setLocked(true);
        // The video travels as a Parceler-wrapped extra under "video".
        ForkParentActivity fork = Robolectric.buildActivity(ForkParentActivity.class,
                new Intent().putExtra("video", Parcels.wrap(video))).setup().get();
        View screen = fork.getWindow().getDecorView();
        // Only visible TextViews are collected, so hidden labels do not satisfy the check.
        String shown = screenText(screen);
        String provider = fork.getString(R.string.fork_sign_in_provider);
        assertTrue(shown, shown.contains(fork.getString(R.string.fork_message)) && shown.contains(provider)
                && shown.contains(fork.getString(R.string.fork_sign_in_profile)));

        ArrayList<View> buttons = new ArrayList<>();
        // Collects the views whose text contains the provider label; the first one is clicked.
        screen.findViewsWithText(buttons, provider, View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // The click leads to a start that happens asynchronously, so the test waits up to 15 s for
        // Robolectric to record it.
        assertTrue(runUntil(() -> shadowOf(fork).peekNextStartedActivity() != null, 15000));
        Intent next = shadowOf(fork).getNextStartedActivity();
        assertEquals(MvpdAuthActivity.class.getName(), next.getComponent().getClassName());
        // The same video is passed on, unwrapped from the "video" extra.
        assertEquals("HL0202", ((Video) Parcels.unwrap(next.getParcelableExtra("video"))).getGuid());
    }

    @Test
    public void signedInProfileWithTheProfileChoiceSavedEndsTheForkOnly() throws Exception {
        // A stored token makes the profile count as signed in.
        NBCAuthManager.getInstance().saveCredentials(RuntimeEnvironment.getApplication(), "token-1", "viewer@example.com");
        // With this saved fork option and a signed-in profile, the fork ends with a result instead
        // of starting a screen.
        AppPreferences.setForkScreenOption("nbcFirst");
        Video video = new Video();
        video.setGuid("HL0202");
        video.setLocked(true);
        // The credentials are cleared in finally because the auth manager is a singleton shared
        // with the other tests in this process.
        try {
            ForkParentActivity fork = Robolectric.buildActivity(ForkParentActivity.class,
                    new Intent().putExtra("video", Parcels.wrap(video))).setup().get();
            // The return value is ignored: this only pumps the looper for up to 5 s so that any
            // start or finish has time to happen.
            runUntil(() -> shadowOf(fork).peekNextStartedActivity() != null, 5000);
            assertEquals(1499, shadowOf(fork).getResultCode());
            assertTrue(fork.isFinishing());
            // Nothing was started, so the fork closed without opening another screen.
            assertNull(shadowOf(fork).getNextStartedActivity());
        } finally {
            NBCAuthManager.getInstance().saveCredentials(RuntimeEnvironment.getApplication(), null, null);
        }
    }
}
