/*
 * Keeps paging state for a list of shows and relays a chosen show to a ShowSelectionListener. An
 * endless scroll listener stores the page number it is given and requests that page from the
 * repository with the current label, unless the links show the last page is already loaded.
 * openShow forwards to the listener and prints a stack trace when no listener is set.
 * ShowClickHandler reads the label and current page for its analytics.
 */
package com.cylara.commonui.show.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.events.FlagConfig;
import com.cylara.commonui.show.callback.ShowSelectionListener;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.model.Links;
import com.cylara.logic.model.Show;
import com.cylara.logic.network.StubRequester;

import java.util.ArrayList;

public class ShowsViewModel2 extends BaseDataViewModel {

    private String label;
    private int page = 1;

    Links links;
    private int currentPage;

    private ShowSelectionListener showsView;
    private StubRequester repository;

    private ArrayList<Show> showList = new ArrayList();
    /**
     * Invoked when the list nears its end; it shares the page field with loadNextPage, so the page
     * must be stored before the request is made.
     */
    private EndlessScrollListener endlessScrollListener = new EndlessScrollListener() {
        @Override
        public void onLoadMore(final int page, int totalItemsCount, RecyclerView view) {
            // Identical self and last links mean the final page has been fetched, so further
            // scrolling sends no request.
            if (links.self.equals(links.last)) {
                // last item returned (all loaded)
                return;
            }

            ShowsViewModel2.this.page = page;
            loadNextPage();
        }
    };

    public ShowsViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * Turns a missing listener into a checked exception, which openShow catches and prints.
     */
    private ShowSelectionListener getShowsView() throws Exception {
        if (showsView == null) {
            throw new Exception("ShowsView is null");
        }
        return showsView;
    }

    private void loadNextPage() {
        // Only pages after the first raise the loading notification; the first page loads without
        // it.
        if (page > 1) {
            setLoading(true);
        }

        repository.request(page, label, new StubRequester.Callback() {});
    }

    public String getLabel() {
        return label;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void setupRetryAction() {
        // The retry action only posts a FlagConfig(false) event on the shared event bus.
        setErrorCallback(() -> EventBusManager.getBus().post(new FlagConfig(false)));
    }

    public void setLoading(boolean loading) {
        notifyPropertyChanged(BindingVariables.pageLoading);
    }

    public void openShow(Show show) {
        try {
            getShowsView().onShowSelected(show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
