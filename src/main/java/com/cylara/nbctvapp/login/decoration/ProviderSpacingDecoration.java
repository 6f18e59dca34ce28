/*
 * Gives every provider item a top gap and a right gap equal to the
 * mvpd_collection_horizontal_spacing dimension, with no left or bottom gap.
 */
package com.cylara.nbctvapp.login.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nbcu.tve.oxygentv.androidtv.R;

public class ProviderSpacingDecoration  extends RecyclerView.ItemDecoration {
    @Override public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int offset = view.getContext().getResources().getDimensionPixelSize(R.dimen.mvpd_collection_horizontal_spacing);
        // Rect.set takes left, top, right, bottom. A 16 px dimension gives (0, 16, 16, 0).
        outRect.set(0, offset, offset, 0);
    }
}
