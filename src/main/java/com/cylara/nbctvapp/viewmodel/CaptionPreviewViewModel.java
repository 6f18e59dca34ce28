package com.cylara.nbctvapp.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.cylara.commonui.endcard.EndCardContract;
import com.cylara.commonui.endcard.EndCardItem;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.commonui.player.ActivityViewModel;

/**
 * End-card view model for the caption preview. It connects focus changes on the preview and on the
 * opacity controls to the shared focus state.
 */
public class CaptionPreviewViewModel extends VideoEndCardViewModel {
    /* Set whenever the preview gains or loses focus */
    public ObservableBoolean previewFocused;

    public View.OnFocusChangeListener previewFocusListener;
    public View.OnFocusChangeListener backgroundOpacityFocusListener;
    public View.OnFocusChangeListener textOpacityFocusListener;

    public CaptionPreviewViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindCaptionPreview(EndCardContract playerManager, EndCardItem endCardItem,
                                   ActivityViewModel modalController, ObservableBoolean previewFocused) {

        this.playerManager = playerManager;
        this.modalController = modalController;
        this.previewFocused = previewFocused;

        // Despite its name, pauseEndCardPlayer installs the focus listeners. It must run after
        // previewFocused is assigned, because the preview listener writes to it.
        pauseEndCardPlayer();
        applyPlayerState(endCardItem);

        requestUserInfo();
        // The text opacity control starts out focused.
        setDefaultOneFocused(true);
    }

    /* Creates the focus listeners used by the caption preview layout */
    public void pauseEndCardPlayer() {
        // The listener uses the previewFocused field at the time of each focus event, so it picks
        // up any later reassignment.
        previewFocusListener = (v, h) -> {
            previewFocused.set(h);
            setPlayerFocused(h);
        };

        backgroundOpacityFocusListener = (v, h) -> setAlternateOneFocused(h);
        textOpacityFocusListener = (v, h) -> setDefaultOneFocused(h);
    }
}
