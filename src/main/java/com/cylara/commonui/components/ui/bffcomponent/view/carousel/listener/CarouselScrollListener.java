/*
 * Turns RecyclerView scroll events for a horizontal carousel into page callbacks. onScrolled
 * records the scroll direction and, when a scroll callback is set, reports each page overlapping
 * the display. Entering SETTLING reports the same data through onPagesSettled and unselects the
 * current item, and DRAGGING marks the carousel as moving. Reaching IDLE snaps the nearest page
 * into place; once no correction is running, it reports the selected page and selects its view
 * holder. The page data objects and the list that carries them are pooled and reused on every
 * dispatch.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CarouselScrollListener extends RecyclerView.OnScrollListener
{
    public interface OnPageChangeCallback
    {
        /**
         * Called when the page is settled center and stopped moving
         *
         * @param position - the index of the item
         */
        @UiThread
        void onPageSelected(int position);

        /**
         * Called when a drag event begins
         *
         * @param position - the position of the item actively being dragged
         */
        @UiThread
        void onPageDragging(int position);

        /**
         * Called when the scroll starts settling
         *
         * @param carouselScrollModelList - the visible pages
         */
        @UiThread
        void onPagesSettled(List<CarouselScrollPageData> carouselScrollModelList);
    }

    public interface OnPageScrollCallback
    {
        /**
         * Called on each scroll with the visible pages
         *
         * @param carouselPageModelList - the visible pages
         */
        @UiThread
        void onPagesScrolled(List<CarouselScrollPageData> carouselPageModelList);
    }

    /**
     * Directions follow content movement. dx > 0 (moving toward later items) is recorded as LEFT,
     * dx < 0 as RIGHT, and INVALID holds until the first non-zero scroll.
     */
    private static final int DIRECTION_INVALID = -1;
    private static final int DIRECTION_RIGHT   = 0;
    private static final int DIRECTION_LEFT    = 1;

    @Nullable
    private OnPageChangeCallback pageChangeCallback;

    @Nullable
    private OnPageScrollCallback           pageScrollCallback;
    private CarouselOnItemSelectionListener itemSelectionListener;

    /**
     * Reused list handed to the callbacks and cleared right after each call, so a receiver must
     * copy the list and the pooled objects in it to keep the data.
     */
    private List<CarouselScrollPageData> visiblePages;

    private final LinearLayoutManager layoutManager;

    /**
     * Holds pageCount reusable page data objects. Slot i is filled for the i-th on-screen page,
     * counting from the first visible position.
     */
    private List<CarouselScrollPageData> pagePool;
    private int                          lastScrollDirection    = DIRECTION_INVALID;
    /**
     * True from the start of a drag until a scroll goes idle with no snap correction pending;
     * copied into every dispatched page.
     */
    private boolean                      settling = false;

    private int pageCount;

    /**
     * layoutManager must be the one attached to the observed RecyclerView, because every position
     * lookup goes through it. pageCount sizes the pool; with 0, the list callbacks are skipped
     * whenever a page is on screen.
     */
    public CarouselScrollListener(LinearLayoutManager linearLayoutManager, int pageCount)
    {
        this.layoutManager = linearLayoutManager;
        this.pageCount = pageCount;

        initPagePool();
    }

    /**
     * Picks the page the carousel is heading to. After a scroll toward later items, the first
     * visible item is partly off screen, so the next one is used (first visible 3 gives 4). After
     * a backward scroll it is the first visible item itself; before any scroll it is a fixed 1.
     */
    private int getAdjustedPosition()
    {
        int settledPosition = layoutManager.findFirstVisibleItemPosition();

        if (lastScrollDirection == DIRECTION_LEFT)
        {
            settledPosition += 1;
        }
        else if (lastScrollDirection == DIRECTION_INVALID)
        {
            settledPosition = 1;
        }

        return settledPosition;
    }

    /**
     * Called when scrollState = {@link RecyclerView#SCROLL_STATE_IDLE}
     *
     * @param recyclerView
     */
    private void onScrollSettled(RecyclerView recyclerView)
    {
        // Snap first; if a correction starts, the selection is reported once it goes idle.
        snapToPage(recyclerView);

        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
        {
            return;
        }

        // Cleared only here, so pages dispatched while a snap correction runs still carry true.
        settling = false;

        if (pageChangeCallback != null)
        {
            // Reports the first visible position, not the direction-adjusted position stored in
            // the page data.
            pageChangeCallback.onPageSelected(layoutManager.findFirstVisibleItemPosition());
        }

        notifyPageSelected(recyclerView);
    }

    /**
     * Initializes the list objects that we use for scroll and settle callbacks
     */
    private void initPagePool()
    {
        visiblePages = new ArrayList<>(this.pageCount);
        pagePool = new ArrayList<>();
        // Objects are created once here and only mutated afterwards, so callbacks never allocate
        // page data.
        for (int i = 0; i < this.pageCount; i++)
        {
            CarouselScrollPageData carouselScrollPageModel = new CarouselScrollPageData();
            pagePool.add(carouselScrollPageModel);
        }
    }

    private void notifyPageSelected(RecyclerView recyclerView)
    {
        if (itemSelectionListener == null)
        {
            return;
        }

        Timber.d("carouselDebug notifyOnPageSelected");
        int currentItemPosition = layoutManager.findFirstVisibleItemPosition();
        // findViewHolderForAdapterPosition can return null, for example for position -1 when no
        // item is laid out, and the listener receives that null unchanged.
        RecyclerView.ViewHolder currentViewHolder = recyclerView.findViewHolderForAdapterPosition(currentItemPosition);
        itemSelectionListener.onItemSelected(currentViewHolder);
    }

    private void notifyPageUnselected(RecyclerView recyclerView)
    {
        if (itemSelectionListener == null)
        {
            return;
        }

        Timber.d("carouselDebug notifyOnPageUnselected");
        // Runs when settling begins, so the item unselected is the one first visible at the start
        // of the fling or snap.
        int currentItemPosition = layoutManager.findFirstVisibleItemPosition();
        RecyclerView.ViewHolder currentViewHolder = recyclerView.findViewHolderForAdapterPosition(currentItemPosition);
        itemSelectionListener.onItemUnselected(currentViewHolder);
    }

    /**
     * Automatically snaps to page, is called any time recycler view becomes idle
     *
     * @param recyclerView
     */
    private void snapToPage(RecyclerView recyclerView)
    {
        int offset = getSettleOffset(recyclerView);

        if (offset != 0)
        {
            // Moves only horizontally. A non-zero offset starts a SETTLING phase and a later IDLE,
            // which re-enters onScrollSettled and repeats until the offset is 0.
            recyclerView.smoothScrollBy(offset, 0);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);

        switch (newState)
        {
            case RecyclerView.SCROLL_STATE_IDLE:
            {
                onScrollSettled(recyclerView);
                break;
            }

            case RecyclerView.SCROLL_STATE_DRAGGING:
            {
                onScrollDragging();
                break;
            }

            case RecyclerView.SCROLL_STATE_SETTLING:
            {
                // Pages are dispatched before the unselect, so onPagesSettled sees the layout as
                // it stands when settling starts.
                dispatchSettlingPages(recyclerView);
                notifyPageUnselected(recyclerView);
                break;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        // A dx of 0 leaves the last recorded direction unchanged.
        if (dx > 0)
        {
            lastScrollDirection = DIRECTION_LEFT;
        }
        else if (dx < 0)
        {
            lastScrollDirection = DIRECTION_RIGHT;
        }

        if (pageScrollCallback != null)
        {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // Bounds and center use the display width, not the RecyclerView's width, so every
            // value is relative to the display.
            int screenWidth = recyclerView.getContext().getResources().getDisplayMetrics().widthPixels;
            int centerX = (screenWidth / 2);

            for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++)
            {
                View childView = layoutManager.findViewByPosition(position);
                float childWidth = childView.getMeasuredWidth();
                float viewLeftBounds = childView.getX();
                float viewRightBounds = childView.getX() + childWidth;

                // A page counts as visible when any part of it overlaps 0..screenWidth in its
                // parent's x coordinates.
                boolean inBounds = viewRightBounds >= 0 && viewLeftBounds <= screenWidth;
                if (inBounds)
                {
                    int viewCenterX = (int) (viewLeftBounds + (childWidth / 2));
                    int centerDistance = viewCenterX - centerX;

                    // Divides the page's right edge by (display center + half width); the ints
                    // join float operands, so the division is in float. With screen 1080 and page
                    // width 1080, a centered page gives 1080 / 1080 = 1.0, the next page 2160 /
                    // 1080 = 2.0, and the previous page 0.
                    float childPositionRatio = (viewCenterX + (childWidth / 2)) / (centerX + (childWidth / 2));
                    int visiblePageIndex = position - firstVisiblePosition;

                    // With an empty pool (pageCount 0) the method returns before the callback, so
                    // nothing is reported for this scroll.
                    if (pagePool.size() == 0)
                    {
                        return;
                    }

                    CarouselScrollPageData tempSurfaceViewModel;
                    // When more pages are visible than the pool holds, each extra page reuses the
                    // first object. The list then holds that object more than once, carrying the
                    // last page's values.
                    if (pagePool.size() > visiblePageIndex)
                    {
                        tempSurfaceViewModel = pagePool.get(visiblePageIndex);
                    }
                    else
                    {
                        tempSurfaceViewModel = pagePool.get(0);
                    }
                    tempSurfaceViewModel.setSettling(settling);
                    // Called per page, but the direction cannot change inside the loop, so every
                    // page gets the same value.
                    tempSurfaceViewModel.setSettledPosition(getAdjustedPosition());
                    tempSurfaceViewModel.setIndex(position);
                    tempSurfaceViewModel.setView(childView);
                    tempSurfaceViewModel.setCenterX(viewCenterX);
                    tempSurfaceViewModel.setSettleDistancePixels(centerDistance);
                    tempSurfaceViewModel.setSettleDistance(childPositionRatio);

                    visiblePages.add(tempSurfaceViewModel);
                }
            }

            pageScrollCallback.onPagesScrolled(visiblePages);
            // Cleared after the callback so the next dispatch starts empty; the pooled objects
            // keep their values until overwritten.
            visiblePages.clear();
        }
    }

    /**
     * Returns the horizontal pixels needed to line up the nearest item with the left edge. With
     * item width 1000, a left edge at -300 gives -300 (scroll back to this item), and -700 gives
     * 1000 - 700 = 300 (scroll forward to the next). If no view holder is found, it returns 0 and
     * no snap happens.
     */
    @Px
    private int getSettleOffset(RecyclerView recyclerView)
    {
        int offset = 0;
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        RecyclerView.ViewHolder current = recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
        if (current != null)
        {
            int itemWidth = current.itemView.getMeasuredWidth();
            int currentLeft = current.itemView.getLeft();
            int absLeft = Math.abs(currentLeft);

            // The halfway point decides the direction: at exactly half the width, the current item
            // is kept.
            if (absLeft > itemWidth / 2)
            {
                currentLeft = itemWidth - absLeft;
            }

            offset = currentLeft;
        }

        return offset;
    }

    private void onScrollDragging()
    {
        // Stays true through SETTLING until onScrollSettled clears it.
        settling = true;

        if (pageChangeCallback != null)
        {
            int currentIndex = layoutManager.findFirstVisibleItemPosition();
            pageChangeCallback.onPageDragging(currentIndex);
        }
    }

    /**
     * Builds the same per-page data as onScrolled, but only when the page change callback is set,
     * and computes the adjusted position once before the loop.
     */
    private void dispatchSettlingPages(RecyclerView recyclerView)
    {
        if (pageChangeCallback != null)
        {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            int adjustedPosition = getAdjustedPosition();

            int screenWidth = recyclerView.getContext().getResources().getDisplayMetrics().widthPixels;
            int centerX = (screenWidth / 2);

            for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++)
            {
                View childView = layoutManager.findViewByPosition(position);
                float childWidth = childView.getMeasuredWidth();
                float viewLeftBounds = childView.getX();
                float viewRightBounds = childView.getX() + childWidth;

                boolean inBounds = viewRightBounds >= 0 && viewLeftBounds <= screenWidth;
                if (inBounds)
                {
                    int viewCenterX = (int) (viewLeftBounds + (childWidth / 2));
                    int centerDistance = viewCenterX - centerX;

                    float childPositionRatio = (viewCenterX + (childWidth / 2)) / (centerX + (childWidth / 2));
                    int visiblePageIndex = position - firstVisiblePosition;
                    if (pagePool.size() == 0)
                    {
                        return;
                    }
                    CarouselScrollPageData tempSurfaceViewModel;
                    if (pagePool.size() > visiblePageIndex)
                        tempSurfaceViewModel = pagePool.get(visiblePageIndex);
                    else
                        tempSurfaceViewModel = pagePool.get(0);

                    tempSurfaceViewModel.setSettledPosition(adjustedPosition);
                    tempSurfaceViewModel.setSettling(settling);
                    tempSurfaceViewModel.setIndex(position);
                    tempSurfaceViewModel.setView(childView);
                    tempSurfaceViewModel.setCenterX(viewCenterX);
                    tempSurfaceViewModel.setSettleDistancePixels(centerDistance);
                    tempSurfaceViewModel.setSettleDistance(childPositionRatio);

                    visiblePages.add(tempSurfaceViewModel);
                }
            }

            pageChangeCallback.onPagesSettled(visiblePages);

            visiblePages.clear();
        }
    }

    public void setOnPageChangeCallback(@Nullable OnPageChangeCallback callback)
    {
        this.pageChangeCallback = callback;
    }

    public void setOnPageScrollCallback(@Nullable OnPageScrollCallback callback)
    {
        this.pageScrollCallback = callback;
    }

    /**
     * A null listener turns off both select and unselect notifications; the two other setters
     * accept null the same way.
     */
    public void setOnItemSelectionListener(CarouselOnItemSelectionListener itemSelectionListener)
    {
        this.itemSelectionListener = itemSelectionListener;
    }
}
