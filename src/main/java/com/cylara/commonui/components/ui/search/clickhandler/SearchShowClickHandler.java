/*
 * Tracks a "[single_click]" event, then launches the show screen, when a search show is clicked
 * once.
 */
package com.cylara.commonui.components.ui.search.clickhandler;

import android.content.Context;

import com.cylara.commonui.show.click.ShowClickHandler;

public class SearchShowClickHandler extends ShowClickHandler {

    @Override
    public void handleSingleClick(Context context) {
        trackEvent("[single_click]");
        launchShowActivity(context);
    }
}
