/*
 * Subclasses supply onLoadMore, and onScrolled calls it with the next page number once the last
 * visible adapter position comes within visibleThreshold items of the item count. The loading flag
 * blocks further calls until the adapter reports more items than previousTotal. A shrinking item
 * count resets the page to startingPage. The threshold stays 0 unless useDefaultThreshold runs,
 * and that must happen before setLayoutManager or setLayoutManagerWithSpan, since both multiply it
 * by the span count.
 */
package com.cylara.commonui.widgets;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cylara.logic.util.DebugLog;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Counted in items, not rows: for example, the default 10 becomes 30 with three spans.
     */
    private int visibleThreshold;
    private int currentPage;
    private int previousTotal;
    /**
     * Starts true; the first scroll that sees items clears it and records their count in
     * previousTotal.
     */
    private boolean loading;
    private int startingPage;
    RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener() {
        visibleThreshold = 0;
        currentPage = 1;
        previousTotal = 0;
        loading = true;
        startingPage = 1;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public int getVisibleThreshold() {
        return visibleThreshold;
    }

    public void useDefaultThreshold() {
        visibleThreshold = 10;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span, and the largest of them stands
            // for how far the list is shown.
            int[] lastVisiblePositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = findMaxPosition(lastVisiblePositions);
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            // Any other kind of layout manager never triggers loading.
            return;
        }

        // A smaller count means the adapter was cleared or refilled, so paging restarts; with zero
        // items, loading stays blocked until items arrive again.
        if (totalItemCount < previousTotal) {
            this.currentPage = this.startingPage;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Example: threshold 10, 45 items and last visible position 36 give 46 > 45, so page 2 is
        // requested.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            // On page 1 with the very last item already visible, no request is made.
            if (!((currentPage == 1) && ((lastVisibleItemPosition + 1) == totalItemCount))) {
                currentPage++;
                DebugLog.debug("current page", Integer.toString(currentPage));
                onLoadMore(currentPage, totalItemCount, view);
                loading = true;
            }
        }
        DebugLog.debug("current page", Integer.toString(currentPage));
    }

    // get maximum element within the list
    public int findMaxPosition(int[] lastVisiblePositions) {
        // An empty array yields 0.
        int maxSize = 0;
        for (int i = 0; i < lastVisiblePositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisiblePositions[i];
            } else if (lastVisiblePositions[i] > maxSize) {
                maxSize = lastVisiblePositions[i];
            }
        }
        return maxSize;
    }


    public void setLayoutManagerWithSpan(RecyclerView.LayoutManager layoutManager, int spanCount) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold * spanCount;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView);

    /**
     * Requests a page without any scroll, and passes null as the RecyclerView, so onLoadMore
     * implementations must accept a null view.
     */
    public void loadNextPage() {
        currentPage++;
        loading = true;
        onLoadMore(currentPage, layoutManager.getItemCount(), null);
    }
}
