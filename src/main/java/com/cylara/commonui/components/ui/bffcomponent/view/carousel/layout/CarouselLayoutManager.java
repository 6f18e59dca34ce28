/*
 * Makes programmatic smooth scrolls in the horizontal carousel take about the same time to cross
 * one screen width on any device. smoothScrollToPosition passes each request to an inner
 * LinearSmoothScroller. That scroller scales its per-pixel speed by the display width, which is
 * computed once and cached on the outer manager.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.layout;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LayoutManager that controls the carousel behavior for
 * {@link com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView}
 */
public class CarouselLayoutManager extends LinearLayoutManager
{
    /**
     * Display width divided by the logical dpi (density × 160), in effect the width in inches. The
     * value -1 means it has not been computed yet; once set, it is kept for the life of this
     * manager.
     */
    private double widthRatio = -1;

    public CarouselLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
    {
        // Replaces the default scroller, so every smoothScrollToPosition call on the carousel uses
        // the width-scaled speed.
        CarouselLinearSmoothScroller scroller = new CarouselLinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private class CarouselLinearSmoothScroller extends LinearSmoothScroller
    {
        CarouselLinearSmoothScroller(Context context)
        {
            super(context);
        }

        private double getWidthRatio(DisplayMetrics displayMetrics)
        {
            if (widthRatio == -1)
            {
                float densityDpi = displayMetrics.density * 160.0f;
                widthRatio = displayMetrics.widthPixels / densityDpi;
            }
            return widthRatio;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
        {
            // Returns milliseconds per pixel. At 1080 px and density 3 the ratio is 1080 / 480 =
            // 2.25, giving (500 / 2.25) / 480 ≈ 0.46 ms, so crossing 1080 px takes about 500 ms.
            return (float) (500 / getWidthRatio(displayMetrics)) / (float) displayMetrics.densityDpi;
        }

    }

}
