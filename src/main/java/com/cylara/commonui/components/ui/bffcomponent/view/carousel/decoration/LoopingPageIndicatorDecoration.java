/*
 * Page indicator for circular carousels: it counts only the real items and folds any adapter
 * position back onto them, so the dot row stays the same length however far the list has looped.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapters.SelectableListAdapter;

/**
 * Decorator used by carousel to handle the page location animation and coloring coordination and modified for infinite looping carousels
 */

public class LoopingPageIndicatorDecoration extends PageIndicatorDecoration {

    @Override
    public int getPageCount(RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The circular adapter reports more positions than real items, so the raw count is used to
        // size the dot row.
        if (adapter instanceof SelectableListAdapter) {
            return ((SelectableListAdapter<?>) adapter).getRawItemCount();
        } else {
            return parent.getAdapter().getItemCount();
        }
    }

    @Override
    public int getCurrentPage(RecyclerView parent) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        // An empty list returns -1, which makes the base decoration skip the active dot;
        // otherwise, with 5 real items, position 52 maps to page 52 % 5 = 2.
        return (getPageCount(parent) == 0) ? -1 :
                layoutManager.findFirstVisibleItemPosition() % getPageCount(parent);
    }

}
