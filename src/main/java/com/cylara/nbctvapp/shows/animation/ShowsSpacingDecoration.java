/*
 * Adds horizontal gaps to items in a horizontal RecyclerView using two dimension resources. The
 * first item gets the margin on its left and the spacing on its right, the last item gets only the
 * margin on its right, and every other item gets the spacing on its right.
 */
package com.cylara.nbctvapp.shows.animation;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nbcu.tve.oxygentv.androidtv.R;

public class ShowsSpacingDecoration extends RecyclerView.ItemDecoration {

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    // If the view has no adapter position, this is RecyclerView.NO_POSITION (-1). That value is
    // only treated as last when the adapter is empty.
    int position = parent.getChildAdapterPosition(view);
    boolean isLast = position == parent.getAdapter().getItemCount() - 1;
    boolean isFirst = position == 0;
    int horizontalMargin =
        view.getContext().getResources().getDimensionPixelSize(R.dimen.shows_horizontal_margin);
    int horizontalSpacing =
        view.getContext().getResources().getDimensionPixelSize(R.dimen.shows_horizontal_spacing);
    // First is checked before last, so a list with one item gets the leading margin and the
    // spacing, not the trailing margin.
    if (isFirst) {
      outRect.set(horizontalMargin, 0, horizontalSpacing, 0);
    } else if (isLast) {
      outRect.set(0, 0, horizontalMargin, 0);
    } else {
      outRect.set(0, 0, horizontalSpacing, 0);
    }
  }
}
