/*
 * Spaces items in a RecyclerView grid, staggered grid or linear list so that each outer edge gets
 * full spacing and each shared edge gets half from each neighbour. getItemOffsets reads
 * orientation and span count from the layout manager once, caches them, and looks up the item's
 * span size and span index. applyOffsets then asks four edge predicates which sides are outer
 * edges. Leading spacing is added at the top edge in vertical layouts and the left edge otherwise,
 * and trailing spacing at the bottom or right. The cached orientation and span count are not read
 * again, so only setOrientation changes them later.
 */
package com.cylara.commonui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int leadingSpacing;
    private int trailingSpacing;

    /**
     * Integer division, so an odd spacing loses a pixel: spacing 15 gives 7 per side, 14 between
     * neighbours.
     */
    private int halfSpacing;

    /**
     * -1 marks "not yet read"; both values are filled in on the first getItemOffsets call.
     */
    private int orientation = -1;
    private int spanCount = -1;

    public void setTrailingSpacing(int trailingSpacing) {
        this.trailingSpacing = trailingSpacing;
    }

    public void setLeadingSpacing(int leadingSpacing) {
        this.leadingSpacing = leadingSpacing;
    }

    /**
     * Leaves every spacing at zero, so offsets stay zero unless leading or trailing spacing is
     * set.
     */
    public GridSpacingDecoration() { }

    public GridSpacingDecoration(Context context,  int spacing, int leading, int trailing) {
        this.spacing = spacing;
        this.leadingSpacing = leading;
        this.trailingSpacing = trailing;

        // a half spacing is used for edges with no extra spacing so that every edge has spacing
        this.halfSpacing = spacing / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (orientation == -1) {
            orientation = getOrientation2(parent);
        }
        if (spanCount  == -1) {
            spanCount = getSpanCount2(parent);
        }

        // The adapter-wide item count, not the number of attached children, so last-row checks
        // hold for off-screen items too.
        int childCount = parent.getLayoutManager().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);

        int itemSpanSize = getSpanSize2(parent, itemPosition);
        int spanIndex = getSpanIndex2(parent, itemPosition);

        // With no usable span count the offsets stay as the superclass left them.
        if(spanCount<1) return;

        applyOffsets(outRect, parent, childCount, itemPosition, itemSpanSize, spanIndex);
    }

    protected void applyOffsets(Rect outRect, RecyclerView parent, int childCount, int itemPosition, int itemSpan, int spanIndex) {
        // Start with half spacing on every side; outer edges are then raised to full spacing
        // below.
        outRect.top = halfSpacing;
        outRect.bottom = halfSpacing;
        outRect.left = halfSpacing;
        outRect.right = halfSpacing;

        // Example: vertical, 3 spans, spacing 16, leading 8, item 0 with span 1 gets top 16+8=24,
        // left 16 and right 8 because 0+1 is not 3.
        if (hasTopEdge(parent, childCount, itemPosition, itemSpan, spanIndex)) {
            outRect.top = spacing;
            if (this.leadingSpacing > 0 && orientation == LinearLayoutManager.VERTICAL) {
                outRect.top = this.leadingSpacing + outRect.top;
            }
        }

        if (hasLeftEdge(parent, childCount, itemPosition, itemSpan, spanIndex)) {
            outRect.left = spacing;
            if (this.leadingSpacing > 0 && orientation != LinearLayoutManager.VERTICAL) {
                outRect.left = this.leadingSpacing + outRect.left;
            }
        }

        if (hasRightEdge(parent, childCount, itemPosition, itemSpan, spanIndex)) {
            outRect.right = spacing;
            if (this.trailingSpacing > 0 && orientation != LinearLayoutManager.VERTICAL) {
                outRect.right = this.trailingSpacing + outRect.right;
            }
        }

        if (hasBottomEdge(parent, childCount, itemPosition, itemSpan, spanIndex)) {
            outRect.bottom = spacing;
            if (this.trailingSpacing > 0 && orientation == LinearLayoutManager.VERTICAL) {
                outRect.bottom = this.trailingSpacing + outRect.bottom;
            }
        }
    }

    /**
     * Vertical: true only for items whose remaining spans fit the last row. With 7 single-span
     * items in 3 columns, item 6 qualifies, but item 4 at span index 1 fails because 3 items
     * exceed 3-1 spans.
     */
    protected boolean hasBottomEdge(RecyclerView parent, int childCount, int itemPosition, int itemSpan, int spanIndex) {
        boolean hasBottomEdge;
        if (orientation == LinearLayoutManager.VERTICAL) {
            boolean isInLastRow = itemPosition >= childCount - spanCount;
            hasBottomEdge = fitsInLastRow(isInLastRow, parent, childCount, itemPosition, spanIndex);
        } else { // Horizontal
            hasBottomEdge = spanIndex + itemSpan == spanCount;
        }
        return hasBottomEdge;
    }

    protected boolean hasRightEdge(RecyclerView parent, int childCount, int itemPosition, int itemSpan, int spanIndex) {
        boolean hasRightEdge;
        // In vertical layouts the item touches the right edge when it ends on the last span
        // column.
        if (orientation == LinearLayoutManager.VERTICAL) {
            hasRightEdge = spanIndex + itemSpan == spanCount;
        } else { // Horizontal
            // In horizontal layouts rows run along the scroll axis, so the right edge is the last
            // row, tested the same way as the vertical bottom edge.
            boolean isInLastRow = itemPosition >= childCount - spanCount;

            hasRightEdge = fitsInLastRow(isInLastRow, parent, childCount, itemPosition, spanIndex);
        }
        return hasRightEdge;
    }

    // same concept as hasRightEdge but flipped orientation
    protected boolean hasLeftEdge(RecyclerView parent, int childCount, int itemPosition, int itemSpan, int spanIndex) {
        // Position 0 always counts as an edge; later positions count only if all items up to them
        // fit in the first row.
        boolean hasLeftEdge;
        if (orientation == LinearLayoutManager.VERTICAL) {
            hasLeftEdge = spanIndex == 0;
        } else { // Horizontal
            boolean isInFirstRow = itemPosition < spanCount;
            hasLeftEdge = itemPosition == 0 || fitsInFirstRow(isInFirstRow,parent,  itemPosition);
        }
        return hasLeftEdge;
    }

    // same concept as hasBottomEdge but flipped orientation
    protected boolean hasTopEdge(RecyclerView parent, int childCount, int itemPosition, int itemSpan, int spanIndex) {
        // Vertical: the first row; horizontal: the first span column.
        boolean hasTopEdge;
        if (orientation == LinearLayoutManager.VERTICAL) {
            boolean isInFirstRow = itemPosition < spanCount;
            hasTopEdge = itemPosition == 0 || fitsInFirstRow(isInFirstRow, parent, itemPosition);
        } else { // Horizontal
            hasTopEdge = spanIndex == 0;
        }
        return hasTopEdge;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * @return true if all the items from itemPosition up to position 0 fit into the first row
     */
    protected boolean fitsInFirstRow(boolean isInFirstRow, RecyclerView parent, int itemPosition) {
        // Example: 3 spans with sizes 2,1,1: item 1 sums 2+1=3 and fits; item 2 sums 4, which
        // exceeds 3, so it starts the second row.
        int cumulativeSpanSize = 0;
        if (isInFirstRow) {
            for (int i = itemPosition; i >= 0; i--) {
                int itemSpanSizeAtRow = getSpanSize2(parent, i);
                cumulativeSpanSize += itemSpanSizeAtRow;
            }
        }

        return isInFirstRow && cumulativeSpanSize <= spanCount;
    }

    /**
     * @return true if all the items from itemPosition up to last item fit into the last row
     */
    protected boolean fitsInLastRow(boolean isInLastRow, RecyclerView parent, int childCount, int itemPosition, int spanIndex) {
        // Sums spans from this item to the last one and compares them with the spans left from
        // this item's span index.
        int cumulativeSpanSize = 0;
        if (isInLastRow) {
            for (int i = itemPosition; i < childCount; i++) {
                int itemSpanSizeAtR = getSpanSize2(parent, i);
                cumulativeSpanSize += itemSpanSizeAtR;
            }
        }

        return isInLastRow && cumulativeSpanSize <= (spanCount-spanIndex);
    }

    /**
     * Unknown layout managers yield -1.
     */
    protected int getSpanIndex2(RecyclerView parent, int pos) {
        int spanIndex = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // GridLayoutManager is tested before LinearLayoutManager because it extends it; its
            // lookup uses the cached span count.
            spanIndex = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanIndex(pos, spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids are assumed to place items column by column in order, which their
            // real layout may not follow.
            int column = pos % spanCount;
            spanIndex = column;
        } else if (layoutManager instanceof LinearLayoutManager) {
            spanIndex = 0;
        }

        return spanIndex;
    }

    // number of spans the item at pos occupies
    protected int getSpanSize2(RecyclerView parent, int pos) {
        // Unknown layout managers yield -1.
        int spanSize = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanSize = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(pos);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanSize = 1;
        } else if (layoutManager instanceof LinearLayoutManager) {
            spanSize = 1;
        }

        return spanSize;
    }

    protected int getOrientation2(RecyclerView parent) {
        // Defaults to horizontal for layout managers that are none of the three types.
        int orientation = RecyclerView.HORIZONTAL;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager, so it is handled here and the next
            // branch is not reached for it.
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }
        return orientation;
    }

    protected int getSpanCount2(RecyclerView parent) {
        // Defaults to one span, so any layout manager not matched here is treated like a
        // single-column list.
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            spanCount = 1;
        }

        return spanCount;
    }
}
