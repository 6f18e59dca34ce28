package com.cylara.nbctvapp.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that lays out the given number of extra pixels beyond the visible area, so
 * items off screen are ready before they scroll in.
 */
public class ExtraSpaceLinearLayoutManger extends LinearLayoutManager {
    private final int extraLayoutSpace;

    public ExtraSpaceLinearLayoutManger(Context context, int orientation, boolean reverseLayout, int extraLayoutSpace) {
        super(context, orientation, reverseLayout);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // Index 0 is the start side and index 1 is the end side. The same number of pixels is used
        // for both, and a larger value keeps more views laid out at once.
        extraLayoutSpace[0] = this.extraLayoutSpace;
        extraLayoutSpace[1] = this.extraLayoutSpace;
    }
}
