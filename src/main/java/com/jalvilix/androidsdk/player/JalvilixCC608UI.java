package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.EnhancedTextView;

/**
 * Shows 15 caption rows, one text view per row, matching the 608 caption grid. Every style setter
 * applies the same value to all 15 rows.
 */
public class JalvilixCC608UI extends LinearLayout {

    // Keep track of our tag name for logcat
    private static final String TAG = JalvilixCC608UI.class.getSimpleName();

    // Reference to our parent view Context
    private Context context;

    // Reference to our entire layout
    private LinearLayout parentLayout;
    // Reference to the 15 relative layouts within ou parent layout
    private RelativeLayout layouts[] = new RelativeLayout[15];
    // Reference to the text view within the 15 relative layouts
    private EnhancedTextView rows[] = new EnhancedTextView[15];

    /**
     * Constructor for our class
     *
     * @param context Our parent view Context
     */
    public JalvilixCC608UI(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Constructor for our class
     *
     * @param context Our parent view Context
     * @param attrs   Attributes from parent
     */
    public JalvilixCC608UI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Constructor for our class
     *
     * @param context  Our parent view Context
     * @param attrs    Attributes from parent
     * @param defStyle Style information from parent
     */
    public JalvilixCC608UI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Initialize our layout
     *
     * @param context Our parent view Context
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout must contain 15 RelativeLayout children, each with an EnhancedTextView first.
        // Otherwise the casts or the indexing fail here.
        parentLayout = (LinearLayout) inflater.inflate(R.layout.closed_caption_608, null);
        for (int ii = 0; ii < 15; ii++) {
            layouts[ii] = (RelativeLayout) parentLayout.getChildAt(ii);
            rows[ii] = (EnhancedTextView) layouts[ii].getChildAt(0);
        }
        // Attached once; the rows are reached through the arrays, not by lookup.
        addView(parentLayout);
    }

    public void addOuterShadow(int radius, int dx, int dy, int color) {
        for (int ii = 0; ii < 15; ii++) {
            rows[ii].addOuterShadow(radius, dx, dy, color);
        }
    }

    public void clearOuterShadows() {
        for (int ii = 0; ii < 15; ii++) {
            rows[ii].clearOuterShadows();
        }
    }

    public RelativeLayout[] getLayouts() {
        return layouts;
    }

    public TextView[] getRows() {
        return rows;
    }

    @Override
    public void setBackgroundColor(int color) {
        for (int ii = 0; ii < 15; ii++) {
            layouts[ii].setBackgroundColor(color);
        }
    }

    public void setHighlightColor(int color) {
        for (int ii = 0; ii < 15; ii++) {
            rows[ii].setBackgroundColor(color);
        }
    }

    public void setStroke(int width, int color, Paint.Join join, int miter) {
        for (int ii = 0; ii < 15; ii++) {
            rows[ii].setStroke(width, color, join, miter);
        }
    }

    public void setTextAppearance(int style) {
        for (int ii = 0; ii < 15; ii++) {
            rows[ii].setTextAppearance(context, style);
        }
    }

    public void setTextColor(int color) {
        for (int ii = 0; ii < 15; ii++) {
            rows[ii].setTextColor(color);
        }

    }

    /**
     * Maps pixel height to three platform appearances. For example, 20 gives Medium and 24 or more
     * gives Large.
     */
    public void setTextSize(int closedCaptionCharHeight) {
        if (closedCaptionCharHeight >= 24) {
            setTextAppearance(android.R.style.TextAppearance_Large);
        } else if (closedCaptionCharHeight >= 18) {
            setTextAppearance(android.R.style.TextAppearance_Medium);
        } else {
            setTextAppearance(android.R.style.TextAppearance_Small);
        }
    }

    public void setTypeface(Typeface typeface) {
        for (int ii = 0; ii < 15; ii++) {
            rows[ii].setTypeface(typeface);
        }
    }

    public void setStroke(int width, int color) {
        for (int ii = 0; ii < 15; ii++) {
            rows[ii].setStroke(width, color);
        }
    }

    public LinearLayout getParentLayout() {
        return parentLayout;
    }
}
