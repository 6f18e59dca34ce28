package com.cylara.commonui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.nbctvapp.activity.SplashScreen;
import com.cylara.nbctvapp.activity.VideoPlayerActivity;
import com.cylara.nbctvapp.ui.showdetails.view.ShowDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link opens its screen: handleIntent hands the link's parts to the splash (CloudPath is not
 * ready in a test), and navigate turns the parts into the show or video screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        assertFalse(CloudPathManager.getInstance().isReady());
    }

    private Intent handle(String link) {
        DeepLinkManager.getInstance().handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), app);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void linkPartsGoToTheSplashAsExtras() {
        Intent show = handle("tvapp://shows/the-voice?src=home");
        assertEquals(SplashScreen.class.getName(), show.getComponent().getClassName());
        assertEquals("shows", show.getStringExtra("deep_link_part_1"));
        assertEquals("the-voice", show.getStringExtra("deep_link_part_2"));
        assertNull(show.getStringExtra("deep_link_part_3"));

        Intent video = handle("tvapp://video/3012345/autoplay");
        assertEquals(SplashScreen.class.getName(), video.getComponent().getClassName());
        assertEquals("video", video.getStringExtra("deep_link_part_1"));
        assertEquals("3012345", video.getStringExtra("deep_link_part_2"));
        assertEquals("autoplay", video.getStringExtra("deep_link_part_3"));
    }

    @Test
    public void linkWithoutPathOpensSplashWithoutParts() {
        Intent intent = handle("tvapp://");
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        assertFalse(DeepLinkManager.hasDeepLinkParts(intent));
    }

    @Test
    public void closeLinkStartsNothing() {
        assertNull(handle("tvapp://close"));
    }

    @Test
    public void navigateOpensShowOrVideoScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();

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
}
