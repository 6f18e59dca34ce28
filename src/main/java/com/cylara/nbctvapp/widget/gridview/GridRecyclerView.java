/*
 * A leanback vertical grid that spaces its first and last rows with a vertical spacing decoration
 * sized from XML attributes. It takes a row-and-item data source by wrapping it in
 * VerticalRecyclerViewAdapter, so each row becomes one grid item. The decoration is built in
 * initAttributes, which the leanback constructor invokes, so the size setters work once
 * construction finishes.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.decoration.GridSpacingDecoration;
import com.cylara.nbctvapp.StyleableResources;

/**
 * @MethodDesc: Provide a grid recyclerview for the grid.
 */
public class GridRecyclerView extends VerticalGridView {
    /**
     * Has no initializer because it is assigned inside initAttributes while the superclass
     * constructor is still running, and a field initializer would run afterwards and replace it.
     */
    GridSpacingDecoration decoration;
    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);

        // Add header and footer spaces in the decoration.
        decoration = new GridSpacingDecoration();
        decoration.setOrientation(RecyclerView.VERTICAL);
        addItemDecoration(decoration);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableResources.GridRecyclerView);
        // Style indices 4 and 3 give header and footer spacing. An absent attribute yields 0, and
        // the float dimension is truncated to whole pixels.
        setHeaderSize((int) typedArray.getDimension(4, 0));
        setFooterSize((int) typedArray.getDimension(3, 0));
        typedArray.recycle();
    }

    public void setAdapter(BaseGridRecyclerViewAdapter adapter) {
        VerticalRecyclerViewAdapter gridAdapter = new VerticalRecyclerViewAdapter(adapter);
        super.setAdapter(gridAdapter);
    }

    public void setFooterSize(int footerSize){
        decoration.setTrailingSpacing(footerSize);
    }

    public void setHeaderSize(int headerSize){
        decoration.setLeadingSpacing(headerSize);
    }
}
