/*
 * Sets a RecyclerView's top padding from a header view bound through data binding, so the list
 * starts halfway down that header plus a fixed dimension. When the header is hidden, the top
 * padding is cleared instead. When the header has not been measured yet, the work waits for its
 * first layout.
 */
package com.cylara.commonui.components.ui.showdetails.helper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.CommonDimens;

public class ShowDetailsViewsBindingAdapter {

    /**
     * The header view arrives through the withPaddingTopHalfOfView attribute, and data binding
     * calls this adapter only when both attributes are set.
     */
    @BindingAdapter({"withPaddingTopHalfOfView", "isPaddingViewVisible"})
    public static void setTopPaddingFromView(RecyclerView recyclerView, FrameLayout paddingView, boolean isPaddingViewVisible)
    {
        // A hidden header needs no offset, so only the top padding is zeroed; left, right and
        // bottom are kept.
        if (!isPaddingViewVisible) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            return;
        }

        // Not laid out yet: wait for the first layout pass to know the height.
        if (paddingView.getHeight() == 0) {
            // The listener removes itself on its first call, so the padding is set once and later
            // layout changes leave it alone.
            paddingView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    paddingView.removeOnLayoutChangeListener(this);
                    recyclerView.setPadding(recyclerView.getPaddingLeft(),
                            (int)((paddingView.getHeight() / 2) +
                                    recyclerView.getContext().getResources().getDimension(CommonDimens.show_detail_padding_top)),
                            recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                }
            });
        } else {
            // Example: a 301 px header and a 16 px dimension give 301 / 2 = 150 by integer
            // division, plus 16, so 166 px of top padding.
            recyclerView.setPadding(recyclerView.getPaddingLeft(),
                    (int)((paddingView.getHeight() / 2) +
                            recyclerView.getContext().getResources().getDimension(CommonDimens.show_detail_padding_top)),
                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }
    }

}
