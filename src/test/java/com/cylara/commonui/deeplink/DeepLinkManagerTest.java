/*
 * These tests follow a link from DeepLinkManager to the screen it opens. handle passes an
 * ACTION_VIEW intent to handleIntent with the application and reads back the activity the
 * application started; the splash gets the link's parts as deep_link_part_N extras. navigate is
 * called directly on a bare activity. The main-screen test starts a local back end, runs the
 * splash until it hands the link on, builds MainActivity from that intent, then delivers further
 * links with newIntent and advances the main looper so each section's transaction runs. setUp
 * resets the AppConfig and CloudPathManager singletons, so no test depends on another's leftover
 * state.
 */
package com.cylara.commonui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.config.AppConfig;
import com.cylara.nbctvapp.activity.SplashScreen;
import com.cylara.nbctvapp.activity.VideoPlayerActivity;
import com.cylara.nbctvapp.shows.ui.ShowsFragment;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.nbctvapp.ui.search.view.TVSearchFragment;
import com.cylara.stubs.server.BackendServer;
import com.cylara.nbctvapp.ui.showdetails.view.ShowDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * A link opens its screen: handleIntent hands the link's parts to the splash (CloudPath is not
 * ready in a test), and navigate turns the parts into the show or video screen. The main screen,
 * started by the splash with the link or handed a new link while it runs, opens its screen or section;
 * there the nav indicator shows while the menu has focus.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkManagerTest {

    /**
     * The context handed to handleIntent; its shadow records what the manager starts.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // as the app's exit does, so each test starts without config and CloudPath
        AppConfig.getInstance().clearConfig();
        CloudPathManager.getInstance().release();
    }

    /**
     * Returns the intent started for the link, or null when none was started;
     * getNextStartedActivity takes it off the shadow's queue, so each call sees only the latest
     * start.
     */
    private Intent handle(String link) {
        DeepLinkManager.getInstance().handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), app);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void linkPartsGoToTheSplashAsExtras() {
        // Host "shows" becomes part 1 and the segment "the-voice" part 2; the query adds no part,
        // so part 3 is null.
        Intent show = handle("tvapp://shows/the-voice?src=home");
        assertEquals(SplashScreen.class.getName(), show.getComponent().getClassName());
        assertEquals("shows", show.getStringExtra("deep_link_part_1"));
        assertEquals("the-voice", show.getStringExtra("deep_link_part_2"));
        assertNull(show.getStringExtra("deep_link_part_3"));

        // A path of two segments fills three parts: "video", "3012345" and "autoplay".
        Intent video = handle("tvapp://video/3012345/autoplay");
        assertEquals(SplashScreen.class.getName(), video.getComponent().getClassName());
        assertEquals("video", video.getStringExtra("deep_link_part_1"));
        assertEquals("3012345", video.getStringExtra("deep_link_part_2"));
        assertEquals("autoplay", video.getStringExtra("deep_link_part_3"));
    }

    @Test
    public void linkWithoutPathOpensSplashWithoutParts() {
        // A link of scheme only still opens the splash, but with no parts, so hasDeepLinkParts is
        // false.
        Intent intent = handle("tvapp://");
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        assertFalse(DeepLinkManager.hasDeepLinkParts(intent));
    }

    @Test
    public void closeLinkStartsNothing() {
        // handleIntent starts no activity for this link, so handle returns null.
        assertNull(handle("tvapp://close"));
    }

    @Test
    public void navigateOpensShowOrVideoScreen() {
        // A built but not created activity is enough: navigate starts its target from it and the
        // shadow records the start.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // The two calls differ in the first two strings and the fifth argument, false here and
        // true for the video.
        DeepLinkManager.getInstance().navigate("shows", "the-voice", null, false, false, activity, null);
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowDetailsActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("the-voice", show.getStringExtra("urlAlias"));

        DeepLinkManager.getInstance().navigate("video", "3012345", null, false, true, activity, null);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("3012345", video.getStringExtra("videoId"));
        assertEquals("Branch Link", video.getStringExtra("referrer"));
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void mainScreenOpensTheScreenOrSectionOfTheLink() throws Exception {
        // With frames paused, focus changes and animations advance only when the test idles the
        // looper.
        ShadowChoreographer.setPaused(true);
        // The server takes the port of the app's backend_base_url, so the splash's config load
        // reaches it; finally shuts it down even when an assertion fails.
        BackendServer backend = BackendServer.start(Uri.parse(app.getString(com.nbcu.tve.oxygentv.androidtv.R.string.backend_base_url)).getPort());
        try {
            // setup runs the whole lifecycle, and the main screen, given the splash's intent for
            // this show, starts the show screen without input.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, throughSplash("tvapp://shows/harbor-lights")).setup();
            Intent show = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(ShowDetailsActivity.class.getName(), show.getComponent().getClassName());
            assertEquals("harbor-lights", show.getStringExtra("urlAlias"));

            // The intent handle returns for the splash is given straight to the running main
            // screen as a new intent.
            main.newIntent(handle("tvapp://allshows"));
            // 100 ms of looper time lets the section's fragment transaction commit before
            // contentFrame is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(ShowsFragment.class, section(main).getClass());
            // up from the section focuses the menu: the nav indicator shows while the menu has focus
            section(main).getView().requestFocus();
            main.get().findViewById(com.nbcu.tve.oxygentv.androidtv.R.id.contentFrame).focusSearch(View.FOCUS_UP);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(View.VISIBLE, main.get().getBinding().headerDivider.getVisibility());

            // A second scheme goes through the same handleIntent; the term "harbor" arrives as
            // part 2 in the search fragment's arguments.
            main.newIntent(handle("firetvsearch://search/harbor"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(TVSearchFragment.class, section(main).getClass());
            assertEquals("harbor", section(main).getArguments().getString("deep_link_part_2"));
        } finally {
            backend.shutdown();
        }
    }

    /** The splash, started with the link's parts, loads the config and hands the link on to the main screen. */
    private Intent throughSplash(String link) throws Exception {
        // The splash is started with the same extras handleIntent gives it for a real link.
        Activity splash = Robolectric.buildActivity(SplashScreen.class, handle(link)).setup().get();
        // Up to 300 rounds of 50 ms real sleep plus 50 ms looper time, about 15 s, until the
        // splash starts something; the sleep lets work outside the looper move on.
        for (int i = 0; i < 300 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * The fragment now in contentFrame, which is the section the main screen shows.
     */
    private static Fragment section(ActivityController<MainActivity> main) {
        return main.get().getSupportFragmentManager().findFragmentById(com.nbcu.tve.oxygentv.androidtv.R.id.contentFrame);
    }
}
