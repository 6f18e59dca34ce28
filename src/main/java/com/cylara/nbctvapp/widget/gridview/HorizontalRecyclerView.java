/*
 * A leanback horizontal grid that shows one row's items, with a horizontal spacing decoration
 * whose leading space defaults to a dimension resource and can be changed through the size
 * setters. smoothScrollToFirstPosition scrolls back to the start and gives focus to the first
 * visible child when the scroll offset reaches zero.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.decoration.GridSpacingDecoration;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * @MethodDesc: Provide a horizontal recyclerview for the grid.
 */
public class HorizontalRecyclerView extends HorizontalGridView {
    /**
     * Only the three-argument constructor creates this, and the two-argument one delegates to it.
     * The size setters dereference it.
     */
    GridSpacingDecoration decoration;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Add header and footer spaces in the decoration.
        decoration = new GridSpacingDecoration();
        decoration.setOrientation(RecyclerView.HORIZONTAL);
        decoration.setLeadingSpacing(context.getResources().getDimensionPixelOffset(R.dimen.horizontal_grid_left_margin));
        addItemDecoration(decoration);
    }

    public void setFooterSize(int footerSize){
        decoration.setTrailingSpacing(footerSize);
    }

    public void setHeaderSize(int headerSize){
        decoration.setLeadingSpacing(headerSize);
    }

    /**
     * Each call adds a fresh listener that removes itself only once the offset reads 0, so it runs
     * on every scroll step until the start is reached.
     */
    public void smoothScrollToFirstPosition(){
        smoothScrollToPosition(0);
        // Once the scroll has reached the start, focus the first child and stop listening.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(HorizontalRecyclerView.this.computeHorizontalScrollOffset() == 0) {
                    // At offset 0 the first attached child is the row's first item, so that item
                    // takes focus.
                    HorizontalRecyclerView.this.getChildAt(0).requestFocus();
                    HorizontalRecyclerView.this.removeOnScrollListener(this);
                }
            }
        });
    }
}
