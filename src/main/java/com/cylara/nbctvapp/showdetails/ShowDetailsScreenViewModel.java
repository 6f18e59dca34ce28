package com.cylara.nbctvapp.showdetails;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.showdetails.analytics.ShowDetailsAnalytics;
import com.cylara.commonui.components.ui.showdetails.interactor.ShowDetailsInteractor;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;
import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.commonui.gardatix.listener.PreviewEventListener;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.nbctvapp.menu.binding.MenuItem2;

import d.b.g0.b_2;
import d.b.z.f_2;

import java.util.List;

/**
 * View model for the show details screen; it keeps visibility flags for the panel, smart tile,
 * message, error and action views on top of the shared show details logic.
 */
public class ShowDetailsScreenViewModel extends ShowDetailsViewModel {

    private MutableLiveData<MenuItem2> selectedItem = new MutableLiveData<MenuItem2>();
    private MutableLiveData<MenuItem2> detailItem = new MutableLiveData<MenuItem2>();
    private ObservableBoolean panelVisible = new ObservableBoolean(false);
    private ObservableBoolean smartTileVisible = new ObservableBoolean(false);
    private ObservableBoolean messageVisible = new ObservableBoolean(false);
    private ObservableBoolean errorVisible = new ObservableBoolean(false);
    private ObservableBoolean primaryActionVisible = new ObservableBoolean(false);
    private ObservableBoolean secondaryActionVisible = new ObservableBoolean(false);
    /**
     * Starts true, unlike the other flags, and is set again only by refreshSmartTile.
     */
    private ObservableBoolean smartTile = new ObservableBoolean(true);
    private b_2<View> clickSubject = b_2.i();
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final PreviewEventListener mediaInteractor;

    /**
     * The progress tracker is stored as the preview listener and is handed to the preview
     * coordinator in setupPlayback.
     */
    public ShowDetailsScreenViewModel(ShowDetailsInteractor interactor, ShowDetailsRouter router,
                                      ShowDetailsAnalytics analytics, GradientBackgroundEvent backgroundEvent, PreviewCoordinator previewCoordinator,
                                      ProgressTracker mediaInteractor) {
        super(interactor, router, analytics, backgroundEvent, previewCoordinator);
        this.mediaInteractor = mediaInteractor;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    private boolean isSmartTile() {
        // Only the first section decides; an unset or empty section list counts as no smart tile.
        List<Section> items = getSections().getValue();
        if (items != null && items.size() > 0) {
            Section section = items.get(0);
            return section.equalsComponent(Section.ComponentType.SMART_TILE);
        }
        return false;
    }

    private void observeShowClick() {
        getDisposables().b(clickSubject.c(new f_2<View>() {
            @Override
            public void accept(View view) throws Exception {
                k.a.a_2.a("Show button clicked.", new Object[0]);
            }
        }));
    }

    private void observePlaybackState() {
        // Each video event checks the playback state and may reset the preview.
        d.b.y.b_2 disposable = getVideoEvents().a().c(new f_2<VideoItem>() {
            @Override
            public void accept(VideoItem video) {
                sendPlayingEvent();
            }
        });
        getDisposables().b(disposable);
    }

    private void setupPlayback() {
        // The coordinator can be null, and then no listener is set, but video events are still
        // observed.
        if (getPreviewCoordinator() != null) {
            getPreviewCoordinator().setResponseListener(mediaInteractor);
        }

        observePlaybackState();
    }

    private void sendPlayingEvent() {
        b.l.a.f.b_2 state = playbackState.get();
        PreviewCoordinator previewCoordinator = getPreviewCoordinator();
        // A null state or coordinator ends the call, so nothing is reset before playback state is
        // known.
        if (state == null || previewCoordinator == null) {
            return;
        }
        if (!state.equals(b.l.a.f.b_2.PLAYING)) {
            return;
        }
        // Runs only while playback state is PLAYING.
        previewCoordinator.resetPreview();

    }

    private boolean isSmartTileAnalytics(VideoItem item) {
        // Matches the parent analytics title exactly, so case or spelling changes send the item
        // down the regular tile path; any null in the chain throws.
        return item.getAnalyticsData().getParentAnalyticsData().getTitle().equals("Smart Tile");
    }

    @Override
    protected void bindMovieClicks() {
        getDisposables().b(getVideoEvents().a().c(new f_2<VideoItem>() {
            @Override
            public void accept(VideoItem videoItem) {
                if (isSmartTileAnalytics(videoItem)) {
                    trackSmartTileClick(videoItem);
                } else {
                    // The page brand is set only once page metadata has arrived.
                    if (getPageMetaData().getValue() != null) {
                        videoItem.getAnalyticsData().setPageBrand(getPageMetaData().getValue().getBrandDisplayTitle());
                    }

                    if (hasSmartTile()) {
                        // With a smart tile above the content, one item is counted above it.
                        videoItem.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
                    }

                    getAnalytics().trackTileView(videoItem, ensureSeriesSubscription());
                }
            }
        }));
    }

    /**
     * The public names below do not match what they return; each one hands out one of the flags or
     * live data fields as written.
     */
    public MutableLiveData<MenuItem2> hasFavoriteId() {
        return detailItem;
    }

    public MutableLiveData<Boolean> bindFavoriteClicks() {
        return loadingLiveData;
    }

    public ObservableBoolean bindPlaylistClicks() {
        return primaryActionVisible;
    }

    public ObservableBoolean bindItemClicks() {
        return secondaryActionVisible;
    }

    public ObservableBoolean bindVideoClicks() {
        return smartTileVisible;
    }

    public ObservableBoolean toggleFavorite() {
        return messageVisible;
    }

    public ObservableBoolean flipFavoriteState() {
        return panelVisible;
    }

    public ObservableBoolean getErrorVisible() {
        return errorVisible;
    }

    public ObservableBoolean getSmartTile() {
        return smartTile;
    }

    public MutableLiveData<MenuItem2> getSelectedItem() {
        return selectedItem;
    }

    public b_2<View> getClickSubject() {
        return clickSubject;
    }

    public boolean hasSingleItem() {
        // True only when the section list is set and holds exactly one section.
        return getSections().getValue() != null && getSections().getValue().size() == 1;
    }

    public boolean hasMessageItem() {
        List<Section> items = getSections().getValue();
        if (items != null && items.size() > 0) {
            Section section = items.get(0);
            return section.equalsComponent(Section.ComponentType.MESSAGE);
        }
        return false;
    }

    public void refreshSmartTile() {
        // Call after sections change; the flag is not updated on its own.
        smartTile.set(isSmartTile());
    }

    @Override
    public void onInitialize() {
        // The parent setup runs first, then playback and click observers are added to the same
        // disposables.
        super.onInitialize();
        setupPlayback();
        observeShowClick();
    }

    public void setPrimaryActionVisible(boolean visible) {
        primaryActionVisible.set(visible);
    }

    public void setSecondaryActionVisible(boolean visible) {
        secondaryActionVisible.set(visible);
    }

    public void setSmartTileVisible(boolean visible) {
        smartTileVisible.set(visible);
    }

    public void setMessageVisible(boolean visible) {
        messageVisible.set(visible);
    }

    public void setPanelVisible(boolean visible) {
        panelVisible.set(visible);
        // Hiding the panel also hides the smart tile, error and message; showing it leaves them
        // unchanged.
        if (!visible) {
            smartTileVisible.set(visible);
            errorVisible.set(visible);
            messageVisible.set(visible);
        }
    }

    public void setErrorVisible(boolean visible) {
        errorVisible.set(visible);
    }

    public void onFavoriteToggled(boolean favorite) {
        // Posts with setValue, so callers must be on the main thread.
        loadingLiveData.setValue(favorite);
    }

    @Override
    protected String resolveSmartTileScenario(VideoItem item) {
        if (isSmartTile()) {
            // The cast holds because isSmartTile just checked that the first section is a smart
            // tile component.
            return (((SmartTileSection) getSections().getValue().get(0)).getData().getLabel());
        }
        // Returned whenever the first section is not a smart tile.
        return "None";
    }
}
