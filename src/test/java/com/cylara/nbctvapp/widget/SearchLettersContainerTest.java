package com.cylara.nbctvapp.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The on-screen alphabet types into its destination field: letters and digits append, space
 * appends a blank, delete removes the last character.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLettersContainerTest {

    @Test
    public void keysEditTheDestination() {
        SearchLettersContainer letters = new SearchLettersContainer(RuntimeEnvironment.getApplication());
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        letters.setDestinationView(field);

        letters.findViewWithTag("n").performClick();
        letters.findViewWithTag("b").performClick();
        letters.findViewWithTag(SearchLettersContainer.SPACE).performClick();
        letters.findViewWithTag("9").performClick();
        assertEquals("nb 9", field.getText().toString());

        letters.findViewWithTag(SearchLettersContainer.DELETE).performClick();
        assertEquals("nb ", field.getText().toString());
    }

    @Test
    public void downFromAKeyGoesToTheRetryButton() {
        SearchLettersContainer letters = new SearchLettersContainer(RuntimeEnvironment.getApplication());
        View retry = new View(RuntimeEnvironment.getApplication());
        letters.setRetryButton(retry);

        assertEquals(retry.getId(), letters.findViewWithTag("a").getNextFocusDownId());
    }
}
