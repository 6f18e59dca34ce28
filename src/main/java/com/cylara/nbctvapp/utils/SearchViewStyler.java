/*
 * Static helpers that restyle search text through FontUtils and swap the search icon by state.
 * clearTextHighlight applies the semibold font. setTextHighlight applies regular when highlighted
 * and light otherwise. The icon methods choose between the selected, selected-outline and
 * unselected drawables.
 */
package com.cylara.nbctvapp.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.cylara.commonui.analytics.FontUtils;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SearchViewStyler {

    public static void clearTextHighlight(TextView textView) {
        FontUtils.applySemiboldFont(textView);
    }

    public static void setTextHighlight(TextView textView, boolean isHighlighted) {
        if (isHighlighted) {
            FontUtils.applyRegularFont(textView);
        } else {
            FontUtils.applyLightFont(textView);
        }
    }

    public static void setSearchIconSelected(ImageView searchIcon) {
        searchIcon.setImageResource(R.drawable.ic_search_selected);
    }

    public static void setSearchIconHighlight(ImageView searchIcon, boolean isHighlighted) {
        if (isHighlighted) {
            searchIcon.setImageResource(R.drawable.ic_search_selected_outline);
        } else {
            searchIcon.setImageResource(R.drawable.ic_search_unselected);
        }
    }
}
