/*
 * Opens each out-of-package screen with the intent the helper builds for a locked video and checks
 * that back finishes it. The qualifiers run the test as a landscape television screen of 960 by
 * 540 dp, so layouts are chosen for that configuration.
 */
package com.cylara.commonui.components.ui.identity.outofpackage;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageIntentHelper;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageProviderImageType;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view.NetworkNotIncludedActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;
import com.cylara.logic.model.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The out-of-package screens open for a locked video as the authorization helper opens them, and
 * back closes each. (OutOfPackageUseCreditActivity needs the fonts its message binding loads from
 * assets, which the tree lacks.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class OutOfPackageScreensTest {

    /**
     * setup drives the activity through create, start and resume, so the screen has handled its
     * intent before back is pressed.
     */
    private static void opensAndBackCloses(Class<? extends Activity> screen) {
        Video video = new Video();
        video.setGuid("HL0202");
        // Only the guid and the locked flag are set; the video's other fields keep their defaults.
        video.setLocked(true);
        Intent intent = OutOfPackageIntentHelper.createIntent(RuntimeEnvironment.getApplication(), screen, video,
                OutOfPackageProviderImageType.WHITE);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        activity.onBackPressed();
        // isFinishing turns true once finish has been called, so the check does not wait for the
        // activity to be destroyed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nbcAuth() {
        opensAndBackCloses(OutOfPackageNbcAuthActivity.class);
    }

    @Test
    public void noCredits() {
        opensAndBackCloses(OutOfPackageNoCreditsActivity.class);
    }

    @Test
    public void networkNotIncluded() {
        opensAndBackCloses(NetworkNotIncludedActivity.class);
    }
}
