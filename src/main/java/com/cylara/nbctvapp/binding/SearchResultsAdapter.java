/*
 * Adapter for the TV search results grid, built on SearchAdapter. create either reuses an existing
 * instance or builds a new one, then loads the hits, the view type and the search term into it.
 * Each bind runs the base binding, tags the row with its position, installs a focus listener that
 * forwards to the view model and sets isFocused, and binds preview data from the preview
 * coordinator, gated by feature flags read at construction. Binding the row a set distance from
 * the end asks the scroll listener for the next page.
 */
package com.cylara.nbctvapp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapters2.TextItemViewHolder;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.search.adapter.SearchAdapter;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.nbctvapp.search.TvSearchViewModel;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

import app.cache.model.VideoResponse;

/**
 * Adapter for the TV search results grid. A layout is inflated per view type, and each bound
 * item also receives its preview state from the preview coordinator.
 */

class SearchResultsAdapter extends SearchAdapter {

    private TvSearchViewModel viewModel;
    private EndlessScrollListener endlessScrollListener;
    /**
     * Read once from LaunchDarklyManager2 in the constructor, so a flag change only affects an
     * adapter constructed afterwards.
     */
    private final boolean allowEpisodes;
    private final boolean allowShows;
    /**
     * Also bound into every row as gardatixCoordinator. When it is null, bindSearchItem looks up
     * no preview response.
     */
    private final PreviewCoordinator playbackStates;

    private SearchResultsAdapter(TvSearchViewModel viewModel, EndlessScrollListener endlessScrollListener, PreviewCoordinator previewCoordinator) {
        super(viewModel);
        this.viewModel = viewModel;
        this.endlessScrollListener = endlessScrollListener;
        this.playbackStates = previewCoordinator;
        this.allowEpisodes = LaunchDarklyManager2.isPreviewVideoEnabled();
        this.allowShows = LaunchDarklyManager2.isPreviewShowEnabled();
    }

    private void bindSearchItem(@NonNull TextItemViewHolder holder, int position) {
        AlgoliaHit algoliaHit = hits.get(position);
        // getHit reads the viewType field, which is last set by setViewType in create or by
        // onCreateViewHolder. For example, viewType 3 with episode previews enabled allows the
        // lookup for a hit that has an MPX guid.
        boolean allowed = playbackStates != null && getHit(viewType);
        VideoResponse content = null;
        if (allowed && algoliaHit.getMpxGuid() != null) {
            content = playbackStates.getPreviewResponseForId(algoliaHit.getMpxGuid());
            if (content != null) {
                // The preview variable is set only when a response exists, so a recycled holder
                // can keep an older response. The gardatixEnabled flag bound below is what says whether a preview
                // is present.
                holder.getBinding().setVariable(BR.gardatixResponse, content);
            }

        }
        // If a preview is allowed but no response exists for the guid, gardatixEnabled is false. A
        // hit without a guid also gives false.
        holder.getBinding().setVariable(BR.gardatixEnabled, allowed && content != null);
        holder.getBinding().setVariable(BR.gardatixCoordinator, playbackStates);
    }

    @Override
    protected void bindByViewType(@NonNull TextItemViewHolder holder, AlgoliaHit item) {
        // Types 3 and 4 share the episode binding and type 1 binds as extra videos. Other types
        // get no extra binding here.
        if (holder.getItemViewType() == 4 || holder.getItemViewType() == 3) {
            bindEpisode(holder, item);
        } else if (holder.getItemViewType() == 1) {
            bindExtraVideos(holder, item);
        }
    }

    static SearchResultsAdapter create(RecyclerView.Adapter oldAdapter, List<AlgoliaHit> hits, int viewType, String queryText, TvSearchViewModel viewModel, EndlessScrollListener endlessScrollListener) {
        SearchResultsAdapter adapter;
        // Reusing the existing instance keeps its listeners and flags. A new instance takes its
        // preview coordinator from the view model's repository.
        if (oldAdapter instanceof SearchResultsAdapter) {
            adapter = (SearchResultsAdapter) oldAdapter;
        } else {
            adapter = new SearchResultsAdapter(viewModel, endlessScrollListener, viewModel.requireRepository());
        }
        // setHits runs only when the grid had no adapter at all. Any existing adapter, even one of
        // another class, leads to updateHits on the returned adapter.
        if (oldAdapter == null) {
            adapter.setHits(hits);
        } else {
            adapter.updateHits(hits);
        }
        adapter.setViewType(viewType);
        adapter.setSearchTerm(queryText);
        return adapter;
    }

    @NonNull
    @Override
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The created type is also stored as the adapter's current viewType, which getHit reads
        // later.
        this.viewType = viewType;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        // Types 3 and 4 share the episode layout, type 6 uses the show lockup layout and type 5
        // the empty-show layout.
        switch (viewType) {
            case 3:
            case 4:
                view = inflater.inflate(R.layout.view_search_result_episode, parent, false);
                break;
            case 6:
                view = inflater.inflate(R.layout.view_search_result_show_lockup_movie, parent, false);
                break;
            case 5:
                view = inflater.inflate(R.layout.view_search_result_show_empty, parent, false);
                break;
        }
        if (view == null) {
            return null;
        }
        return new TextItemViewHolder(view);
    }

    /**
     * Maps a view type to the preview flag that governs it. Types 1, 2 and 5 follow the show flag,
     * types 3, 4 and 6 follow the episode flag, and any other type never allows a preview.
     */
    private boolean getHit(int viewType) {
        switch (viewType) {
            case 1:
            case 2:
            case 5:
                return allowShows;
            case 3:
            case 4:
            case 6:
                return allowEpisodes;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull TextItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position is stored in the binding as a string tag.
        holder.getBinding().setVariable(BR.positionTag, String.valueOf(position));
        bindFocus(holder);
        bindSearchItem(holder, position);
        // Applies the pending binding values to the views at once rather than on the next frame.
        holder.getBinding().executePendingBindings();
        // Fires only when the bound position equals the item count minus the scroll listener's
        // visible threshold. For example, 40 items with a threshold of 5 triggers on position 35.
        if (position == getItemCount() - endlessScrollListener.getVisibleThreshold()) {
            // pendingRefresh is raised only while loadNextPage runs and is cleared right after it
            // returns.
            pendingRefresh = true;
            endlessScrollListener.loadNextPage();
            pendingRefresh = false;
        }
    }

    private void bindFocus(@NonNull TextItemViewHolder holder) {
        // The listener goes on the search_result_item_root child rather than the holder's root,
        // and is replaced on every bind.
        holder.getView().findViewById(R.id.search_result_item_root).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The view model's search-again focus handler runs first, then the row's isFocused
                // variable follows the focus state.
                viewModel.handleSearchAgain().onFocusChange(v, hasFocus);
                holder.getBinding().setVariable(BR.isFocused, hasFocus);
            }
        });
    }

}
