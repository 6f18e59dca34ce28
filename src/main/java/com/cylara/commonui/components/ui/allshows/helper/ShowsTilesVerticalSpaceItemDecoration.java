/*
 * Item decoration that leaves a fixed gap below every tile and none on the other sides.
 */
package com.cylara.commonui.components.ui.allshows.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.CommonDimens;

public class ShowsTilesVerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

  @Override
  public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
    // The spacing dimension is read from resources on each offset query, giving its value in
    // pixels.
    final int verticalSpacing = view.getContext().getResources().getDimensionPixelSize(CommonDimens.shows_tiles_vertical_spacing);
    outRect.set(0, 0, 0, verticalSpacing);
  }
}
