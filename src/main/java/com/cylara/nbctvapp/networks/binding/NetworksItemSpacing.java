/*
 * Adds spacing around each network tile, read from network_collection_horizontal_spacing, on the
 * top and right sides only.
 */
package com.cylara.nbctvapp.networks.binding;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nbcu.tve.oxygentv.androidtv.R;

public class NetworksItemSpacing extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int paddingHorizontal = view.getContext().getResources().getDimensionPixelSize(R.dimen.network_collection_horizontal_spacing);

        // Rect.set takes left, top, right, bottom in that order.
        outRect.set(0,paddingHorizontal,paddingHorizontal,0);

    }

}
