/*
 * These tests check AuthWindow.hasPeriodInAuthWindow, which is true when any window in the list
 * contains the current time. Windows are built relative to System.currentTimeMillis with an hour's
 * margin, so the clock moving during a test cannot flip a result.
 */
package com.cylara.logic.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

public class AuthWindowTest {
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * Offsets are milliseconds from now: window(-HOUR, HOUR) runs from an hour ago to an hour
     * ahead.
     */
    private static AuthWindow window(long startOffset, long endOffset) {
        long now = System.currentTimeMillis();
        AuthWindow window = new AuthWindow();
        window.setStart(new Date(now + startOffset));
        window.setEnd(new Date(now + endOffset));
        window.setType("auth");
        return window;
    }

    @Test
    public void openWindowHoldsNow() {
        assertTrue(AuthWindow.hasPeriodInAuthWindow(Collections.singletonList(window(-HOUR, HOUR))));
    }

    @Test
    public void pastAndFutureWindowsDoNotHold() {
        assertFalse(AuthWindow.hasPeriodInAuthWindow(Arrays.asList(window(-2 * HOUR, -HOUR), window(HOUR, 2 * HOUR))));
    }

    @Test
    public void oneOpenWindowAmongOthersIsEnough() {
        assertTrue(AuthWindow.hasPeriodInAuthWindow(Arrays.asList(window(-2 * HOUR, -HOUR), window(-HOUR, HOUR))));
    }

    @Test
    public void missingWindowsOrBoundsNeverHold() {
        // A null list, an empty list and a window with a null end all give false rather than an
        // exception.
        assertFalse(AuthWindow.hasPeriodInAuthWindow(null));
        assertFalse(AuthWindow.hasPeriodInAuthWindow(Collections.<AuthWindow>emptyList()));
        AuthWindow noEnd = window(-HOUR, HOUR);
        noEnd.setEnd(null);
        assertFalse(AuthWindow.hasPeriodInAuthWindow(Collections.singletonList(noEnd)));
    }
}
