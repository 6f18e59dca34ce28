/*
 * Drives the on-screen letter container directly. The first test builds it on the application
 * context with an EditText as its destination, clicks keys found by their view tags, and checks
 * the text after each group of clicks. The second test places the container and a retry button in
 * a real activity's content frame, so that focus search has a window hierarchy to search, and then
 * hides the button.
 */
package com.cylara.nbctvapp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The on-screen alphabet types into its destination field: letters and digits append, space
 * appends a blank, delete removes the last character; DOWN goes to the retry button while it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLettersContainerTest {

    @Test
    public void keysEditTheDestination() {
        SearchLettersContainer letters = new SearchLettersContainer(RuntimeEnvironment.getApplication());
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        letters.setDestinationView(field);

        // Keys are looked up by tag: a single character for letters and digits, and the SPACE and
        // DELETE constants for the other two keys.
        letters.findViewWithTag("n").performClick();
        letters.findViewWithTag("b").performClick();
        letters.findViewWithTag(SearchLettersContainer.SPACE).performClick();
        letters.findViewWithTag("9").performClick();
        assertEquals("nb 9", field.getText().toString());

        // DELETE removes only the last character, the '9', so the trailing blank stays.
        letters.findViewWithTag(SearchLettersContainer.DELETE).performClick();
        assertEquals("nb ", field.getText().toString());
    }

    @Test
    public void downFromAKeyGoesToTheRetryButtonWhileItShows() {
        FrameLayout screen = Robolectric.buildActivity(Activity.class).setup().get().findViewById(android.R.id.content);
        SearchLettersContainer letters = new SearchLettersContainer(screen.getContext());
        View retry = new Button(screen.getContext());
        // Both views sit in the same attached hierarchy because focusSearch only looks among views
        // under the same root.
        screen.addView(letters);
        screen.addView(retry);
        letters.setRetryButton(retry);

        assertSame(retry, letters.findViewWithTag("a").focusSearch(View.FOCUS_DOWN));
        retry.setVisibility(View.GONE);
        // Once the button is GONE, the DOWN search from the same key must land somewhere else,
        // possibly nowhere, which assertNotSame allows.
        assertNotSame(retry, letters.findViewWithTag("a").focusSearch(View.FOCUS_DOWN));
    }
}
