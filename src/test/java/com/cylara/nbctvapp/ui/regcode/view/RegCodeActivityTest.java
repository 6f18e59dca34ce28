/*
 * Opens RegCodeActivity and reads the code from its RegCodeViewModel. It first leaves the code
 * inactive and checks that the screen stays open, then activates the code on the server and waits
 * for the screen to finish. screenText, which the other sign-in tests share, collects the text of
 * visible TextViews.
 */
package com.cylara.nbctvapp.ui.regcode.view;

import static com.cylara.nbctvapp.MainScreenDriver.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel;
import com.cylara.nbctvapp.MainScreenDriver;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * Device activation: the screen shows the code the identity service issued and keeps polling while
 * it is not activated; once the code is activated the screen finishes with the signed-in result (20).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class RegCodeActivityTest {

    /**
     * One back end for the whole class, static so the test can reach its server to activate the
     * code.
     */
    @ClassRule
    public static final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    @Test
    public void showsTheCodeAndFinishesOnceItIsActivated() throws Exception {
        RegCodeActivity activity = Robolectric.buildActivity(RegCodeActivity.class,
                new Intent().putExtra("coming_from", "mainAuthentication")).setup().get();
        // ViewModelProviders.of(activity) returns the activity's own view model, the one whose
        // code the screen shows.
        RegCodeViewModel viewModel = ViewModelProviders.of(activity).get(RegCodeViewModel.class);
        // The code arrives from the back end asynchronously; up to 10 s are allowed.
        assertTrue("no code shown", runUntil(() -> viewModel.getRegCode() != null, 10000));
        String code = viewModel.getRegCode();
        assertTrue("code not on screen", screenText(activity.getWindow().getDecorView()).contains(code));

        // runUntil returns false on timeout: 12 s of polling without activation must not finish
        // the activity.
        assertFalse("finished before activation", runUntil(activity::isFinishing, 12000));

        // The server must accept the code; the screen's polling should then see the activation.
        assertTrue(backend.server.activate(code, null));
        // Allows up to 20 s for a later poll to see the activation.
        assertTrue("not finished after activation", runUntil(activity::isFinishing, 20000));
        assertEquals(20, shadowOf(activity).getResultCode());
    }

    public static String screenText(android.view.View view) {
        StringBuilder out = new StringBuilder();
        // Only shown TextViews count, in depth-first order, each followed by a newline, so
        // assertions match what the viewer sees.
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(screenText(group.getChildAt(i)));
        }
        return out.toString();
    }
}
