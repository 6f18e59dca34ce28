package com.cylara.nbctvapp.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * On-screen alphabet for remote-control search: one key per letter and digit, plus space and
 * delete. A key press edits the destination field, whose text watcher then runs the search.
 */
public class SearchLettersContainer extends LinearLayout implements View.OnClickListener {
    /**
     * The keys appear in this order: 26 letters, then 10 digits, followed by space and delete,
     * which makes 38 children in one row.
     */
    private static final String KEYS = "abcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * Each key's label is also its tag, and onClick compares tags. Changing one of these strings
     * changes both what the key shows and how it acts.
     */
    static final String SPACE = "space";
    static final String DELETE = "del";

    private EditText destination;
    private View retryButton;

    public SearchLettersContainer(Context context) {
        this(context, null);
    }

    public SearchLettersContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < KEYS.length(); i++) {
            addKey(String.valueOf(KEYS.charAt(i)));
        }
        addKey(SPACE);
        addKey(DELETE);
    }

    private void addKey(String key) {
        TextView view = new TextView(getContext());
        view.setText(key);
        // onClick reads this tag back as a String.
        view.setTag(key);
        view.setGravity(Gravity.CENTER);
        view.setFocusable(true);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDestinationView(EditText destination) {
        this.destination = destination;
    }

    /**
     * DOWN from any key goes to the given button while it shows; otherwise focus moves on as usual.
     */
    public void setRetryButton(View retryButton) {
        this.retryButton = retryButton;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Any other case, or a retry button that is hidden or not set, falls through to the normal
        // focus search.
        if (direction == FOCUS_DOWN && retryButton != null && retryButton.isShown()) {
            return retryButton;
        }
        return super.focusSearch(focused, direction);
    }

    @Override
    public void onClick(View v) {
        // Until a destination field is set, key presses do nothing.
        if (destination == null) return;
        String key = (String) v.getTag();
        Editable text = destination.getText();
        if (DELETE.equals(key)) {
            // Delete on an empty field is a no-op.
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else {
            // The space key appends a blank, not its label.
            text.append(SPACE.equals(key) ? " " : key);
        }
        // The caret is moved to the end so the next key edits the text after the last character.
        destination.setSelection(text.length());
    }
}
