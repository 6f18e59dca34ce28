/*
 * Binds search results to a RecyclerView through data binding, which applies this adapter only
 * when all five attributes are set. The first call builds the click handler, adapter, layout
 * manager and scroll listener; later calls reuse the existing adapter.
 */
package com.cylara.commonui.components.ui.search.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.logic.model.AlgoliaHit;

import java.util.List;

public class SearchAdapterBinder {

    @BindingAdapter({"resultItems", "totalItems", "searchViewModel", "endlessScrollListener", "searchTerm"})
    public static void bindResults(RecyclerView recyclerView, List<AlgoliaHit> hits, int items, SearchViewModel viewModel, EndlessScrollListener onScrollListener, String searchTerm) {
        SearchAdapter adapter;

        // An existing adapter is cast to SearchAdapter, because this method is what installs it.
        if (recyclerView.getAdapter() != null) {
            adapter = (SearchAdapter) recyclerView.getAdapter();

        } else {
            viewModel.setClickHandler(new SearchClickHandler(viewModel));
            adapter = new SearchAdapter(viewModel);
            // A one-column grid; this same layout manager is shared with the endless scroll
            // listener before the listener is attached.
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 1);

            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(adapter);
            onScrollListener.setLayoutManager(layoutManager);
            recyclerView.addOnScrollListener(onScrollListener);
        }

        // A null result list leaves the rows untouched, but the adapter is still handed to the
        // view model below.
        if (hits != null) {
            adapter.setViewType(items);
            adapter.updateHits(hits);
            adapter.setSearchTerm(searchTerm);
        }


        viewModel.setAdapter(adapter);
    }
}
