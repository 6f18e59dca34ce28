/*
 * Walks the app by touch on a phone configuration, from its start activity through a fixed series
 * of taps. `tap` finds a control by its text, drags the scrolling list that holds it until it fits
 * the window, checks its size and position, presses it and checks that the clickable view took the
 * press, then calls `waitFor` with the text the next screen must show. `waitFor` also builds any
 * activity the app started, so `stack` follows the app the same way as in AppStartTest; `back`
 * removes finished activities. The top window comes from AppStartTest.windows, so taps reach a
 * dialog when one is shown.
 */
package com.cylara.nbctvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app on a phone of 360 by 740 dp (portrait, a touch screen, no leanback), from the launcher: the
 * ways in by touch, each within three touches of the start (the menu's sections, a show, sign-in, a
 * dialog). Each control touched has a size, lies on the screen once its list is scrolled to it, and
 * takes the touch; the screen that it leads to shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
public class PhoneWalkTest {

    /**
     * A class rule: one backend instance for every test method of the class.
     */
    @ClassRule
    public static final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    /**
     * Activities built by start, oldest first; back and waitFor remove the finished ones.
     */
    private final List<Activity> stack = new ArrayList<>();

    @Test
    public void eachWayInIsReachedByTouch() throws Exception {
        // Paused here in the test, before the first activity is built, so frames follow the clock
        // that idle and settle move.
        ShadowChoreographer.setPaused(true);
        // Started by explicit class name with no launcher query; the next check requires that it
        // leads on to MainActivity.
        start(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), "com.cylara.nbctvapp.activity.DeepLinkActivity"));
        waitFor("HOME");
        assertEquals("MainActivity", top().getClass().getSimpleName());

        tap("SHOWS", "All Shows");
        tap("LIVE", "min left");
        tap("NETWORKS", "Cylara One");
        tap("SEARCH", "A");
        tap("MORE", "My Profile");
        tap("App Language", "English");
        // Choosing another language first asks for confirmation; Cancel must bring back the
        // current language.
        tap("Español", "Confirm change");
        tap("Cancel", "English");
        back();
        tap("My Profile", "Sign In");
        // Sign In opens another activity, which waitFor builds from the started intent.
        tap("Sign In", "Get a new code");
        assertEquals("RegCodeActivity", top().getClass().getSimpleName());
        // Two backs: one leaves the sign-in activity, one leaves the profile screen.
        back();
        back();
        tap("HOME", "Latest Episodes");
        tap("Harbor Lights", "Season 1");
        assertEquals("ShowDetailsActivity", top().getClass().getSimpleName());
        // The button's own text must change once the show is on the watchlist.
        tap("Add to watchlist", "Remove from watchlist");
    }

    /**
     * A finger on the control that shows the text: the list that holds it is scrolled to it, it has a
     * size, lies inside the window and, pressed, is the view (or in the view) that the touch reaches;
     * then the screen shows the expected text.
     */
    private void tap(String text, String expected) throws Exception {
        View window = topWindow();
        View view = MainScreenDriver.find(window, text);
        // The message is built before the check runs, so MainScreenDriver.waitFor is called on
        // every tap, not only on a failure.
        assertNotNull("no control shows \"" + text + "\" on " + top().getClass().getSimpleName() + ": " + MainScreenDriver.waitFor(top(), text).replace('\n', '|'), view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View list = view;
        while (list.getParent() instanceof View && !(list instanceof RecyclerView || list instanceof ScrollView || list instanceof HorizontalScrollView)) list = (View) list.getParent();
        // True only when a scroller was found; a view not in any list is never dragged.
        if (list != view && list.getParent() instanceof View) {
            // as a finger does: drags the list that holds it until it is on the screen
            int dx = Math.max(0, at[0] + view.getWidth() - window.getWidth()) - Math.max(0, -at[0]);
            int dy = Math.max(0, at[1] + view.getHeight() - window.getHeight()) - Math.max(0, -at[1]);
            Rect shown = new Rect();
            list.getGlobalVisibleRect(shown);
            // Adds a 48 px margin in the same direction, so dx 140 becomes a drag of 188, started
            // from the middle of the list's visible part.
            if (dx != 0 || dy != 0) drag(window, shown.centerX(), shown.centerY(), dx == 0 ? 0 : dx + Integer.signum(dx) * 48, dy == 0 ? 0 : dy + Integer.signum(dy) * 48);
            // Read again after the drag, since the list has moved the view.
            view.getLocationInWindow(at);
        }
        String where = "\"" + text + "\" at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + " px in " + window.getWidth() + "x" + window.getHeight();
        assertTrue("0 px: " + where, view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("off the screen: " + where, at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        View control = view;
        while (!control.isClickable() && control.getParent() instanceof View) control = (View) control.getParent();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Inside a scrolling parent a view sets its pressed state only after the tap timeout, so
        // the clock moves past it before the check.
        MainScreenDriver.idle(Duration.ofMillis(200));
        assertTrue("not reached by a touch (another view takes it): " + where, control.isPressed());
        // The up event keeps the down time and comes 200 ms later, finishing a tap rather than a
        // long press.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(expected);
    }

    /** A slow drag by (dx, dy) from the point: the content moves that way, with no fling at the end. */
    private static void drag(View window, float x, float y, int dx, int dy) {
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, carry the finger the full distance by 200 ms; the finger moves
        // against the drag so the content moves with it.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x - dx * i / 10f, y - dy * i / 10f, 0));
        }
        // The finger then rests at the end until 500 ms, so the speed at release is near zero and
        // the list does not fling.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_MOVE, x - dx, y - dy, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 520, MotionEvent.ACTION_UP, x - dx, y - dy, 0));
        MainScreenDriver.idle(Duration.ofMillis(500));
    }

    private void back() throws Exception {
        // Goes through the activity's own back handling, which may close a fragment or a dialog
        // instead of the activity.
        top().onBackPressed();
        MainScreenDriver.settle(1000);
        // Only finished activities leave the stack; a back that closed a fragment keeps the
        // activity.
        stack.removeIf(Activity::isFinishing);
    }

    /** Runs the looper, starting what the app starts, until the top window shows the text (20 s at most). */
    private void waitFor(String text) throws Exception {
        // At most 200 rounds of 100 ms looper time, the 20 s that the method's comment gives.
        for (int i = 0; i < 200 && !shows(topWindow(), text); i++) {
            MainScreenDriver.settle(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A queue is polled only while no intent was found, so at most one start happens per
            // round.
            for (Activity a : stack) if (next == null) next = shadowOf(a).getNextStartedActivity();
            stack.removeIf(Activity::isFinishing);
            // An intent without a component is taken from the queue but not started.
            if (next != null && next.getComponent() != null) start(next);
        }
        assertTrue("the screen does not show \"" + text + "\"", shows(topWindow(), text));
        // Another second after the text appears lets the screen finish what it was doing before
        // the next tap.
        MainScreenDriver.settle(1000);
    }

    private void start(Intent intent) throws Exception {
        // Unlike AppStartTest's start, no settling follows; waitFor keeps running the looper.
        stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
    }

    private Activity top() {
        // No check for an empty stack: with no activity, this fails with an index error.
        return stack.get(stack.size() - 1);
    }

    /** The top activity's window, or the window of a dialog shown over it. */
    private View topWindow() {
        List<View> windows = AppStartTest.windows(top());
        return windows.get(windows.size() - 1);
    }

    private static boolean shows(View view, String text) {
        // A hidden view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return false;
        // Matches a part of the text, so "min left" is found inside a longer label.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
