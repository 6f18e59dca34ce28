/*
 * Runs TV search results through a preview row of video guids before publishing them. onHitsLoaded
 * keeps non-empty hits in lastHits and loads their guids into the PreviewCoordinator. The row's
 * ready events, subscribed in onInitialize, then publish those hits and hide the progress
 * indicator. The section from onShowsLoaded is handed to the row before it loads. Focus listeners
 * bound to result views record the focused position, post it on the event bus, and show
 * back-to-start once the position passes 4.
 */
package com.cylara.nbctvapp.search;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.commonui.components.ui.search.router.SearchRouter;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.Section;
import com.cylara.logic.events.IntPair;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.network.AlgoliaSearchClient;
import com.cylara.nbctvapp.focus.FocusScaleListener;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TvSearchViewModel extends SearchViewModel {

    /**
     * Cleared and refilled on every non-empty search, and on every shows response once a section
     * is known; requireRepository exposes this same instance.
     */
    private PreviewCoordinator rowController;
    /**
     * Both listeners are created on first binding and then reused, so every bound view shares one
     * instance.
     */
    private View.OnFocusChangeListener focusListener;
    private View.OnFocusChangeListener focusListenerLarge;
    private boolean backToStartVisible = false;
    private boolean searchFocused;
    /**
     * Starts at 0; afterwards it holds the parsed tag of the last focused view, or -10 when that
     * view had no tag.
     */
    private int lastFocusedIndex;
    public final MenuStateController menuState;
    private View rowView;
    /**
     * Null until onShowsLoaded runs. While it is null, populateRow loads without a section and
     * loadOrReportError does nothing.
     */
    private Section section;
    private Handler playbackHandler = new Handler();
    private Runnable playbackRunnable = new Runnable() {
        @Override
        public void run() {
            if (rowView.hasFocus()) {
                focusFirstVideo(rowView);
            }
        }
    };
    /**
     * Replaced on each non-empty search, so a ready event that arrives late publishes the newest
     * hits.
     */
    private List<AlgoliaHit> lastHits;

    public TvSearchViewModel(SearchInteractor searchInteractor, SearchRouter searchRouter,
                             SearchAnalytics searchAnalytics, AlgoliaSearchClient algoliaSearchClient,
                             MenuStateController navigator,
                             PreviewCoordinator rowController) {
        super(searchInteractor, searchRouter, searchAnalytics, algoliaSearchClient);
        menuState = navigator;
        this.rowController = rowController;

    }

    /**
     * Rebuilds the row from the hits' guids, skipping hits without one. If the row reports itself
     * complete after that, the hits are published at once. Otherwise the first page loads the row,
     * with the section when known, and later pages update it, while publication waits for the
     * row's ready event.
     */
    private void populateRow(List<AlgoliaHit> hits) {
        rowController.clear();
        for (AlgoliaHit hit : hits) {
            if (hit.getMpxGuid() != null) {
                rowController.addGuid(hit.getMpxGuid());
            }
        }
        if (rowController.isComplete()) {
            updateHits(hits);
        } else {
            if (isFirstPage()) {
                if (section != null) {
                    rowController.setSection(section);
                }
                rowController.load();
            } else {
                rowController.update(false, false);
            }
        }
    }

    /**
     * Called after each shows response: clears the row, sets the section and loads it. With no
     * section yet, it returns without touching the row.
     */
    private void loadOrReportError() {

        if (section == null) {
            return;
        }
        rowController.clear();
        rowController.setSection(section);
        rowController.load();

    }

    /**
     * Every ready event from the row, sampled at most once per 100 ms, publishes the hit list held
     * for the row, if any, and clears the no-results flag, which the search set from the hits held
     * before these were published. An error in the stream publishes it too, so results still show
     * when the row fails, and the stream is then subscribed again.
     */
    private void onSearchSuccess() {

        getDisposables().add(rowController.readyEvents().sample(100, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // lastHits is null after an empty search, so ready events publish nothing
                        // then; empty results were already published by onHitsLoaded.
                        if (lastHits != null) {
                            updateHits(lastHits);
                            setShowProgress(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (lastHits != null) {
                            updateHits(lastHits);
                            setShowProgress(false);
                        }
                        // The failed stream has terminated, so a fresh subscription is needed to
                        // receive later ready events.
                        onSearchSuccess();
                    }
                }));
    }

    @Override
    public void onInitialize() {
        onSearchSuccess();
    }

    @Bindable
    public boolean getBackToStartVisibility() {
        return backToStartVisible;
    }

    @Bindable
    public int hasMorePages() {
        return lastFocusedIndex;
    }

    /**
     * Listener for the larger result views, built on FocusScaleListener with 1.04 and 1. Each
     * change also records the tagged position and, for LinearLayout views, swaps the row
     * background.
     */
    @Bindable
    public View.OnFocusChangeListener handleSearchAgain() {
        if (focusListenerLarge == null) {
            focusListenerLarge = new FocusScaleListener(1.04f, 1f) {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    super.onFocusChange(view, hasFocus);
                    handleFocusChange(view, hasFocus);
                    applyRowBackground(view, hasFocus);
                }
            };
        }
        return focusListenerLarge;
    }

    /**
     * Same as handleSearchAgain but built with 1.06 and 1, and with no background change.
     */
    @Bindable
    public View.OnFocusChangeListener loadShows() {
        if (focusListener == null) {
            focusListener = new FocusScaleListener(1.06f, 1f) {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    super.onFocusChange(view, hasFocus);
                    handleFocusChange(view, hasFocus);
                }
            };
        }
        return focusListener;
    }

    /**
     * The index of the last focused item, as the search result binding reads it.
     */
    @Bindable
    public int getFocusedIndex() {
        return lastFocusedIndex;
    }

    public PreviewCoordinator requireRepository() {
        return rowController;
    }

    public void getQueryField() {
        loadMoreListener.loadNextPage();
    }

    /**
     * Switches between the search state (results or the no-results text) and the default shows.
     */
    public void setSearching(boolean searching) {
        setShowEmptyState(searching);
    }

    /**
     * Records whether the search field holds focus; focus moving into the results clears it.
     */
    public void setSearchFocused(boolean searchFocused) {
        this.searchFocused = searchFocused;
    }

    public void setBackToStart(boolean backToStartVisibility) {
        this.backToStartVisible = backToStartVisibility;
        notifyPropertyChanged(BR.backToStartVisibility);
    }

    /**
     * Only LinearLayout views get the black row highlight. Losing focus sets the background colour
     * to transparent.
     */
    private void applyRowBackground(View view, boolean hasFocus) {
        if (view instanceof LinearLayout) {
            if (hasFocus) {
                view.setBackgroundColor(view.getResources().getColor(R.color.nbc_search_row_black));
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }

    /**
     * Only focus gains are acted on. A tagged view's tag is parsed as an int, so tags must be
     * numeric strings; an untagged view reports -10. Example: a view tagged "7" gains focus, so
     * the index becomes 7, IntPair(7) is posted, and back-to-start shows because 7 > 4.
     */
    private void handleFocusChange(View view, boolean hasFocus) {
        if (view.getTag() != null) {
            int position = Integer.parseInt(String.valueOf(view.getTag()));
            if (hasFocus) {
                updatePosition(position);
                EventBusManager.getBus().post(new IntPair(position));
            }
        } else {
            if (hasFocus) {
                updatePosition(-10);
                EventBusManager.getBus().post(new IntPair(-10));
            }
        }
    }

    /**
     * Does nothing when the view is null or has no first_video child.
     */
    private void focusFirstVideo(View inflatedView) {
        if (inflatedView != null && inflatedView.findViewById(R.id.first_video) != null) {
            inflatedView.findViewById(R.id.first_video).requestFocus();
        }
    }


    /**
     * Back-to-start shows only past index 4: a position of 5 shows it, while 4, 0 and -10 hide it.
     * It is notified on every call, even when unchanged.
     */
    public void updatePosition(int position) {
        lastFocusedIndex = position;
        notifyPropertyChanged(BR.focusedIndex);
        setBackToStart(lastFocusedIndex > 4);
    }

    @Override
    protected void onShowsLoaded(BffResponse bffResponse) {
        // The parent handling runs first; then the response's section is kept and the row is
        // restarted with it.
        super.onShowsLoaded(bffResponse);
        section = bffResponse.getData().getSection();
        loadOrReportError();
    }

    /**
     * Empty results are published directly. Only non-empty results are kept in lastHits and sent
     * through the row; an empty search clears lastHits.
     */
    @Override
    protected void onHitsLoaded(List<AlgoliaHit> hits) {
        // lastHits is cleared so a ready event from the previous row cannot republish old hits
        // over the empty result.
        if (hits.isEmpty()) {
            lastHits = null;
            updateHits(hits);
        } else {
            lastHits = hits;
            populateRow(hits);
        }
    }
}
