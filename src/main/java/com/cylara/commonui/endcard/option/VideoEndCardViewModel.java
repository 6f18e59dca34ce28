/*
 * Runs a video end card that offers a default tile and an alternate tile, and auto-plays the
 * default after a countdown. initialize stores the player manager and the controller, then
 * applyPlayerState reads the end card payload from the controller. applyEndCardData splits that
 * payload into video or series tiles and starts the countdown when the default tile is a playable
 * video. Countdown ticks update bound LiveData and text, and the finish auto-plays the default
 * item. User actions (play, replay, expand, dismiss) drive playback through the controller and
 * report analytics built from both tiles and the current playMode. initialize must run first,
 * since almost every path dereferences endCardController or playerManager.
 */
package com.cylara.commonui.endcard.option;

import android.app.Application;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import auth.manager.AuthManager;
import com.crashlytics.android.Crashlytics;
import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.endcard.EndCardContract;
import com.cylara.commonui.feature.endcard.model.EndCardPlayerState;
import com.cylara.commonui.player.endcard.model.EndCardAction;
import com.cylara.commonui.player.endcard.model.EndCardTheme;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.commonui.player.ActivityViewModel;
import com.cylara.commonui.analytics.Analytics2;
import com.cylara.commonui.analytics.CountdownHelper;
import com.cylara.commonui.analytics.TimeUtils;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.EndCardAlternateItem;
import com.cylara.data.model.api.bff.EndCardBFF;
import com.cylara.commonui.endcard.EndCardItem;
import com.cylara.data.model.api.bff.EndCardData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.ItemAnalytics;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SeriesTile;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.AppEventLog;
import com.cylara.logic.util.StringUtils;

public class VideoEndCardViewModel extends BaseDataViewModel
{
    /**
     * Read once when the class loads; the timer value is multiplied by 1000, so it is treated as
     * seconds, e.g. 10 gives 10000 ms.
     */
    private static final long AUTO_PLAY_DELAY_MS = LaunchDarklyManager2.getEndCardTimer() * 1_000L;
    /**
     * Playable option for the first tile. It is null when that tile is a series, and a non-null
     * value passed to setDefaultItem starts the countdown.
     */
    private EndCardOption defaultItem;
    private EndCardPlayerState playerState;
    /**
     * Playable option for the second tile. It is assigned directly in applyEndCardData, so it
     * never starts the countdown.
     */
    private EndCardOption alternateItem;
    private boolean visible;
    /**
     * Rebuilt from a string resource on every countdown tick and read by bindings through
     * getCountdownText.
     */
    public String countdownText;
    private int backgroundColor;
    private int textColor;
    public String titleKeyArt;
    /**
     * Raw payload tiles; analytics, key art and the has/visible checks all read these two fields.
     */
    private EndCardAlternateItem defaultTile;
    private EndCardAlternateItem alternateTile;
    @Bindable
    private EndCardData endCardData;
    /**
     * Filled from the tile's content type in applyEndCardData; isHighlighted compares against
     * these by reference.
     */
    private VideoTile defaultVideoTile;
    private VideoTile alternateVideoTile;
    private SeriesTile defaultSeriesTile;
    private SeriesTile alternateSeriesTile;
    /**
     * Set in initialize; it supplies the end card payload and carries out every pause, resume,
     * stop and play request.
     */
    protected ActivityViewModel endCardController;
    protected EndCardContract playerManager;
    /**
     * Set to AUTO_PLAY_DELAY_MS each time initEndCard runs.
     */
    private long remainingMillis;
    /**
     * Set true when the default tile holds a series and false when it holds a video;
     * setDefaultOneFocused uses it to pick series or video gradient colors.
     */
    @Bindable
    private boolean defaultFocused = false;
    @Bindable
    private boolean alternateFocused = false;
    /**
     * Tracks which tile currently has UI focus; the default tile starts focused.
     */
    private ObservableBoolean alternateOneFocused = new ObservableBoolean(false);
    private ObservableBoolean defaultOneFocused = new ObservableBoolean(true);
    /**
     * Records which tile the latest action targets; analytics report it, and getPlayModeTile and
     * getPlaylistName choose a tile from it.
     */
    private EndCardTheme playMode = EndCardTheme.NONE;
    @Bindable
    private MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>();
    @Bindable
    private MutableLiveData<Boolean> timerRunning = new MutableLiveData<>();
    private boolean groupTagLineShown;
    private final CountdownHelper countdownTimer;

    {
        // The instance initializer runs before the constructor body, so the timer exists before
        // anything can start it.
        countdownTimer = new CountdownHelper(AUTO_PLAY_DELAY_MS) {
            @Override
            public void onCountdownTick(long millisUntilFinished)
            {
                // A tick with 7400 ms left stores 7400 and sets the running flag, which keeps the
                // flag true even after a pause and resume.
                setCountdownSeconds((int) millisUntilFinished);
                setTimerRunning(true);
            }

            @Override
            public void onCountdownFinish()
            {
                // A null defaultItem or an inactive player makes playWithTracking do nothing, so
                // the finish then has no effect.
                autoPlay(defaultItem);
            }
        };
    }

    public VideoEndCardViewModel(@NonNull Application application) {
        super(application);
        new ObservableBoolean(true);
        new VideoLauncher()
        {
            @Override
            public void onViewClick(View view)
            {
                playMode = EndCardTheme.DEFAULT;
                playNow(defaultItem);
            }
        };
    }

    public ObservableBoolean getAlternateOneFocused()
    {
        return alternateOneFocused;
    }

    public ObservableBoolean getDefaultOneFocused()
    {
        return defaultOneFocused;
    }

    @Bindable
    public EndCardOption getDefaultItem()
    {
        return defaultItem;
    }

    public MutableLiveData<Boolean> getTimerRunning()
    {
        return timerRunning;
    }

    @Bindable
    public String getCountdownText()
    {
        return countdownText;
    }

    /**
     * Stores the state before rebuilding the card, because trackEndCardShown reads getPlayerState
     * during the rebuild.
     */
    protected void applyPlayerState(EndCardPlayerState playerState)
    {
        setPlayerState(playerState);
        playerStateChanged(playerState);
    }

    public MutableLiveData<Integer> getCountdownSeconds()
    {
        return countdownSeconds;
    }

    @Bindable
    public boolean isVisible2()
    {
        return visible;
    }

    /**
     * The notification uses BR.visible2 so bindings on isVisible2 refresh.
     */
    public void setVisible2(boolean visible)
    {
        this.visible = visible;
        notifyPropertyChanged(BR.visible2);
    }

    @Bindable
    public String getTitleKeyArt2()
    {
        return titleKeyArt;
    }

    @Bindable
    public void setDefaultFocused(boolean defaultFocused)
    {
        this.defaultFocused = defaultFocused;
        notifyPropertyChanged(BR.defaultFocused);
    }

    /**
     * Returns remainingMillis narrowed to int, i.e. the auto-play delay stored by initEndCard.
     */
    public int getRemainingSeconds()
    {
        return (int) remainingMillis;
    }

    /**
     * setAlternateTile is only called with a non-null tile, so once true this stays true for the
     * life of the object.
     */
    public boolean hasAlternateTile() {
        return alternateTile != null;
    }

    public boolean hasDefaultTile() {
        return defaultTile != null;
    }

    @Bindable
    public boolean isAlternateFocused() {
        return alternateFocused;
    }

    public boolean isGroupTagLineShown() {
        return groupTagLineShown;
    }

    @Bindable
    public boolean isTimerFinished() {
        // Returns the running flag itself, with null read as false; it is true while the countdown
        // flag is set.
        return timerRunning.getValue() == null ? false : timerRunning.getValue();
    }

    @Bindable
    public boolean isDefaultFocused() {
        return defaultFocused;
    }

    /**
     * A video tile plays directly. A series tile pauses the player, opens the series page, resumes
     * and records PLAY_NOW. With neither, only playMode changes.
     */
    public void playAlternate() {
        playMode = EndCardTheme.ALTERNATE_1;
        if (alternateItem != null) {
            playNow(alternateItem);
        } else if (alternateSeriesTile != null) {
            pauseEndCardPlayer();
            trackSingleClick(alternateSeriesTile.getTitle(), alternateSeriesTile.getUrlAlias(),
                    getSeriesOrMovie(alternateTile));
            resumeEndCardController();
            trackEndCardAction(EndCardAction.PLAY_NOW.toString());
        }
    }

    /**
     * Same flow as playAlternate for the first tile; a video here goes through playNow, which
     * stops the countdown before playing.
     */
    public void playDefault() {
        playMode = EndCardTheme.DEFAULT;
        if (defaultItem != null) {
            playNow(defaultItem);
        } else if (defaultSeriesTile != null) {
            pauseEndCardPlayer();
            trackSingleClick(defaultSeriesTile.getTitle(), defaultSeriesTile.getUrlAlias(),
                    getSeriesOrMovie(defaultTile));
            resumeEndCardController();
            trackEndCardAction(EndCardAction.PLAY_NOW.toString());
        }
    }

    /**
     * The countdown must stop before the video restarts, or onCountdownFinish could auto-play the
     * default item over the replay.
     */
    public void replay() {
        // NONE makes the action report carry no target tile.
        playMode = EndCardTheme.NONE;
        stopCountdown();
        trackEndCardAction(EndCardAction.REPLAY.toString());
        endCardController.replayVideo();
    }

    /**
     * Pausing keeps the remaining time so onResume can continue the countdown instead of
     * restarting it.
     */
    public void onPause()
    {
        countdownTimer.pause();
    }

    public void onResume()
    {
        countdownTimer.resumeIfPaused();
    }

    /**
     * When the controller refuses expansion nothing happens; otherwise the countdown stops so no
     * auto-play fires while expanded.
     */
    public void expandPlayer()
    {
        if (endCardController.canExpandPlayer())
        {
            playMode = EndCardTheme.NONE;
            stopCountdown();
            trackEndCardAction(EndCardAction.EXPAND_PLAYER.toString());
            pauseEndCardPlayer();
        }
    }

    /**
     * Only reports the action; trackEndCardAction sends a null target tile for CLOSE.
     */
    public void closeEndCard() {
        trackEndCardAction(EndCardAction.CLOSE.toString());
    }

    /**
     * Tells the controller first, then stops the countdown when the flag is set or time remains,
     * so a dismissed card cannot auto-play later. Playback then resumes.
     */
    public void onEndCardDismissed()
    {
        endCardController.onEndCardClosed();
        if (isTimerFinished() || countdownTimer.getRemainingMillis() > 0)
        {
            stopCountdown();
        }

        closeEndCard();
        resumeEndCardController();
    }

    /**
     * Fetches the profile only for a logged-in user who is not yet authorized. A successful result
     * is ignored, and an error is written to logcat and to Crashlytics.
     */
    protected void requestUserInfo() {
        NBCAuthManager nbcAuthManager = NBCAuthManager.getInstance();

        if (nbcAuthManager.isLoggedIn() && !CloudPathManager.getInstance().getAuthManager().isAuthorized()) {
            nbcAuthManager.fetchCurrentUserProfile(new AuthManager.AuthCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo) {}

                @Override
                public void onError(AuthError authError)
                {
                    Log.e("VideoPlayerEndFrameVie", "[EndCardViewModel] Acme Profile user info request error");
                    Crashlytics.log(Log.ERROR, "REQUEST_ERROR", "[EndCardViewModel] Acme Profile user info request error");
                }
            });
        }
    }

    /**
     * Collaborators must be assigned before applyPlayerState, because it reads the payload from
     * endCardController.
     */
    public void initialize(EndCardContract playerManager, EndCardPlayerState playerState, ActivityViewModel endCardController)
    {
        this.playerManager = playerManager;
        this.endCardController = endCardController;
        applyPlayerState(playerState);
        requestUserInfo();
    }

    /**
     * Builds the Video from the tile plus the card's analytics and playlist name, then copies the
     * tile's brand onto it.
     */
    private Video buildVideo(VideoTile videoTile, EndCardAlternateItem endCardTile)
    {
        Video video = EndCardBFF.getVideoFromEndCardAlternate(videoTile, endCardTile.getItemAnalytics(), endCardTile.getPlaylistMachineName());
        video.setBrand(videoTile.getBrand());
        return video;
    }

    /**
     * data is extracted only for validation. A missing payload or a missing tile is reported as a
     * non-fatal exception, and setup continues anyway.
     */
    private void initEndCard(@NonNull EndCardBFF endCardBFF) {
        EndCardData data = null;

        if (endCardBFF.getEndCard() == null
                || endCardBFF.getEndCard().getEndCardItem() == null) {
        } else {
            data = endCardBFF.getEndCard().getEndCardItem().getEndCardData();
        }

        if (data == null
                || data.getTileOne() == null
                || data.getTileTwo() == null ) {
            Crashlytics.logException(new IllegalStateException(String.format("#EndCardViewModel_initEndCardRecommended(NAF-13428); video tiles must not be null;\n\n endCardBFF=%s", endCardBFF)));
        }

        // Resets the stored time to the full delay on every rebuild, e.g. a timer value of 10
        // gives 10000.
        setRemainingMillis((int) AUTO_PLAY_DELAY_MS);

        // A payload without an end card gives a null item, which dismisses the card.
        com.cylara.data.model.api.bff.EndCardItem item = endCardBFF.getEndCard() == null ? null : endCardBFF.getEndCard().getEndCardItem();
        setupEndCardItem(item);
    }

    /**
     * With an item, it stores the data, prepares the tiles and records the impression. Without
     * one, it pauses and resumes the player and nothing is tracked.
     */
    private void setupEndCardItem(com.cylara.data.model.api.bff.EndCardItem endCardItem) {
        if (endCardItem != null) {
            applyEndCardItem(endCardItem);

            if (endCardItem.getEndCardData() != null)
                applyEndCardData(endCardItem.getEndCardData());

            trackEndCardShown();
        } else {
            dismissEndCard();
        }
    }

    // Reads both end card tiles and prepares the playable option or series link for each.
    private void applyEndCardData(@NonNull EndCardData data) {
        // Only ever set true here; a later payload without a tagline does not clear it.
        if (data.getGroupTagLine() != null) {
            setGroupTagLineShown(true);
        }

        EndCardAlternateItem tileOne = data.getTileOne();
        if (tileOne != null) {
            setDefaultTile(tileOne);
            Item tile;
            if (tileOne.getEndCardAlternateData() != null) {
                tile = tileOne.getEndCardAlternateData().getTile();
            } else {
                tile = null;
            }
            // A video tile becomes a playable option, and setDefaultItem starts the countdown. A
            // series tile clears the option, so nothing auto-plays. Any other or missing content
            // keeps the previous values.
            if (tile instanceof VideoItem) {
                setDefaultFocused(false);
                VideoItem videoItem = (VideoItem) tile;
                defaultVideoTile = videoItem.getVideoTile();
                setDefaultItem(new EndCardOption(videoItem.getVideoTile(), defaultTile));
            } else if (tile instanceof SeriesItem) {
                setDefaultFocused(true);
                defaultSeriesTile = ((SeriesItem) tile).getSeriesTile();
                setDefaultItem(null);
            }
        }

        EndCardAlternateItem tileTwo = data.getTileTwo();
        if (tileTwo != null) {
            setAlternateTile(tileTwo);
            Item tile;
            if (tileTwo.getEndCardAlternateData() != null) {
                tile = tileTwo.getEndCardAlternateData().getTile();
            } else {
                tile = null;
            }
            if (tile instanceof VideoItem) {
                setAlternateFocused(false);
                VideoItem videoItem = (VideoItem) tile;
                alternateVideoTile = videoItem.getVideoTile();
                // Direct assignment skips setDefaultItem's countdown start and property
                // notification.
                alternateItem = new EndCardOption(videoItem.getVideoTile(), tileTwo);
            } else if (tile instanceof SeriesItem) {
                setAlternateFocused(true);
                alternateSeriesTile = ((SeriesItem) tile).getSeriesTile();
                alternateItem = null;
            }
        }
    }

    /**
     * DEFAULT is set before tracking so the report names the default tile as the target.
     */
    private void autoPlay(EndCardOption item)
    {
        playMode = EndCardTheme.DEFAULT;
        playWithTracking(EndCardAction.AUTO_PLAY, "Auto-Play", item);
    }

    private void playNow(EndCardOption item)
    {
        playWithTracking(EndCardAction.PLAY_NOW, "End Card", item);
    }

    /**
     * With an inactive or hidden player or a null item, nothing is played or tracked.
     */
    private void playWithTracking(EndCardAction autoPlay, String referrer, EndCardOption item)
    {
        if (playerManager.isActiveAndVisible() && item != null)
        {
            playItem(referrer, item);
            trackEndCardAction(autoPlay.toString());
        }
    }

    /**
     * The countdown stops first so its finish cannot fire a second play. The video is then built
     * from the tile, handed to the controller, and tagged with the referrer.
     */
    private void playItem(String referrer, EndCardOption item)
    {
        stopCountdown();
        endCardController.stopPlayback();
        endCardController.hideEndCard();
        pauseEndCardPlayer();
        Video video = buildVideo(item.getVideoTile(), item.getEndCardAlternateItem());
        endCardController.playVideo(video);
        // The referrer is set on the same Video object after playVideo received it.
        setReferrer(referrer, video);
    }

    private void setReferrer(String referrer, Video video)
    {
        video.setReferrer(referrer);
    }

    /**
     * Both helpers keep timerRunning in step with the timer so bindings on timerFinished refresh.
     */
    private void startCountdown() {
        countdownTimer.start();
        setTimerRunning(true);
    }

    private void stopCountdown() {
        countdownTimer.stop();
        setTimerRunning(false);
    }

    private void pauseEndCardPlayer() {
        endCardController.pausePlayback();
    }

    /**
     * Pauses and then immediately resumes the player through the controller.
     */
    private void dismissEndCard() {
        pauseEndCardPlayer();
        resumeEndCardController();
    }

    private void resumeEndCardController() {
        endCardController.resumePlayback();
    }

    /**
     * Comparison ignores case, e.g. "clip" or "HIGHLIGHT" match; a null tile gives false.
     */
    public boolean isClipOrHighlight(VideoTile videoTile) {
        if (videoTile == null) {
            return false;
        }

        return videoTile.getProgrammingType().equalsIgnoreCase("Clip")
                || videoTile.getProgrammingType().equalsIgnoreCase("Highlight");
    }

    public boolean isFullEpisode(VideoTile videoTile) {
        if (videoTile == null) {
            return false;
        }

        return videoTile.getProgrammingType().equalsIgnoreCase("Full Episode");
    }

    public boolean isMovie(VideoTile videoTile) {
        if (videoTile == null) {
            return false;
        }

        return videoTile.getProgrammingType().equalsIgnoreCase("Movie");
    }

    public boolean isSeriesTile(SeriesTile seriesTile) {
        return seriesTile != null;
    }

    /**
     * Delegates to isLocked2.
     */
    public boolean isLocked(VideoTile videoTile) {
        return isLocked2(videoTile);
    }

    public boolean shouldShowTile(VideoTile videoTile) {
        return videoTile != null;
    }

    /** The tile has focus: the default or the alternate one. */
    public boolean isHighlighted(VideoTile videoTile) {
        if (videoTile == null) return false;
        // Reference comparison: only the exact tile objects stored by applyEndCardData match, and
        // any other tile gives false.
        if (videoTile == defaultVideoTile) return isDefaultFocused();
        return videoTile == alternateVideoTile && isAlternateFocused();
    }

    /**
     * A tile counts as locked only when it is marked locked and the auth manager reports the user
     * as unauthorized.
     */
    public boolean isLocked2(VideoTile videoTile) {
        return videoTile != null && videoTile.isLocked()
                && !CloudPathManager.getInstance().getAuthManager().isAuthorized();
    }

    /**
     * Rebuilds only when both the state and the controller's payload are present; otherwise the
     * current card stays as is.
     */
    public void playerStateChanged(EndCardPlayerState playerState)
    {
        if (playerState != null && endCardController.getEndCardBFF() != null)
        {
            initEndCard(endCardController.getEndCardBFF());
        }
    }

    /**
     * Reports both tiles' fields. Each helper returns null for a missing tile or missing
     * analytics, so a one-tile card still reports.
     */
    private void trackEndCardShown() {
        EndCardAlternateItem endCardAlternateItemDefault = getDefaultTile();
        EndCardAlternateItem endCardAlternateItemOne = getAlternateTile();

        MParticleAnalytics.trackEndCardImpression(
                getApplication().getApplicationContext(),
                getPlayerState(),
                NBCAuthManager.getInstance().getAuthData().isTokenUsed(),
                getSeriesOrMovie(endCardAlternateItemDefault),
                getMpxGuid2(endCardAlternateItemDefault),
                getProgrammingType2(endCardAlternateItemDefault),
                getItemTitle(endCardAlternateItemDefault),
                getBrandTitle(endCardAlternateItemDefault),
                getEndCardLogic(endCardAlternateItemDefault),
                getEntitlementLabel(endCardAlternateItemDefault),
                formatCountdown(AUTO_PLAY_DELAY_MS / 1000),
                getSeriesOrMovie(endCardAlternateItemOne),
                getMpxGuid2(endCardAlternateItemOne),
                getProgrammingType2(endCardAlternateItemOne),
                getItemTitle(endCardAlternateItemOne),
                getBrandTitle(endCardAlternateItemOne),
                getEndCardLogic(endCardAlternateItemOne),
                getEntitlementLabel(endCardAlternateItemOne)
        );
    }

    /**
     * Returns the seconds as text only once endCardData is set, e.g. 10 gives "10"; otherwise
     * null.
     */
    private String formatCountdown(long durationSeconds) {
        return getEndCardData2() != null ? String.valueOf((durationSeconds)) : null;
    }

    private void trackEndCardAction(String type) {
        EndCardAlternateItem endCardAlternateItemDefault = getDefaultTile();
        EndCardAlternateItem endCardAlternateItemOne = getAlternateTile();
        // CLOSE never reports a target tile; every other type uses the tile chosen by playMode.
        EndCardAlternateItem playModeTile = (!type.equalsIgnoreCase(EndCardAction.CLOSE.toString())) ? getPlayModeTile() : null;

        // The time-left argument divides the stored milliseconds by 1000, e.g. 4300 becomes 4 and
        // is sent as "4".
        MParticleAnalytics.trackEndCardAction(
                getApplication().getApplicationContext(),
                getPlayerState(),
                getSeriesOrMovie(endCardAlternateItemDefault),
                getMpxGuid2(endCardAlternateItemDefault),
                getProgrammingType2(endCardAlternateItemDefault),
                getItemTitle(endCardAlternateItemDefault),
                getBrandTitle(endCardAlternateItemDefault),
                getEndCardLogic(endCardAlternateItemDefault),
                getEntitlementLabel(endCardAlternateItemDefault),
                getMpxGuid2(playModeTile),
                getProgrammingType2(playModeTile),
                getItemTitle(playModeTile),
                getBrandTitle(playModeTile),
                getSeriesOrMovie(playModeTile),
                getEntitlementLabel(playModeTile),
                NBCAuthManager.getInstance().getAuthData().isTokenUsed(),
                type,
                formatCountdown(AUTO_PLAY_DELAY_MS / 1000),
                formatCountdown((countdownSeconds.getValue() == null ? 0 : countdownSeconds.getValue() / 1000)),
                getSeriesOrMovie(getAlternateTile()),
                getMpxGuid2(endCardAlternateItemOne),
                getProgrammingType2(endCardAlternateItemOne),
                getItemTitle(endCardAlternateItemOne),
                getBrandTitle(endCardAlternateItemOne),
                getEndCardLogic(endCardAlternateItemOne),
                getEntitlementLabel(endCardAlternateItemOne),
                playMode.toString(),
                getPlaylistName()
        );
    }

    /**
     * DEFAULT maps to the first tile, ALTERNATE_1 to the second, and NONE to null.
     */
    private EndCardAlternateItem getPlayModeTile() {
        if (playMode.equals(EndCardTheme.DEFAULT)) {
            return getDefaultTile();
        } else if (playMode.equals(EndCardTheme.ALTERNATE_1)) {
            return getAlternateTile();
        }
        return null;
    }

    /**
     * In ALTERNATE_1 mode it reads the alternate tile's analytics directly; otherwise it uses the
     * default tile, or null when there is none.
     */
    private String getPlaylistName() {
        if (playMode.equals(EndCardTheme.ALTERNATE_1)) {
            return getAlternateTile().getItemAnalytics().getPlaylistMachineName();
        }
        return getDefaultTile() != null ? getDefaultTile().getItemAnalytics().getPlaylistMachineName() : null;
    }

    /**
     * Only video-tile components get a label: a locked tile gives "Entitled" and an unlocked one
     * gives "Free". Series tiles and tiles without content give null.
     */
    private String getEntitlementLabel(EndCardAlternateItem item) {
        if (item == null) {
            return null;
        }

        Item.ComponentType componentType = null;

        if (item.getEndCardAlternateData() != null
                && item.getEndCardAlternateData().getTile() != null
                ) {
            componentType = item.getEndCardAlternateData().getTile().getComponent();
        }

        if (!Item.ComponentType.VIDEO_TILE.equals(componentType)) {
            return null;
        }

        if (item.getItemAnalytics().isLocked()) {
            return "Entitled";
        } else {
            return "Free";
        }
    }

    /**
     * This and the next three getters return null when the tile or its analytics is missing, so
     * analytics calls never see a missing tile as an error.
     */
    private String getMpxGuid2(EndCardAlternateItem item) {
        if (item == null) {
            return null;
        }

        if (item.getItemAnalytics() != null) {
            return item.getItemAnalytics().getMpxGuid();
        }

        return null;
    }

    private String getProgrammingType2(EndCardAlternateItem item) {
        if (item == null) {
            return null;
        }

        if (item.getItemAnalytics() != null) {
            return item.getItemAnalytics().getProgrammingType();
        }

        return null;
    }

    private String getItemTitle(EndCardAlternateItem item) {
        if (item == null) {
            return null;
        }

        if (item.getItemAnalytics() != null) {
            return item.getItemAnalytics().getTitle();
        }

        return null;
    }

    private String getEndCardLogic(EndCardAlternateItem item) {
        if (item == null) {
            return null;
        }

        if (item.getItemAnalytics() != null) {
            return item.getItemAnalytics().getEndCardLogic();
        }

        return null;
    }

    /**
     * The title is read through the analytics brand object.
     */
    private String getBrandTitle(EndCardAlternateItem item) {
        if (item == null) {
            return null;
        }

        if (item.getItemAnalytics() != null) {
            return item.getItemAnalytics().getBrand().getTitle();
        }

        return null;
    }

    /**
     * The series name wins over the movie name, e.g. a tile with both reports the series; with
     * neither it returns null.
     */
    private String getSeriesOrMovie(EndCardAlternateItem item) {
        if (item == null) {
            return null;
        }

        ItemAnalytics itemAnalytics = item.getItemAnalytics();

        if (itemAnalytics != null
                &&  itemAnalytics.getSeries() != null) {
            return item.getItemAnalytics().getSeries();
        } else if (itemAnalytics != null
                && itemAnalytics.getMovie() != null) {
            return item.getItemAnalytics().getMovie();
        }

        return null;
    }

    /**
     * Converts the stored milliseconds to seconds through TimeUtils and formats them into the
     * resource string. It relies on setCountdownSeconds having stored a value first.
     */
    private void updateCountdownText()
    {
        countdownText = String.format(getApplication().getResources().getString(R.string.end_card_seconds_left), TimeUtils.millisToSeconds(countdownSeconds.getValue().intValue()));
        notifyPropertyChanged(BR.countdownText);
    }

    /**
     * The value is stored before the text is rebuilt, since updateCountdownText reads it back.
     */
    private void setCountdownSeconds(int countdownSeconds)
    {
        this.countdownSeconds.setValue(countdownSeconds);
        updateCountdownText();
        notifyPropertyChanged(BR.countdownSeconds);
    }

    /**
     * Notifies timerFinished because isTimerFinished reads this flag.
     */
    private void setTimerRunning(boolean running)
    {
        this.timerRunning.setValue(running);
        notifyPropertyChanged(BR.timerFinished);
    }

    /**
     * Reports a show action with the media type, logs the tap with the title, then opens the page
     * for the alias through playerManager.
     */
    private void trackSingleClick(String title, String alias, String mediaType)
    {
        trackShow("[single_click]", mediaType);

        AppEventLog.getInstance().logTap("shows_detail:", title);

        playerManager.openAliasActivity(alias);
    }

    private void trackShow(String activity, String mediaType)
    {
        // A null media type is sent as an empty string after "show: ".
        Analytics2.getInstance().trackAction(activity, "show: " + (mediaType != null ? mediaType : ""));
    }

    /**
     * A null item leaves any running countdown untouched; a non-null item starts it.
     */
    public void setDefaultItem(EndCardOption item)
    {
        defaultItem = item;
        notifyPropertyChanged(BR.defaultItem);
        if (item != null)
        {
            startCountdown();
        }
    }

    /**
     * Gaining focus applies the alternate tile's gradient (series or video, chosen by
     * isAlternateFocused) and its key art. Missing data is reported as non-fatal. Losing focus
     * only clears the flag.
     */
    protected void setAlternateOneFocused(boolean alternateOneFocused) {
        this.alternateOneFocused.set(alternateOneFocused);

        if (alternateOneFocused) {
            // Set text and background colors
            if (isAlternateFocused())
            {
                if (alternateSeriesTile != null) {
                    setTextColor(alternateSeriesTile.getGradientStart());
                    setBackgroundColor(alternateSeriesTile.getGradientEnd());
                }
            }
            else
            {
                if (alternateVideoTile != null)
                {
                    setTextColor(alternateVideoTile.getGradientStart());
                    setBackgroundColor(alternateVideoTile.getGradientEnd());
                }
            }

            // Set the title key art image
            if (alternateTile != null && alternateTile.getEndCardAlternateData() != null)
            {
                setTitleKeyArt(alternateTile.getEndCardAlternateData().getTitleKeyArt());
            }
            else
            {
                Crashlytics.logException(new IllegalStateException(String.format("#EndCardViewModel_setIsAlternateOneFocused(NAF-13428); endCardAlternateItemOne or titleKeyArt is null;\n endCardAlternateItemOne=%s", alternateTile)));
            }
        }
    }

    /**
     * The countdown is controlled only when the default item is playable. Losing focus pauses it,
     * and gaining focus starts it when the running flag is not set. Colors and key art then follow
     * the same rules as setAlternateOneFocused.
     */
    protected void setDefaultOneFocused(boolean defaultOneFocused)
    {
        this.defaultOneFocused.set(defaultOneFocused);

        // Start or stop the auto-play countdown timer.
        if (defaultItem != null)
        {
            if (!defaultOneFocused)
            {
                setTimerRunning(false);
                countdownTimer.pause();
            }
            else if (!isTimerFinished())
            {
                setTimerRunning(true);
                countdownTimer.start();
            }
        }

        if (defaultOneFocused) {
            // Set text and background colors
            if (isDefaultFocused())
            {
                if (defaultSeriesTile != null)
                {
                    setTextColor(defaultSeriesTile.getGradientStart());
                    setBackgroundColor(defaultSeriesTile.getGradientEnd());
                }
            }
            else
            {
                if (defaultVideoTile != null)
                {
                    setTextColor(defaultVideoTile.getGradientStart());
                    setBackgroundColor(defaultVideoTile.getGradientEnd());
                }
            }

            // Set title key art image
            if (defaultTile != null && defaultTile.getEndCardAlternateData() != null)
            {
                setTitleKeyArt(defaultTile.getEndCardAlternateData().getTitleKeyArt());
            }
            else
            {
                Crashlytics.logException(new IllegalStateException(String.format("#EndCardViewModel_setIsDefaultEndCardFocused(NAF-13428); endCardAlternateItemDefault or titleKeyArt is null;\n endCardAlternateItemDefault=%s", defaultTile)));
            }
        }
    }

    /**
     * Notifies BR.playerState so bindings on getPlayerState refresh.
     */
    public void setPlayerState(EndCardPlayerState playerState) {
        this.playerState = playerState;
        notifyPropertyChanged(BR.playerState);
    }

    @Bindable
    public EndCardPlayerState getPlayerState() {
        return playerState;
    }

    @Bindable
    public EndCardData getEndCardData2() {
        return endCardData;
    }

    @Bindable
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Bindable
    public int getTextColor() {
        return textColor;
    }

    @Bindable
    public void setAlternateFocused(boolean alternateFocused) {
        this.alternateFocused = alternateFocused;
        notifyPropertyChanged(BR.alternateFocused);
    }

    /**
     * A null argument keeps the previous color. A non-null argument is cast to BffColor, so any
     * other type throws ClassCastException.
     */
    public void setBackgroundColor(Object bgColor) {
        if (bgColor != null) {
            this.backgroundColor = ((BffColor) bgColor).getColor();
            notifyPropertyChanged(BR.backgroundColor);
        }
    }

    public void setTextColor(Object color) {
        if (color != null) {
            this.textColor = ((BffColor) color).getColor();
            notifyPropertyChanged(BR.textColor);
        }
    }

    /**
     * Notifies BR.titleKeyArt2, which matches the getter getTitleKeyArt2.
     */
    public void setTitleKeyArt(String titleKeyArt) {
        this.titleKeyArt = titleKeyArt;
        notifyPropertyChanged(BR.titleKeyArt2);
    }

    private void applyEndCardItem(com.cylara.data.model.api.bff.EndCardItem endCardItem) {
        setEndCardData(endCardItem.getEndCardData());
    }

    /**
     * Stored by applyEndCardItem before applyEndCardData runs, so formatCountdown sees it during
     * the impression.
     */
    public void setEndCardData(EndCardData endCardData) {
        this.endCardData = endCardData;
        notifyPropertyChanged(BR.endCardData);
    }

    private void setGroupTagLineShown(boolean groupTagLineShown) {
        this.groupTagLineShown = groupTagLineShown;
    }

    private void setDefaultTile(EndCardAlternateItem endCardAlternateItemDefault) {
        this.defaultTile = endCardAlternateItemDefault;
    }

    private void setAlternateTile(EndCardAlternateItem alternateTileOne) {
        this.alternateTile = alternateTileOne;
    }

    public EndCardAlternateItem getDefaultTile() {
        return defaultTile;
    }

    public EndCardAlternateItem getAlternateTile() {
        return alternateTile;
    }

    /**
     * The second (side) tile's details; null when the end card has no alternate tile, which
     * hides the side layout.
     */
    public EndCardAlternateItem getTileDetailsSpecial() {
        return alternateTile;
    }

    public VideoTile getDefaultVideoTile() {
        return defaultVideoTile;
    }

    public VideoTile getAlternateVideoTile() {
        return alternateVideoTile;
    }

    public SeriesTile getDefaultSeriesTile() {
        return defaultSeriesTile;
    }

    public SeriesTile getAlternateSeriesTile() {
        return alternateSeriesTile;
    }

    /**
     * These accessors return the same values as the methods they call, under other names.
     */
    public VideoTile getTile() {
        return getDefaultVideoTile();
    }

    public VideoTile getDefaultMovieTile() {
        return getDefaultVideoTile();
    }

    public SeriesTile getSeriesTile() {
        return getDefaultSeriesTile();
    }

    public boolean isAlternateVisible() {
        return hasAlternateTile();
    }

    public boolean isDefaultVisible() {
        return hasDefaultTile();
    }

    public boolean isGroupVisible() {
        return isGroupTagLineShown();
    }

    public boolean isVisible() {
        return isVisible2();
    }

    public int getTileProgressTimeRemainingMax() {
        return getRemainingSeconds();
    }

    public String getTimeRemainingString() {
        return getCountdownText();
    }

    public EndCardData getEndCardData() {
        return getEndCardData2();
    }

    /** The player state when it is an end card item, else null. */
    public EndCardItem getEndCardItem() {
        return playerState instanceof EndCardItem ? (EndCardItem) playerState : null;
    }

    private void setRemainingMillis(long remainingMillis)
    {
        this.remainingMillis = remainingMillis;
    }

    /**
     * With show false nothing changes. With show true, page gradient colors are applied when page
     * data exists.
     */
    protected void applyTitleArt(boolean show)
    {
        if (show)
        {
            PageData pageData = playerState != null ? playerState.getPageData() : null;
            if (pageData != null)
            {
                setTextColor(pageData.getGradientStart());
                setBackgroundColor(pageData.getGradientEnd());
            }

            // Without the default tile's data, fall back to endCardData's titleKeyArt
            if (endCardData == null || defaultTile == null || defaultTile.getEndCardAlternateData() == null)
            {
                if (endCardData != null) {
                    setTitleKeyArt(endCardData.getTitleKeyArt());
                }
            }
            else if (!StringUtils.areEqual(endCardData.getTitleKeyArt(), defaultTile.getEndCardAlternateData().getTitleKeyArt()))
            {
                setTitleKeyArt(endCardData.getTitleKeyArt());
            }
        }
    }
}
