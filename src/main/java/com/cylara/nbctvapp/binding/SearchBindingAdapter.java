/*
 * Binds TV search hits to a VerticalGridView, and runs only when all four attributes are set. Each
 * call first installs a new SearchClickHandler on the view model. It then binds only when there
 * are hits and the view model reports that loading has finished. Binding builds or reuses a
 * SearchResultsAdapter and attaches it only when the grid has no adapter or the adapter's search
 * term differs from the current query. In either case it hands the adapter to the view model.
 */
package com.cylara.nbctvapp.binding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.nbctvapp.search.TvSearchViewModel;

import java.util.List;

/**
 * The adapter is reused between search queries instead of being
 * instantiated every time this binding gets called.
 */

public class SearchBindingAdapter {

    @BindingAdapter(value = {
            "searchResultItemsTv",
            "totalItems",
            "viewModel",
            "endlessScrollListener"
    }, requireAll = true)
    public static void bindSearchResults(VerticalGridView recyclerView, List<AlgoliaHit> hits,
                                         int totalItems, TvSearchViewModel viewModel,
                                         EndlessScrollListener endlessScrollListener) {
        viewModel.setClickHandler(new SearchClickHandler(viewModel));
        // A null or empty hit list, or a load still in progress, leaves the grid's current adapter
        // and rows in place.
        boolean readyToBind = hits != null && !hits.isEmpty() && viewModel.isFinishedLoading();
        if (readyToBind) {
            applyAdapter(recyclerView, hits, totalItems, viewModel, endlessScrollListener);
        }

    }


    private static void applyAdapter(VerticalGridView recyclerView, List<AlgoliaHit> algoliaHits,
                                     int totalItems, @NonNull TvSearchViewModel viewModel,
                                     EndlessScrollListener endlessScrollListener) {
        // Passing the grid's current adapter lets create reuse it. Note that totalItems is passed
        // into create's viewType parameter.
        SearchResultsAdapter searchAdapter = SearchResultsAdapter.create(recyclerView.getAdapter(),
                algoliaHits, totalItems,
                viewModel.getQueryText(), viewModel, endlessScrollListener);

        if (recyclerView.getAdapter() == null ||
                !((SearchResultsAdapter) recyclerView.getAdapter())
                        .getSearchTerm().
                        equals(viewModel.getQueryText())) {
            recyclerView.setAdapter(searchAdapter);
            // When a new adapter is attached, the scroll listener is pointed at the grid's layout
            // manager with a span of 1.
            endlessScrollListener.setLayoutManagerWithSpan(recyclerView.getLayoutManager(), 1);
        }
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        viewModel.setAdapter(searchAdapter);
    }

}
