package com.cylara.commonui.components.ui.allshows.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal spacing between the show tiles: each tile but the first gets the spacing on its left.
 */
public class ShowsItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;

    public ShowsItemDecoration(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no gap, and neither does NO_POSITION (-1). With spacing 8, three tiles
        // get left offsets 0, 8, 8.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = horizontalSpacing;
        }
    }
}
