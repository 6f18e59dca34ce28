package com.cylara.nbctvapp;

import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Attribute sets read by the app's own views; the order (by attribute id) fixes the indices the
 * views read.
 */
public final class StyleableResources {
    /**
     * GridRecyclerView: 3 footer size, 4 header size (the app's attrs gridFooterSize and
     * gridHeaderSize); 0 to 2 are the grid's spacing and column count.
     */
    public static final int[] GridRecyclerView = {
            android.R.attr.horizontalSpacing,
            android.R.attr.verticalSpacing,
            android.R.attr.numColumns,
            R.attr.gridFooterSize,
            R.attr.gridHeaderSize
    };

    /**
     * Keep the entries sorted by attribute id. Adding or moving one shifts every index the views
     * read.
     */
    private StyleableResources() {
    }
}
