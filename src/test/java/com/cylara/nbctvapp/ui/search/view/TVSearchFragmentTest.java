package com.cylara.nbctvapp.ui.search.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;

import com.cylara.nbctvapp.MainScreenDriver;
import com.cylara.nbctvapp.activity.DeepLinkActivity;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * SEARCH through its link: letters typed on the on-screen keyboard search the catalogue and list
 * the matching titles; a query that matches nothing empties the list and says so; a result opens on click.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class TVSearchFragmentTest {
    @Rule
    public final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    /**
     * The front activity: DeepLinkActivity first, then whatever runUntil builds from the starts it
     * records.
     */
    private Activity top;

    @Before
    public void tv() throws Exception {
        // With the choreographer paused, frames run only as the looper clock moves, which runUntil
        // advances 100 ms at a time.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void typedLettersListTheMatchingTitles() throws Exception {
        top = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tvapp://search"))).setup().get();
        // Waits for the fragment and for its keyboard container, which the key clicks below need.
        runUntil(() -> search() != null && top.findViewById(R.id.abc_container) != null);
        type("k", "i", "t");
        // The titles come from the back end, so the test waits until the grid shows Kitchen Clash.
        runUntil(() -> texts(grid(), new StringBuilder()).toString().contains("Kitchen Clash\n"));
        assertEquals(View.VISIBLE, grid().getVisibility());
        assertTrue(texts(grid(), new StringBuilder()).toString(), !texts(grid(), new StringBuilder()).toString().contains("Harbor Lights"));

        // Each del removes one letter, so three clear "kit" before "qzx" is typed.
        type("del", "del", "del", "q", "z", "x");
        // A query with no match hides the grid and shows the message with the query in quotes.
        runUntil(() -> grid().getVisibility() == View.GONE && texts(search().getView(), new StringBuilder()).toString().contains("No results for \"qzx\""));
        type("del", "del", "del", "k", "i", "t");
        // Typing kit again after the empty result must bring the grid back with rows.
        runUntil(() -> grid().getVisibility() == View.VISIBLE && grid().getChildCount() > 0);
        assertTrue(!texts(search().getView(), new StringBuilder()).toString().contains("No results"));
        // The results activity is kept so that the wait below ends only when a new activity is
        // built on top.
        Activity results = top;
        click(grid().getChildAt(0));
        // runUntil builds the started activity and makes it top, which ends this wait.
        runUntil(() -> top != results);
    }

    /**
     * Clicks the first view in depth-first order, starting with v itself, that has a click
     * listener; returns false if none has one.
     */
    private static boolean click(View v) {
        if (v.hasOnClickListeners()) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /**
     * Returns null while the front activity is not a FragmentActivity or holds another fragment in
     * its content frame.
     */
    private TVSearchFragment search() {
        if (!(top instanceof FragmentActivity)) return null;
        Fragment f = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        return f instanceof TVSearchFragment ? (TVSearchFragment) f : null;
    }

    private VerticalGridView grid() {
        // Assumes search() is not null; callers use it only after the fragment has been found.
        return search().resultsGrid;
    }

    private void type(String... keys) {
        // Each key is the view tagged with its name inside the keyboard; an unknown tag makes
        // findViewWithTag return null, and the click then throws.
        for (String key : keys) top.findViewById(R.id.abc_container).findViewWithTag(key).performClick();
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Runs the looper and starts what the app starts, until done (the back end answers in real time). */
    private void runUntil(BooleanSupplier done) throws Exception {
        // Stops after 60 s of wall time; the sleep lets back-end replies arrive, then the looper
        // runs 100 ms of its clock.
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(top).getNextStartedActivity();
            // Robolectric only records starts, so the next activity is built and set up here.
            if (next != null) top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // Names the current top activity in the failure message when the wait times out.
        assertTrue("search did not get there: " + top, done.getAsBoolean());
    }
}
