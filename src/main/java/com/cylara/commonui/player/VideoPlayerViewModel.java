/*
 * Backs the video player screen. It loads the backend page for a video guid, maps it into the
 * current Video and a related-video list, hands the video to the player host, and then fetches
 * end-card data for it. initialize must run first to supply the player host, repository and
 * end-card interactor, because loading and every lifecycle forward use them. Requests run on the
 * io scheduler, deliver on the main thread and are held in one CompositeDisposable that onCleared
 * clears. If a page request fails, a bare Video carrying the guid and search ids is played
 * instead.
 */
package com.cylara.commonui.player;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.crashlytics.android.Crashlytics;
import app.data.repo.UserRepository;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.BR;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.components.ui.endcard.EndCardInteractor;
import com.cylara.commonui.ui.videoplayer.view.VideoPlayerHost;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.EndCardBFF;
import com.cylara.data.model.api.bff.EndCardData;
import com.cylara.data.model.api.bff.EpisodeMetadata;
import com.cylara.data.model.api.bff.GridSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.PlaylistWrapper;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.VideoMapper;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerViewModel extends BaseDataViewModel implements ActivityViewModel {

    /**
     * Holds the metadata of the last page response; it is set before the Video is mapped from it.
     */
    private MutableLiveData<PageData> pageMetaData = new MutableLiveData<>();
    private UserRepository bffService;
    /**
     * Holds the raw end-card response, stored even when its tiles are missing. It is null until
     * the first fetch succeeds.
     */
    private EndCardBFF endCardResponse;
    protected EndCardInteractor endCardInteractor;
    /**
     * Replaced by each successful page load. The fallback path leaves it unchanged, so it keeps
     * the previous video's list.
     */
    private List<Video> relatedVideos = new ArrayList<>();
    private ObservableBoolean dataLoaded = new ObservableBoolean();
    /**
     * setShowEndCard both sets this flag and notifies the showEndCard binding property.
     */
    @Bindable
    private ObservableBoolean showEndCard = new ObservableBoolean();
    /**
     * The current video. It is null until a page load, the fallback path or createLiveVideo sets
     * it.
     */
    private Video video;
    private VideoPlayerHost playerView;
    private boolean canSwapToCredit;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * The two search ids are copied onto every Video built here, so they must be set before
     * loadPage for the loaded video to carry them.
     */
    private String algoliaObjectId;
    private String algoliaQueryId;

    public VideoPlayerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Auth data is updated before the player loads, so later auth analytics refer to this video.
     * reset() runs before loadVideo so the new video starts from a cleared player.
     */
    private void prepareVideo() {
        setIsDataLoaded();
        updateAuthDataFromItem();
        playerView.reset();
        playerView.loadVideo(video);
    }

    private void updateAuthDataFromItem() {
        // Writes title, season, guid and brand into the shared auth data that
        // AuthUtils.onAuthSuccess and trackSignInEvent later read for analytics.
        NBCAuthManager.getInstance().getAuthData().updateDataFromItemClicked(video.getTitle(), video.getIntSeasonNumber(), video.getGuid(), video.getBrand());
    }

    private Observable<BffResponse> fetchPage(String guid, String machineName) {
        // Requests the page as a VIDEO type for this guid and user, passing the first-visit-today
        // flag, the fixed page query and operation name, three empty strings, and the playlist
        // machine name.
        return bffService.fetchPage(
                bffService.getUserId(),
                guid,
                BffRequest.Variables.VariablesType.VIDEO,
                MParticleAnalytics.isFirstVisitToday(),
                Page.PageQuery.BONANZA,
                BffRequest.Variables.OperationName.BONANZA_PAGE,
                "", "", "",
                machineName
        );

    }

    private void subscribePage(String guid, String machineName) {
        // observeOn(main) is needed because applyPageResponse calls MutableLiveData.setValue,
        // which must run on the main thread. In RxJava 2, an exception thrown in the success block
        // is routed to the error handler, so a response that fails to map also ends in
        // showFallbackVideo.
        disposables.add(fetchPage(guid, machineName)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bffResponse -> {
                    // applyPageResponse must come first: prepareVideo and the end-card request
                    // both read the video it assigns.
                    applyPageResponse(bffResponse);
                    prepareVideo();
                    loadEndCardForVideo(video, machineName);
                }, error -> showFallbackVideo(guid))
        );
    }


    @Override
    public EndCardBFF getEndCardResponse() {
        return this.endCardResponse;
    }

    @Override
    public List<Video> getRelatedVideos() {
        return this.relatedVideos;
    }

    @Override
    public void markDataLoaded() {
        dataLoaded.set(true);
    }

    public ObservableBoolean getDataLoaded() {
        return dataLoaded;
    }

    /**
     * Pauses playback and seeks to the picked video's content position before requesting its page.
     * The request is asynchronous, so the analytics call runs before the new page arrives.
     */
    private VideoLauncher videoClickListener = new VideoLauncher() {
        @Override
        public void onVideoSelected(Video video) {
            playerView.pause();
            playerView.seekTo(video.getContentPosition());
            loadPage(video.getGuid(), video.getPlaylistMachineName());
            trackMoreFromAnalytics(video);
        }
    };

    @Bindable
    public VideoLauncher getVideoClickListener() {
        return this.videoClickListener;
    }

    @Bindable
    public ObservableBoolean getShowEndCard() {
        return showEndCard;
    }

    public void createLiveVideo() {
        // Builds a Video whose only data is the guid "Live", without any page request.
        video = new Video();
        video.setGuid("Live");
    }

    public void loadPage(String guid, String machineName) {
        // Each call adds a new subscription without cancelling earlier ones. With overlapping
        // loads, each response replaces video in the order the responses arrive.
        subscribePage(guid, machineName);
    }

    @Override
    public void onStart() {
        playerView.start();
    }

    @Override
    public void onStop() {
        playerView.stop();
    }

    @Override
    public void onResume() {
        playerView.resume();
    }

    public Video getVideo() {
        return video;
    }

    @Override
    public boolean isPlayerActive() {
        return playerView.isPlaying();
    }

    private Video createVideoFromResponse(BffResponse bffResponse) {
        // Sets the value on the main thread and reads it back at once, so the mapper sees this
        // response's metadata.
        pageMetaData.setValue(bffResponse.getData().getPage().getPageMetaData());
        EpisodeMetadata episodeMetadata = bffResponse.getData().getPage().getPageAnalytics();
        return VideoMapper.getVideoFromPage(pageMetaData.getValue(), episodeMetadata, bffResponse.getData().getPage().getData());
    }

    public void setShowEndCard(boolean visible) {
        showEndCard.set(visible);
        notifyPropertyChanged(BR.showEndCard);
    }

    private void applyPageResponse(BffResponse bffResponse) {
        video = createVideoFromResponse(bffResponse);
        // The search ids are applied after mapping, so every loaded video carries the current ids;
        // they are null if the setters were never called.
        video.setAlgoliaQueryId(algoliaQueryId);
        video.setAlgoliaObjectId(algoliaObjectId);
        relatedVideos = extractVideos(bffResponse);
    }

    private void showFallbackVideo(String guid) {
        // The fallback keeps the previous related videos and end-card response and does not
        // request an end card.
        video = new Video();
        video.setGuid(guid);
        video.setAlgoliaObjectId(algoliaObjectId);
        video.setAlgoliaQueryId(algoliaQueryId);
        prepareVideo();
    }

    public void initialize(VideoPlayerHost videoPlayerView, UserRepository bffService, EndCardInteractor endCardInteractor) {
        this.playerView = videoPlayerView;
        this.bffService = bffService;
        this.endCardInteractor = endCardInteractor;
    }

    public void setAlgoliaObjectId(String algoliaObjectId) {
        this.algoliaObjectId = algoliaObjectId;
    }

    @Override
    public void onPause() {
        playerView.pause();
    }

    public void setAlgoliaQueryId(String algoliaQueryId) {
        this.algoliaQueryId = algoliaQueryId;
    }

    private void trackMoreFromAnalytics(Video video) {
        // Reports a click on a "More from" item. For a show titled X the label is "More from X".
        // The brand is passed in two argument positions, followed by four nulls.
        MParticleAnalytics.trackContentClick(getApplication(),
                video.getAnalyticShowTitle(),
                video.getContentPosition(),
                1,
                "More from " + video.getAnalyticShowTitle(),
                video.getAnalyticTitle(),
                video.getAnalyticEntityType(),
                video.getAnalyticShowTitle(),
                video.getSeasonNumber(),
                video.getGuid(),
                video.getEntitlement(),
                video.getAnalyticBrand(),
                video.getAnalyticBrand(),
                null,
                null,
                null,
                null);
    }

    public void loadEndCardForVideo(Video video, String machineName) {
        // A null video requests nothing. isMovie is checked before isClip, so a video that reports
        // both is fetched as MOVIE_FULL_VIDEO, and anything else is fetched as EPISODE.
        if (video != null) {
            BffRequest.Variables.VariablesType pageType;
            if (video.isMovie()) {
                pageType = BffRequest.Variables.VariablesType.MOVIE_FULL_VIDEO;
            } else if (video.isClip()) {
                pageType = BffRequest.Variables.VariablesType.SEGMENT;
            } else {
                pageType = BffRequest.Variables.VariablesType.EPISODE;
            }

            fetchEndCardData(video.getGuid(), pageType, video.getBrand(), machineName);
        }
    }

    private void fetchEndCardData(String mpxGuid, BffRequest.Variables.VariablesType pageType, String pageBrand, String playlistMachineName) {
        disposables.add(endCardInteractor.getEndCard(mpxGuid, pageType, pageBrand, playlistMachineName)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    try {
                        // The response is stored before it is checked, so an incomplete end card
                        // is still kept for getEndCardResponse.
                        endCardResponse = response;

                        EndCardData endCardData = null;
                        // Walks the response null-safely, leaving endCardData null if any level is
                        // missing.
                        if (response != null &&
                                response.getEndCard() != null &&
                                response.getEndCard().getEndCardItem() != null) {
                            endCardData = response.getEndCard().getEndCardItem().getEndCardData();
                        }

                        // Missing data or a missing tile is logged to Crashlytics as a non-fatal
                        // error, with the request fields and the whole response.
                        if (endCardData == null || endCardData.getTileOne() == null || endCardData.getTileTwo() == null) {
                            Crashlytics.logException(new IllegalStateException(String.format("#VideoPlayerViewModel_getRecommendedShowFromBFF(NAF-13428); video tiles must not be null;\n\n request=Request(mpxGuid=%s, pageType=%s, pageBrand=%s, playlistMachineName=%s)\n\n response=%s",
                                    mpxGuid, pageType, pageBrand, playlistMachineName,
                                    response)));
                        }
                    } catch (Exception e) {
                        // Exceptions in this handler are logged through Timber and not rethrown,
                        // so they never reach the stream's error handler.
                        timber.log.Timber.e(e);
                    }
                }, timber.log.Timber::e));
    }

    @Override
    public void onDestroy() {
        // Releases the player. Pending requests are disposed separately in onCleared.
        playerView.release();
    }

    @Override
    protected void onCleared() {
        // clear() disposes all pending page and end-card requests, so no callback reaches the
        // player after the ViewModel is cleared. The container stays usable afterwards.
        disposables.clear();
    }

    @Override
    public void onVideoSelected(Video video) {
        // Unlike videoClickListener, this only loads the page: it does not pause, seek or send
        // analytics.
        loadPage(video.getGuid(), video.getPlaylistMachineName());
    }

    @Override
    public void onVideoEnd() {
        setShowEndCard(true);
    }

    @Override
    public void replayVideo() {
        setShowEndCard(false);
        // Seeks to 0 before starting so the replay begins from the start.
        playerView.seekTo(0);
        playerView.start();
    }

    @Override
    public void hideEndCard() {
        setShowEndCard(false);
    }

    @Override
    public void onEndCardClosed() {
        setShowEndCard(false);
    }

    /**
     * The player can go back to full size unless the screen is closing.
     */
    @Override
    public boolean canExpandPlayer() {
        // Returns false before initialize has supplied a player host.
        return playerView != null && playerView.isPlayerInteractive();
    }

    /**
     * Whether the credit swap may be offered on the player screen.
     */
    public void setCanSwapToCredit(boolean canSwapToCredit) {
        this.canSwapToCredit = canSwapToCredit;
    }

    public boolean canSwapToCredit() {
        return canSwapToCredit;
    }

    /**
     * Takes sections from the page data if present, otherwise from the page itself. Only the first
     * section is read, and only the grid, shelf and stack types produce videos; any other type or
     * an empty list gives an empty result.
     */
    private List<Video> extractVideos(BffResponse response) {

        List<Section> sections;

        if (response.getData().getPage().getData().getSections() != null) {
            sections = response.getData().getPage().getData().getSections();
        } else {
            sections = response.getData().getPage().getSections();
        }

        List<Video> videos = new ArrayList<>();

        if (sections != null && sections.size() > 0) {
            if (sections.get(0).equalsComponent(Section.ComponentType.GRID)) {
                // The cast relies on each component type being matched to its section class.
                GridSection gridSection = (GridSection) sections.get(0);
                // The items are copied into a new list before being mapped, one Video per item.
                ArrayList<Item> items = new ArrayList<>(gridSection.getGridData().getItems());

                for (Item item : items) {
                    videos.add(VideoMapper.getVideoFromItem(item));
                }
            } else if (sections.get(0).equalsComponent(Section.ComponentType.SHELF)) {
                ShelfSection shelfSection = (ShelfSection) sections.get(0);
                ArrayList<Item> items = new ArrayList<>(shelfSection.getData().getItems());

                for (Item item : items) {
                    videos.add(VideoMapper.getVideoFromItem(item));
                }
            } else if (sections.get(0).equalsComponent(Section.ComponentType.STACK)) {
                PlaylistWrapper playlistWrapper = (PlaylistWrapper) sections.get(0);
                ArrayList<Item> items = new ArrayList<>(playlistWrapper.getData().getItems());

                for (Item item : items) {
                    videos.add(VideoMapper.getVideoFromItem(item));
                }
            }
        }
        return videos;
    }
}
