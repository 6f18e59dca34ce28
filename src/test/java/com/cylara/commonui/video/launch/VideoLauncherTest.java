/*
 * These tests check how VideoLauncher.playVideo handles a video's locked flag, starting from a
 * real activity and reading through its shadow what that activity started. The anonymous subclass
 * overrides launchMvpdLogin to only record that it was called.
 */
package com.cylara.commonui.video.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.activity.VideoPlayerActivity;
import com.cylara.nbctvapp.ui.identity.fork.view.ForkParentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * With the entitlement stand-ins (no provider sign-in, no account, no credit) a locked video goes
 * to the sign-in fork and never plays; an unlocked video plays.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLauncherTest {

    /**
     * Set only by the overridden launchMvpdLogin; JUnit makes a new test instance per test, so it
     * starts false.
     */
    private boolean signInAsked;

    private final VideoLauncher launcher = new VideoLauncher() {
        @Override
        protected void launchMvpdLogin(Context context) {
            signInAsked = true;
        }
    };

    /**
     * Only the guid and the locked flag are set; everything else stays at Video's defaults.
     */
    private static Video video(boolean locked) {
        Video video = new Video();
        video.setGuid("3012345");
        video.setLocked(locked);
        return video;
    }

    @Test
    public void lockedVideoGoesToTheSignInForkAndDoesNotPlay() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        launcher.playVideo(activity, video(true));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForkParentActivity.class.getName(), started.getComponent().getClassName());
        // Nothing was started after the fork, so the locked video never reached the player.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unlockedVideoPlays() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        launcher.playVideo(activity, video(false));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The unlocked video went to the player without calling launchMvpdLogin.
        assertFalse(signInAsked);
    }
}
