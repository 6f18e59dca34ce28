package com.cylara.commonui.clicks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A click inside the 250 ms window of the last one makes a double tap and drops the pending single
 * tap; a lone click becomes a single tap once the window has passed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cylara.commonui.clicks") // its clock is the looper's
public class ThrottledClickHandlerTest {

    private int singles;
    private int doubles;
    private View view;
    private ThrottledClickHandler handler;

    @Before
    public void setUp() {
        idle(1000); // a time of 0 stands for no click
        // Attached, as on screen: a detached view holds its posted callbacks back.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        activity.setContentView(view);
        handler = new ThrottledClickHandler(new TapListener() {
            @Override public void onTapAction(View v) { doubles++; }
            @Override public void onSingleTap(View v) { singles++; }
        });
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void loneClickFiresOneSingleTapAfterTheWindow() {
        handler.onViewClick(view);
        idle(200);
        assertEquals(0, singles);
        idle(100);
        assertEquals(1, singles);
        assertEquals(0, doubles);
    }

    @Test
    public void secondClickInsideWindowIsDoubleTapAndDropsSingleTaps() {
        handler.onViewClick(view);
        idle(100);
        handler.onViewClick(view);
        idle(1000);
        assertEquals(1, doubles);
        assertEquals(0, singles);
    }

    @Test
    public void thirdQuickClickStartsANewPair() {
        handler.onViewClick(view);
        idle(100);
        handler.onViewClick(view);
        idle(100);
        handler.onViewClick(view);
        idle(1000);
        assertEquals(1, doubles);
        assertEquals(1, singles);
    }

    @Test
    public void clicksOutsideWindowAreTwoSingleTaps() {
        handler.onViewClick(view);
        idle(400);
        handler.onViewClick(view);
        idle(400);
        assertEquals(2, singles);
        assertEquals(0, doubles);
    }
}
