/*
 * Sends a locked video through VideoLauncher with a signed-in profile and checks that the launch
 * intent names OutOfCreditActivity. It then builds that activity from the same intent and checks
 * that it offers the provider sign-in and closes on "Not now". The screen text comes from
 * RegCodeActivityTest.screenText, so only visible labels count.
 */
package com.cylara.nbctvapp.ui.outofcredit.view;

import static com.cylara.nbctvapp.MainScreenDriver.runUntil;
import static com.cylara.nbctvapp.ui.regcode.view.RegCodeActivityTest.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.logic.model.Video;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * A locked video for a signed-in profile with no credit left: VideoLauncher sends it to the out of
 * credit screen, which offers the provider sign-in; "Not now" closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class OutOfCreditActivityTest {

    @Test
    public void lockedVideoWithoutCreditShowsOutOfCredit() throws Exception {
        // a profile is signed in (its token is stored); it has no trial credit
        NBCAuthManager.getInstance().saveCredentials(RuntimeEnvironment.getApplication(), "token-1", "viewer@example.com");
        Video video = new Video();
        video.setGuid("HL0202");
        video.setLocked(true);
        // A bare Activity serves as the launching screen, so the started intent can be read from
        // its shadow.
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();
        new VideoLauncher().playVideo(tile, video);
        // Robolectric records the start without opening the activity; the intent is consumed here.
        Intent next = shadowOf(tile).getNextStartedActivity();
        assertEquals(OutOfCreditActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent so the screen receives the same extras, including the
        // video.
        OutOfCreditActivity screen = Robolectric.buildActivity(OutOfCreditActivity.class, next).setup().get();
        View root = screen.getWindow().getDecorView();
        // Pumps the main looper for 300 ms so the views are filled in before they are read.
        runUntil(() -> false, 300);
        String shown = screenText(root);
        assertTrue(shown, shown.contains(screen.getString(R.string.out_of_credit_sign_in)));
        ArrayList<View> notNow = new ArrayList<>();
        root.findViewsWithText(notNow, screen.getString(R.string.out_of_credit_not_now), View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the "Not now" label.
        notNow.get(0).performClick();
        // finish() was called; in Robolectric the activity stays in memory but reports that it is
        // finishing.
        assertTrue(screen.isFinishing());
    }
}
