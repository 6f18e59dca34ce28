/*
 * RecyclerView, which must use a `GridLayoutManager`, with a parallax header. As the list scrolls
 * while item 0 is visible, the header height shrinks by the scroll offset, clamped between a
 * minimum and the full height. A callback is told about each scroll step, about minimizing and
 * about full expansion. The view also exposes scroll metrics and never reports horizontal
 * scrollability.
 */
package com.cylara.commonui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NBCRecyclerView extends RecyclerView {


    private ParallaxCallback mParallaxCallback;
    private ViewGroup mParallaxHeaderView;
    /**
     * -1 means the full header height is not known yet; the scroll listener does nothing until it
     * is.
     */
    private int mParallaxHeaderViewHeight = -1;
    private int mParallaxMinimumHeaderHeight;

    public NBCRecyclerView(Context context) {
        super(context);
    }

    public NBCRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NBCRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: full height 600, minimum 200. An offset of 150 gives height 450 and
     * `onParallaxScroll(…, 150, 200, 600)`. An offset of 500 gives 100, which is clamped to 200
     * and minimized. An offset of 0 gives 600, which is expanded.
     */
    private OnScrollListener mParallaxScrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            // only top position parallax header
            boolean isFirstItemVisible = ((GridLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition() == 0;
            // Once the first visible item is past position 0, the header keeps whatever height it
            // last had.
            if (isFirstItemVisible && mParallaxHeaderView != null && mParallaxHeaderViewHeight > -1) {
                //managing parallax
                int offset = ((NBCRecyclerView) view).getVerticalOffset();
                ViewGroup.LayoutParams lp = mParallaxHeaderView.getLayoutParams();
                lp.height = mParallaxHeaderViewHeight - offset;

                if (mParallaxHeaderViewHeight - offset < mParallaxMinimumHeaderHeight) {
                    lp.height = mParallaxMinimumHeaderHeight;
                    if (mParallaxCallback != null) {
                        mParallaxCallback.onHeaderMinimized(mParallaxHeaderView);
                    }
                } else {
                    if (mParallaxCallback != null) {
                        mParallaxCallback.onParallaxScroll(mParallaxHeaderView, offset, mParallaxMinimumHeaderHeight, mParallaxHeaderViewHeight);
                    }
                }

                if (lp.height >= mParallaxHeaderViewHeight) {
                    lp.height = mParallaxHeaderViewHeight;
                    if (mParallaxCallback != null) {
                        mParallaxCallback.onHeaderExpanded(mParallaxHeaderView);
                    }
                }
                mParallaxHeaderView.requestLayout();
            }
        }
    };

    /**
     * Initialized in each constructor after `super` returns, so resources are available.
     */
    private final int mScreenHeight = getScreenHeight();

    private void calculateHeaderViewHeight() {
        // Takes the header's height after the next layout and removes itself, so it measures only
        // once.
        mParallaxHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mParallaxHeaderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mParallaxHeaderViewHeight = mParallaxHeaderView.getHeight();
            }
        });
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        //horizontal scrolling is disabled
        return false;
    }

    public float getDocumentHeight() {
        // Scales the scroll range to pixels of screen height; integer division, and a zero extent
        // gives 0.
        int extent = computeVerticalScrollExtent();
        if (extent == 0) {
            return 0;
        }
        // Example: range 3000, extent 1000 and screen 1920 give 5760.
        return computeVerticalScrollRange() * mScreenHeight / extent;
    }

    public int getHorizontalOffset() {
        return super.computeHorizontalScrollOffset();
    }

    public ParallaxCallback getmParallaxCallback() {
        return mParallaxCallback;
    }

    public int getActualHeight() {
        // Largest scroll offset; range 3000 with extent 1000 gives 2000.
        return computeVerticalScrollRange() - computeVerticalScrollExtent();
    }

    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public int getVerticalOffset() {
        return super.computeVerticalScrollOffset();
    }

    /**
     * Needs the header and the callback already set. It restores the full height, reports
     * expansion and scrolls to the top.
     */
    public void resetParallax() {
        mParallaxHeaderView.getLayoutParams().height = mParallaxHeaderViewHeight;
        mParallaxHeaderView.requestLayout();
        mParallaxCallback.onHeaderExpanded(mParallaxHeaderView);
        if (getLayoutManager() != null) {
            ((GridLayoutManager) getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    public void setParallaxCallback(ParallaxCallback mParallaxCallback) {
        // When a callback is replaced, the listener is removed before it is added again.
        if (this.mParallaxCallback != null) {
            removeOnScrollListener(mParallaxScrollListener);
        }
        this.mParallaxCallback = mParallaxCallback;
        addOnScrollListener(mParallaxScrollListener);
    }

    public void setParallaxHeaderView(ViewGroup view) {
        mParallaxHeaderView = view;
        // The height is measured only when no positive height was set earlier, so call
        // `setParallaxHeaderViewHeight` first to skip measuring.
        if (mParallaxHeaderViewHeight <= 0) {
            calculateHeaderViewHeight();
        }
    }

    public void setParallaxHeaderViewHeight(int height) {
        this.mParallaxHeaderViewHeight = height;
    }

    public void setParallaxMinimumHeaderHeight(int height) {
        this.mParallaxMinimumHeaderHeight = height;
    }


    public interface ParallaxCallback {
        /**
         * `scroll` is the current vertical offset, and `min` and `max` are the header height
         * limits.
         */
        void onParallaxScroll(ViewGroup viewGroup, int scroll, int min, int max);

        void onHeaderMinimized(ViewGroup viewGroup);

        void onHeaderExpanded(ViewGroup viewGroup);
    }
}
