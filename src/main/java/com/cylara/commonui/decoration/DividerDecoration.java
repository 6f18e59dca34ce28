/*
 * Reserves space around each list item and paints a divider drawable under items. getItemOffsets
 * pads both sides of every item by the inset, adds the inset above the first item and below the
 * last one, and leaves a separator-thickness gap below every other item. onDrawOver then draws the
 * divider across the inset width in that gap. Items that are last, or whose view type is excluded,
 * get no divider.
 */
package com.cylara.commonui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.CommonDimens;

public class DividerDecoration extends RecyclerView.ItemDecoration{

    private final Drawable divider;
    private int inset;
    private int[] excludedViewTypes;

    public DividerDecoration(Drawable divider, int innerInsetDimensRes, int... excludedViewType) {
        this.divider = divider;
        this.inset = innerInsetDimensRes;
        this.excludedViewTypes = excludedViewType;
    }

    /**
     * Linear scan over the excluded types; a null array means no type is excluded.
     */
    private boolean isExcludedViewType(int viewType) {
        if (excludedViewTypes != null) {
            for (int excludedViewType : excludedViewTypes) {
                if (excludedViewType == viewType) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same inset bounds the divider horizontally in onDrawOver, so items and dividers line
        // up.
        outRect.left = outRect.right = inset;


        int index = parent.getChildAdapterPosition(view);
        int last = parent.getAdapter().getItemCount() - 1;

        // For a one-item list, index 0 is also last, so that item gets the inset both above and
        // below.
        if( index == 0 ) {
             outRect.top = inset;
        }
        if(index == last) {
            outRect.bottom = inset;
        } else {
            // This gap is reserved for every non-last item, including excluded view types, so
            // those items keep the gap but have no divider drawn in it.
            outRect.bottom = (int)view.getResources().getDimension(CommonDimens.list_view_separator_thickness);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerLeft = inset;
        int dividerRight = parent.getWidth() - inset;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            // The last adapter item is skipped, matching the bottom inset given to it in
            // getItemOffsets.
            if(!isExcludedViewType(parent.getAdapter().getItemViewType(childPosition)) &&
                    childPosition != parent.getAdapter().getItemCount()-1) {

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts just past the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                int dividerTop = child.getBottom() + params.bottomMargin;
                int dividerBottom = dividerTop + divider.getIntrinsicHeight();

                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                divider.draw(c);
            }
        }
    }
}
