package com.cylara.nbctvapp.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.cylara.commonui.endcard.EndCardContract;
import com.cylara.commonui.endcard.EndCardItem;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.commonui.player.ActivityViewModel;
import com.cylara.data.model.api.bff.EndCardAlternateItem;
import com.cylara.data.model.api.bff.EndCardData;
import com.cylara.data.model.api.bff.SeriesTile;
import com.cylara.data.model.api.bff.VideoTile;

/**
 * End-card view model for the caption preview. It connects focus changes on the preview and on the
 * opacity controls to the shared focus state.
 */
public class CaptionPreviewViewModel extends VideoEndCardViewModel {
    /* The preview focus flag, set whenever the preview gains or loses focus (the bindings'
       "loading"); the listeners of the preview and of the text (left) and background (right)
       opacity controls keep the names the bindings read. */
    public ObservableBoolean loading;

    public View.OnFocusChangeListener onFocusChangeListener;
    public View.OnFocusChangeListener rightFocusListener;
    public View.OnFocusChangeListener leftFocusListener;

    public CaptionPreviewViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindCaptionPreview(EndCardContract playerManager, EndCardItem endCardItem,
                                   ActivityViewModel modalController, ObservableBoolean previewFocused) {

        this.playerManager = playerManager;
        this.endCardController = modalController;
        this.loading = previewFocused;

        // createFocusListeners must run after the focus flag is assigned, because the preview
        // listener writes to it.
        createFocusListeners();
        applyPlayerState(endCardItem);

        requestUserInfo();
        // The text opacity control starts out focused.
        setDefaultOneFocused(true);
    }

    /* Creates the focus listeners used by the caption preview layout */
    public void createFocusListeners() {
        // The listener uses the focus flag field at the time of each focus event, so it picks
        // up any later reassignment.
        onFocusChangeListener = (v, h) -> {
            loading.set(h);
            setPlayerFocused(h);
        };

        rightFocusListener = (v, h) -> setAlternateOneFocused(h);
        leftFocusListener = (v, h) -> setDefaultOneFocused(h);
    }

    /* While the preview holds focus, neither option counts as focused. */
    private void setPlayerFocused(boolean focused) {
        if (focused) {
            setDefaultFocused(false);
            setAlternateFocused(false);
        }
    }

    // Names the end-card layouts' bindings read, over the base's state.
    public EndCardItem getEndCardImage() {
        return getPlayerState() instanceof EndCardItem ? (EndCardItem) getPlayerState() : null;
    }

    public boolean isLocked(VideoTile videoTile) {
        return isLocked2(videoTile);
    }

    public boolean isLeftOptionVisible() {
        return hasDefaultTile();
    }

    public boolean isRightOptionVisible() {
        return hasAlternateTile();
    }

    public VideoTile getLeftVideoTile() {
        return getDefaultVideoTile();
    }

    public VideoTile getRightVideoTile() {
        return getAlternateVideoTile();
    }

    public SeriesTile getLeftSeriesTile() {
        return getDefaultSeriesTile();
    }

    public SeriesTile getRightSeriesTile() {
        return getAlternateSeriesTile();
    }

    public EndCardAlternateItem getLeftAlternateItem() {
        return getDefaultTile();
    }

    public EndCardAlternateItem getRightAlternateItem() {
        return getAlternateTile();
    }

    public boolean isGroupTagLineVisible() {
        return isGroupTagLineShown();
    }

    public int getDuration() {
        return getRemainingSeconds();
    }

    public ObservableBoolean getReady() {
        return getDefaultOneFocused();
    }

    public ObservableBoolean getFocusFlag() {
        return getAlternateOneFocused();
    }

    public String getCountDownMessage() {
        return getCountdownText();
    }

    public String getTopSectionData() {
        return getTitleKeyArt2();
    }

    public boolean getLoadingFinished() {
        return isTimerFinished();
    }

    public EndCardData getEndCardData() {
        return getEndCardData2();
    }
}
