/*
 * Computes per-item offsets for a grid RecyclerView so that items in every column get equal space,
 * deriving column and row from the adapter position and the span count. With includeEdge, the
 * outer edges also get spacing, and tagged views get a fixed inset. Without includeEdge, spacing
 * goes only between items. The first row is then pushed down, or right for a horizontal
 * GridLayoutManager, by headerOffset.
 */
package com.cylara.commonui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;

    private boolean includeEdge;

    private int spacing;

    private int headerOffset;
    private View headerView;

    private boolean spacingEnabled;
    private int edgeOffset;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.spacingEnabled = true;
    }

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int edgeOffset, int headerOffset) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.edgeOffset = edgeOffset;
        this.headerOffset = headerOffset;
        this.spacingEnabled = true;
    }

    /**
     * Anything other than a horizontal GridLayoutManager counts as vertical, including a missing
     * layout manager.
     */
    private boolean isVertical(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            if (((GridLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Column and row assume every item takes one span and that positions run row by row.
        int column = adapterPosition % spanCount;
        int row = adapterPosition / spanCount;

        int rowCount = state.getItemCount() / spanCount - 1;

        int spacing = this.spacing;

        if (includeEdge && spacingEnabled) {
            // Example with three spans and spacing 30: columns get left/right 30/10, 20/20 and
            // 10/30, so every column has 40 in total and each gap between neighbours is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // With a single span, no top spacing is added to the first item.
            if (adapterPosition < spanCount && spanCount > 1) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = this.spacing; // item bottom

            // A view with any tag gets no top spacing, a 1px bottom and full spacing on both
            // sides.
            if (view.getTag() != null) {
                outRect.top = 0;
                outRect.bottom = 1;

                outRect.left = outRect.right = this.spacing;
            }
        } else if (spacingEnabled && !includeEdge) {
            // Example with three spans and spacing 30: left/right become 0/20, 10/10 and 20/0, so
            // inner gaps are 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get top spacing.
            if (adapterPosition >= spanCount) {
                outRect.top = spacing; // item top
            }
        } else if (!spacingEnabled && includeEdge) {
            if (row == 0) {//first row
                outRect.top = this.spacing;
            }
            if (column == 0) {//first column
                outRect.left = this.spacing;
            }
            if (column == spanCount - 1) {//last column
                outRect.right = this.spacing;
            }
            //last row
            if (row == rowCount + 1) {
                outRect.bottom = this.spacing;
            }
        }

        // The header offset is added to the top or left value set above, and only for the first
        // row.
        if (headerView != null || headerOffset > 0) {
            if (row == 0) {
                if (isVertical(parent)) {
                    outRect.top = headerOffset + outRect.top;
                } else {
                    outRect.left = headerOffset + outRect.left;
                }
            }
        }
    }
}
