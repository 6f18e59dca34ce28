package com.cylara.nbctvapp.ui.usecredit;

import static com.cylara.nbctvapp.MainScreenDriver.runUntil;
import static com.cylara.nbctvapp.ui.regcode.view.RegCodeActivityTest.screenText;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.ui.usecredit.view.UseCreditParentActivity;
import com.cylara.logic.model.Video;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A locked video for a signed-in profile that has a free episode left: the use-credit screen asks to
 * confirm spending the credit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class UseCreditTest {

    @Test
    public void lockedVideoWithCreditAsksToUseIt() throws Exception {
        // a profile is signed in (its token is stored) with two credits
        NBCAuthManager.getInstance().saveCredentials(RuntimeEnvironment.getApplication(), "token-1", "viewer@example.com");
        UserInfo profile = new UserInfo();
        profile.setCreditsAvailable("2");
        NBCAuthManager.getInstance().getAuthData().setUserTrialInfo(profile);
        Video video = new Video();
        video.setGuid("HL0202");
        video.setLocked(true);
        // opened as VideoLauncher.launchUseCredit opens it (the launcher's earlier branches take
        // every locked video today)
        Intent next = new Intent(RuntimeEnvironment.getApplication(), UseCreditParentActivity.class)
                .putExtra("video", Parcels.wrap(video));
        // setup() takes the activity through create, start and resume, so its views exist before
        // the wait.
        UseCreditParentActivity screen = Robolectric.buildActivity(UseCreditParentActivity.class, next).setup().get();
        // A condition that never holds, so only the 300 limit ends this wait and the screen is
        // read after it.
        runUntil(() -> false, 300);
        String shown = screenText(screen.getWindow().getDecorView());
        // The message is the whole screen text, so a failure shows what was displayed instead.
        assertTrue(shown, shown.contains(screen.getString(R.string.use_credit_watch_now)));
        // The auth manager is a single shared instance, so the signed-in profile and its credits
        // would otherwise carry into later tests.
        NBCAuthManager.getInstance().clearAuthData();
    }
}
