package com.cylara.commonui.ui.videoplayer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.Observable;

import com.cylara.nbctvapp.MainScreenDriver;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.DeviceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * A video link (its id only): the player screen loads the video's page from the back end, the
 * player authorizes the unlocked video and ExoPlayer plays the catalogue's stream (one segment of
 * timed metadata, nothing to decode); center pauses and resumes it, and once the controls hide,
 * center shows them again; at its end the end card shows the show's next episode; back closes the
 * player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class VideoPlayerActivityTest {

    @Rule
    public final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    /**
     * The device is a TV (leanback, not in touch mode); the player is set up as the splash sets it up.
     * Frames wait for the clock, so an animation (the end card's countdown) cannot run the clock on
     * within one idle, past the states the test reads.
     */
    @Before
    public void tvAndPlayer() throws Exception {
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        DeviceType.getInstance().detect(RuntimeEnvironment.getApplication());
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        AtomicBoolean ready = new AtomicBoolean();
        CloudPathManager.getInstance().initIfNotLoggedIn(RuntimeEnvironment.getApplication(),
                MParticleAuthManager.getInstance().getSessionId(), NBCAuthManager.getInstance().getUserIdString())
                .subscribe(() -> ready.set(true), Throwable::printStackTrace);
        waitFor(ready::get);
    }

    @After
    public void releasePlayer() throws Exception {
        CloudPathManager.getInstance().release();
    }

    @Test
    public void aLinkedVideoPlaysItsStreamToTheEnd() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), com.cylara.nbctvapp.activity.VideoPlayerActivity.class)
                .putExtra("videoId", "HL0101");
        VideoPlayerActivity activity = Robolectric.buildActivity(com.cylara.nbctvapp.activity.VideoPlayerActivity.class, link).setup().get();
        CloudpathVideoPlayer player = CloudPathManager.getInstance().getPlayer();
        // a user presses center once the controls show with the focus on their play button
        waitFor(() -> activity.controlsFragment.hasViewModel() && activity.controlsFragment.getViewModel().getPlayerControls().isPlaying()
                && activity.controlsFragment.isControlsVisible()
                && activity.findViewById(CommonUiViewIds.togglePlay) != null && activity.findViewById(CommonUiViewIds.togglePlay).isFocused());
        center(activity);
        assertFalse(player.isPlayingNow());
        center(activity);
        assertTrue(player.isPlayingNow());
        waitFor(() -> !activity.controlsFragment.isControlsVisible());
        center(activity);
        assertTrue(activity.controlsFragment.isControlsVisible());
        waitFor(() -> activity.controlsFragment.video != null && activity.controlsFragment.isVideoEnded());
        Video video = activity.controlsFragment.video;
        assertEquals("HL0101", video.getGuid());
        assertEquals("cylara-one-live", video.getChannelId());
        assertFalse(video.isLocked());
        assertTrue(activity.controlsFragment.isVideoEnded());
        View endCard = activity.findViewById(com.nbcu.tve.oxygentv.androidtv.R.id.endCardContainer);
        waitFor(() -> shows(endCard, "Low Tide"));
        assertTrue(shows(endCard, "Low Tide"));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** The host asked to seek while the video plays: the running player moves there. */
    @Test
    public void aSeekAskedOfTheHostMovesThePlayingVideo() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), com.cylara.nbctvapp.activity.VideoPlayerActivity.class)
                .putExtra("videoId", "HL0101");
        VideoPlayerActivity activity = Robolectric.buildActivity(com.cylara.nbctvapp.activity.VideoPlayerActivity.class, link).setup().get();
        CloudpathVideoPlayer player = CloudPathManager.getInstance().getPlayer();
        waitFor(() -> player.getCurrentPositionSeconds() > 0); // the stream's length (15 s) is known: it plays
        assertTrue(player.getCurrentTimeSeconds() < 5);
        activity.seekTo(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("at " + player.getCurrentTimeSeconds() + " s", player.getCurrentTimeSeconds() >= 10);
        activity.closePlayer();
    }

    /** Back as the video ends, before its end card is in: the player closes. */
    @Test
    public void backWhileTheEndCardLoadsClosesThePlayer() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), com.cylara.nbctvapp.activity.VideoPlayerActivity.class)
                .putExtra("videoId", "HL0101");
        VideoPlayerActivity activity = Robolectric.buildActivity(com.cylara.nbctvapp.activity.VideoPlayerActivity.class, link).setup().get();
        AtomicBoolean endCardIn = new AtomicBoolean(true);
        activity.getViewModel().getShowEndCard().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // once, as the end card is asked for: the key comes ahead of its fragment transaction
                sender.removeOnPropertyChangedCallback(this);
                new Handler(Looper.getMainLooper()).postAtFrontOfQueue(() -> {
                    endCardIn.set(activity.endFrameFragment.isAdded());
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                });
            }
        });
        waitFor(activity::isFinishing);
        assertFalse(endCardIn.get());
        assertTrue(activity.isFinishing());
    }

    /** A video the catalogue lacks: its page fails, the bare video (the default channel) ends on the player's error. */
    @Test
    public void aVideoTheCatalogueLacksShowsThePlayersError() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), com.cylara.nbctvapp.activity.VideoPlayerActivity.class)
                .putExtra("videoId", "NO-SUCH-VIDEO");
        VideoPlayerActivity activity = Robolectric.buildActivity(com.cylara.nbctvapp.activity.VideoPlayerActivity.class, link).setup().get();
        waitFor(() -> activity.controlsFragment != null && activity.controlsFragment.hasViewModel()
                && activity.controlsFragment.getViewModel().getErrorState().isVisible());
        assertEquals("Error metadata not available", activity.controlsFragment.getViewModel().getErrorState().getSubtitle());
    }

    /** A locked video: the access service refuses it, the player shows its not-authorized error with the server's words. */
    @Test
    public void aLockedVideoShowsThePlayersNotAuthorizedError() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), com.cylara.nbctvapp.activity.VideoPlayerActivity.class)
                .putExtra("videoId", "HL0103");
        VideoPlayerActivity activity = Robolectric.buildActivity(com.cylara.nbctvapp.activity.VideoPlayerActivity.class, link).setup().get();
        waitFor(() -> activity.controlsFragment != null && activity.controlsFragment.hasViewModel()
                && activity.controlsFragment.getViewModel().getErrorState().isVisible());
        assertEquals("Not authorized", activity.controlsFragment.getViewModel().getErrorState().getTitle());
        assertEquals("You need a TV provider sign-in to watch Harbor Lights.", activity.controlsFragment.getViewModel().getErrorState().getSubtitle());
        assertFalse(activity.controlsFragment.getViewModel().getPlayerControls().isPlaying());
        activity.closePlayer(); // as back closes it: its view model leaves the shared player to the next test
    }

    private static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown);
    }

    private static void center(VideoPlayerActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
