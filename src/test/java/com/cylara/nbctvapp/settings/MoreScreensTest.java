/*
 * Drives the MORE section of the TV app end to end under Robolectric. Setup follows each started
 * activity from the launcher until MainActivity appears, then switches its content to MORE. Each
 * test then clicks entries by their visible text, or posts the settings event directly for entries
 * the list lacks. Every activity goes through start, which records its controller for teardown.
 * settle advances both real time and the main looper, so background replies arrive, and it hands
 * back the first activity start they trigger. Tests share the main field, the started list and the
 * class-wide back end.
 */
package com.cylara.nbctvapp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.commonui.components.ui.devsettings.DevSettings;
import com.cylara.logic.events.SettingsEntry;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.model.SettingsItem;
import com.cylara.nbctvapp.MainScreenDriver;
import com.cylara.nbctvapp.activity.DeepLinkActivity;
import com.cylara.nbctvapp.activity.SettingsClosedCaptionsActivity;
import com.cylara.nbctvapp.main.viewmodel.MainViewModel2;
import com.cylara.nbctvapp.menu.MenuItemKey;
import com.cylara.nbctvapp.profile.ui.MyProfileFragment;
import com.cylara.nbctvapp.settings.ui.SettingsFragment2;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * MORE and its screens, from the start: the launcher reaches MainActivity, MORE is selected through the
 * main view model as the menu does, and each item is clicked as the remote's centre key does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class MoreScreensTest {

    /**
     * As a class rule the back end is created once and shared by every test in the class, while
     * the activities are started afresh for each test.
     */
    @ClassRule
    public static final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();
    /**
     * The MainActivity instance reached in setup; the recreation test replaces it with the
     * recreated instance so later lookups read the live screen.
     */
    private FragmentActivity main;
    /** Everything started, torn down after each test: the app's event bus is static and would keep their view models. */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void openMore() throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity.class);
        // Each pass starts the intent in hand, then settles 100 ms and takes whatever activity
        // that start launched, so a chain of activities is followed one hop at a time; passes with
        // no intent or no component only wait, and 300 passes give the chain about 30 seconds
        // before the assertion below fails.
        for (int i = 0; i < 300 && main == null; i++, next = settle(100)) {
            if (next == null || next.getComponent() == null) continue;
            Activity a = start(next);
            // Matched by simple class name; every other activity in the chain is still started and
            // kept in started for teardown.
            if (a instanceof FragmentActivity && a.getClass().getSimpleName().equals("MainActivity")) main = (FragmentActivity) a;
        }
        assertNotNull("main screen not reached", main);
        settle(3000);
        // saveContent on the activity-scoped view model is what swaps the content frame; the
        // settle after it lets the fragment transaction run before content() is read.
        new ViewModelProvider(main).get(MainViewModel2.class).saveContent(MenuItemKey.MORE);
        settle(1000);
        assertTrue(content() instanceof SettingsTvFragment);
    }

    @After
    public void finishStarted() throws Exception {
        // Controllers are torn down in start order, including activities left in the background.
        for (ActivityController<? extends Activity> controller : started) {
            try {
                // Catching per controller lets the loop go on to the remaining controllers when
                // one lifecycle step throws.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // an activity that finished itself
            }
        }
    }

    @Test
    public void moreListsItsItemsAndAboutOpensThePolicyFromTheConfigLink() throws Exception {
        // Each label must equal the whole text of some TextView under the decor view; the label
        // doubles as the failure message.
        for (String item : new String[]{"My Profile", "App Language", "FAQ", "Contact Us", "About"}) assertNotNull(item, find(main.getWindow().getDecorView(), item));
        click("About");
        assertTrue(content() instanceof com.cylara.nbctvapp.settings.about.AboutFragment);
        click("Privacy Policy");
        // The dialog is looked up by its fragment tag right after the click, but its view is read
        // only after the one-second settle lets its content arrive.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_dialog");
        settle(1000);
        assertNotNull(find(dialog.getView(), "Privacy Policy"));
        // The whole dialog text is the failure message, so a failing run shows what the dialog
        // held instead.
        assertTrue(text(dialog.getView()), text(dialog.getView()).contains("This privacy policy"));
        // Clicking the dialog's root view and then pressing back must leave the settings list as
        // the content again.
        dialog.getView().performClick();
        main.onBackPressed();
        settle(1000);
        assertTrue(content() instanceof SettingsTvFragment);
    }

    @Test
    public void faqAndContactUsShowTheirTextAndTheSupportId() throws Exception {
        click("FAQ");
        assertTrue(content() instanceof SettingsFragment2);
        // hasFocus is true when the fragment's root or any descendant holds focus, so focus must
        // have moved into the FAQ screen.
        assertTrue("focus left FAQ", content().getView().hasFocus());
        main.onBackPressed();
        settle(1000);
        click("Contact Us");
        // (?s) lets the dot cross line breaks, so the pattern matches ten consecutive digits
        // anywhere in the joined screen text, for example a line holding 0123456789.
        assertTrue(text(main.getWindow().getDecorView()), text(main.getWindow().getDecorView()).matches("(?s).*\\d{10}.*"));
    }

    @Test
    public void languageConfirmsSpanishRestartsAndShowsItOnReturn() throws Exception {
        click("App Language");
        assertTrue(((RadioButton) find(main.getWindow().getDecorView(), "English")).isChecked());
        click("Español");
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("language dialog key");
        assertNotNull(find(dialog.getView(), "Change language to Spanish?"));
        // checkExit is the only override that throws, so the exit the confirmation triggers
        // becomes a catchable exception instead of stopping the test JVM; the previous manager is
        // saved first so finally can restore it.
        SecurityManager keep = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("restart"); }
        });
        try {
            find(dialog.getView(), "Confirm change").performClick();
            // Reached only if the click returns normally, meaning no exit was attempted.
            fail("no restart");
        } catch (SecurityException restart) {
            assertEquals("restart", restart.getMessage());
        } finally {
            System.setSecurityManager(keep);
        }
        // No settle ran since the click, so the intent started before the exit is still queued;
        // its component must be the restart library's own activity.
        assertEquals(ProcessPhoenix.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Reopening the language screen must show the saved choice even though the process restart
        // itself never ran.
        main.onBackPressed();
        settle(1000);
        click("App Language");
        assertTrue(((RadioButton) find(main.getWindow().getDecorView(), "Español")).isChecked());
    }

    /** The screen recreated (a configuration change) while the confirmation shows: the dialog, its callbacks gone with the old screen, is closed. */
    @Test
    public void languageConfirmationClosesWhenTheScreenIsRecreated() throws Exception {
        click("App Language");
        click("Español");
        // Shown-dialog count before recreation; an equal count afterwards means recreation showed
        // no new dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        // The controller holding main is found among those started and recreated, and main is
        // replaced so the lookup below reads the new activity's fragment manager.
        for (ActivityController<? extends Activity> controller : started) if (controller.get() == main) main = (FragmentActivity) controller.recreate().get();
        settle(1000);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("language dialog key"));
        assertEquals("a dialog showed", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void closedCaptionsKeepTheChosenStyle() throws Exception {
        select("closed_captions");
        // next waits up to three seconds for the activity the posted entry starts.
        Activity captions = next();
        assertTrue(captions instanceof SettingsClosedCaptionsActivity);
        find(captions.getWindow().getDecorView(), "Large").performClick();
        find(captions.getWindow().getDecorView(), "Done").performClick();
        // isFinishing is true once Done has called finish, even though teardown destroys the
        // activity later.
        assertTrue(captions.isFinishing());
        // A second selection starts a new captions activity, so a checked Large there was not
        // simply left in the first instance's views.
        select("closed_captions");
        assertTrue(((RadioButton) find(next().getWindow().getDecorView(), "Large")).isChecked());
    }

    @Test
    public void myProfileShowsSignedOutAndSignInHandsOn() throws Exception {
        click("My Profile");
        assertTrue(content() instanceof MyProfileFragment);
        assertNotNull(find(main.getWindow().getDecorView(), "No TV provider is linked."));
        // click returns the intent the Sign In button started within one second, and start builds
        // and shows that activity.
        Activity activation = start(click("Sign In"));
        // handed to the sign-in path as a profile sign-in: the activation screen shows a code
        assertEquals("NBC Login", NBCAuthManager.getInstance().getAuthData().getAuthType());
        // Five seconds of real and looper time for the activation screen to get its code.
        settle(5000);
        // The pattern wants the profile heading on its own line, any one line, then a line of
        // exactly six characters from B–Z or 2–9; text() puts each TextView on its own line.
        assertTrue(text(activation.getWindow().getDecorView()), text(activation.getWindow().getDecorView()).matches("(?s).*Sign in with your profile\n.*\n[B-Z2-9]{6}\n.*"));
    }

    @Test
    public void myProfileTakesAnAuthenticatedProviderResult() throws Exception {
        click("My Profile");
        // An authenticated AuthResult carrying an empty AuthMVPD goes on the shared bus; a second
        // later the profile must still show no linked provider.
        EventBusManager.getBus().post(new AuthResult(true, new AuthMVPD()));
        settle(1000);
        assertNotNull(find(main.getWindow().getDecorView(), "No TV provider is linked."));
    }

    @Test
    public void signOutAsksAndConfirmReturnsOk() throws Exception {
        select("sign_out");
        Activity signOut = next();
        assertEquals("SignOutActivity", signOut.getClass().getSimpleName());
        assertNotNull(find(signOut.getWindow().getDecorView(), "Do you want to sign out?"));
        find(signOut.getWindow().getDecorView(), "Sign Out").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(signOut).getResultCode());
        assertTrue(signOut.isFinishing());
        // The result is delivered to main by hand, as if for the request that opened the sign-out
        // screen; the toast follows as the looper runs.
        shadowOf(main).receiveResult(signOut.getIntent(), Activity.RESULT_OK, null);
        settle(1500);
        // The message is read from the latest toast's view through its text id.
        assertEquals("You are signed out.", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void devSettingsOpens() throws Exception {
        select("dev_settings");
        assertTrue(next() instanceof DevSettings);
    }

    /**
     * Fails when nothing starts within three seconds; otherwise the consumed intent is started
     * here.
     */
    private Activity next() throws Exception {
        Intent intent = settle(3000);
        assertNotNull("nothing started", intent);
        return start(intent);
    }

    private Activity start(Intent intent) throws Exception {
        // The component's class is loaded by name and built with the same intent, so its extras
        // reach the activity; the controller is recorded before setup, so one whose setup throws
        // still reaches teardown.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        started.add(controller);
        return controller.setup().get();
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /**
     * Labels are often not clickable themselves, so the click goes to the nearest clickable
     * ancestor; the returned intent is the first activity start within one second, or null.
     */
    private Intent click(String text) throws Exception {
        View view = find(main.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        return settle(1000);
    }

    /** What a click on a MORE entry posts; closed captions, sign out and dev settings have no entry in the TV list. */
    private void select(String id) {
        // Posting returns at once; callers that expect an activity use next to wait for it.
        EventBusManager.getBus().post(new SettingsEntry(new SettingsItem(id, id), 0));
    }

    /** Runs the main looper in steps of 100 ms for the given time; the app's network answers in real time. */
    private static Intent settle(long millis) {
        Intent next = null;
        // Each step sleeps 100 ms and then advances the looper by the same amount, stopping at the
        // first started activity; settle(3000) takes at most 30 steps and returns null if nothing
        // started.
        for (long t = 0; t < millis && next == null; t += 100) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so each start is handed out
            // only once.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private static View find(View view, String text) {
        // Depth-first and exact: the whole text must equal the label, and the first match in child
        // order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // No visibility check, so hidden views are included; each TextView adds its text plus a
        // newline.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
