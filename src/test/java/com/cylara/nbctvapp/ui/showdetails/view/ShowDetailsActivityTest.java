/*
 * Opens ShowDetailsActivity directly with a urlAlias extra and checks what reaches its views once
 * the back end has answered: titles, seasons, shelf episodes, the about screen, the episode click
 * and the watchlist button. Each test builds fresh activities with open and polls them with
 * waitFor, which advances real time and the looper together and joins the text of visible views.
 * Assertions then search that joined text. Setup pauses frame callbacks and leaves touch mode, so
 * focus and key handling act as they do with a D-pad.
 */
package com.cylara.nbctvapp.ui.showdetails.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;

import com.cylara.nbctvapp.MainScreenDriver;
import com.cylara.nbctvapp.activity.AboutActivity;
import com.cylara.nbctvapp.databinding.ShelfBinding2;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.time.Duration;
import java.util.function.Predicate;

/**
 * Show details as a show or movie tile opens it (extra urlAlias), over the back-end replacement:
 * the page's hero and shelves, the about tab, and the favorite toggle that the back end keeps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ShowDetailsActivityTest {

    /**
     * A plain rule gives each test its own back end instance, so the failure test can shut its
     * server down without touching the others.
     */
    @Rule
    public final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    @Before
    public void tv() throws Exception {
        // With the choreographer paused, frame callbacks run only as the looper's clock advances,
        // which waitFor does in 100 ms steps.
        ShadowChoreographer.setPaused(true);
        // Out of touch mode, requestFocus works on views that are focusable only for keys, as the
        // about-tab test needs.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
    }

    @Test
    public void showPageShowsItsSeasonsAndEpisodes() throws Exception {
        ShowDetailsActivity activity = open("harbor-lights");
        String screen = waitFor(activity, s -> s.contains("Season 2"));
        assertTrue(screen, screen.contains("Harbor Lights") && screen.contains("Season 1"));
        // Shelf text includes hidden views (visibleOnly false), so episodes not currently shown
        // still count.
        String shelves = texts(activity.getBinding().shelfList, new StringBuilder(), false).toString();
        assertTrue(shelves, shelves.contains("The Long Night") && shelves.contains("Breakwater"));
    }

    @Test
    public void movieTileOpensTheMoviePage() throws Exception {
        String screen = waitFor(open("the-quiet-valley"), s -> s.contains("Watch"));
        assertTrue(screen, screen.contains("The Quiet Valley"));
    }

    @Test
    public void aboutTabOpensTheShowsText() throws Exception {
        ShowDetailsActivity activity = open("harbor-lights");
        waitFor(activity, s -> s.contains("Season 1"));
        ShelfBinding2 binding = activity.getBinding();
        assertTrue(binding.primaryButton.requestFocus());
        // An always-true predicate already holds for the initial empty text, so the polling loop
        // is skipped and only the final 300 ms settle runs, letting the focus change redraw.
        waitFor(activity, s -> true);
        assertEquals("the focused tab is the selected one", Color.WHITE, binding.primaryButton.getCurrentTextColor());
        // Key down followed by key up of the centre key forms one remote click on the focused
        // button.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        // The started intent is read from this activity's shadow and reused to build the about
        // screen, so its extras reach it.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        String screen = waitFor(Robolectric.buildActivity(AboutActivity.class, about).setup().get(), s -> s.contains("lighthouse"));
        assertTrue(screen, screen.contains("Harbor Lights") && screen.contains("A lighthouse keeper's family"));
    }

    @Test
    public void episodeTileOpensItsVideo() throws Exception {
        ShowDetailsActivity activity = open("harbor-lights");
        waitFor(activity, s -> s.contains("S1 E1 | 01/05/26"));
        View tile = MainScreenDriver.find(activity.getWindow().getDecorView(), "S1 E1 | 01/05/26");
        while (!tile.isClickable()) tile = (View) tile.getParent();
        tile.performClick();
        MainScreenDriver.settle(1000);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("VideoPlayerActivity"));
    }

    @Test
    public void favoriteStaysToggledOnReturn() throws Exception {
        ShowDetailsActivity activity = open("harbor-lights");
        waitFor(activity, s -> s.contains("Add to watchlist"));
        activity.getBinding().secondaryButton.performClick();
        String screen = waitFor(activity, s -> s.contains("Remove from watchlist"));
        assertTrue(screen, screen.contains("Remove from watchlist"));
        // A new instance for the same alias shares no views with the first, so it must read the
        // toggled state back from the back end.
        ShowDetailsActivity again = open("harbor-lights");
        screen = waitFor(again, s -> s.contains("Season 1"));
        assertTrue(screen, screen.contains("Remove from watchlist"));
        again.getBinding().secondaryButton.performClick();
        // Waiting for both texts ensures the watchlist button has its label before the check.
        screen = waitFor(open("harbor-lights"), s -> s.contains("Season 1") && s.contains("watchlist"));
        assertTrue(screen, screen.contains("Add to watchlist"));
    }

    @Test
    public void favoriteTurnsBackWhenItsRequestFails() throws Exception {
        ShowDetailsActivity activity = open("harbor-lights");
        waitFor(activity, s -> s.contains("Add to watchlist"));
        MainScreenDriver.idle(Duration.ZERO);
        // Shutting the server down before the click means the favorite request cannot connect.
        backend.server.shutdown();
        activity.getBinding().secondaryButton.performClick();
        // the request cannot connect: the app must not crash, and the toggle is undone
        MainScreenDriver.settle(1000);
        String screen = waitFor(activity, s -> s.contains("Add to watchlist"));
        assertTrue(screen, screen.contains("Add to watchlist"));
    }

    private static ShowDetailsActivity open(String urlAlias) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDetailsActivity.class).putExtra("urlAlias", urlAlias);
        // setup runs the activity through create, start and resume, so it is visible and begins
        // loading.
        return Robolectric.buildActivity(ShowDetailsActivity.class, intent).setup().get();
    }

    /** Runs the looper while the back end answers, until the visible texts match (at most 10 s). */
    private static String waitFor(Activity activity, Predicate<String> settled) throws Exception {
        String screen = "";
        // The predicate is tested before each pass, starting with empty text; at most 100 passes
        // of 100 ms give the 10 s limit.
        for (int i = 0; i < 100 && !settled.test(screen); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen = texts(activity.getWindow().getDecorView(), new StringBuilder(), true).toString();
        }
        // A further 300 ms lets work triggered by the last change finish; fresh text is returned
        // even if the predicate never held, leaving the caller's assert to show it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return texts(activity.getWindow().getDecorView(), new StringBuilder(), true).toString();
    }

    private static StringBuilder texts(View view, StringBuilder out, boolean visibleOnly) {
        // A view that is not VISIBLE (INVISIBLE or GONE) is skipped with its whole subtree; with
        // visibleOnly false everything is collected.
        if (visibleOnly && view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out, visibleOnly);
        }
        return out;
    }
}
