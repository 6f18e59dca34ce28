/*
 * Starts authentication for an on-demand video from the out-of-credit screen. It tags the shared
 * auth data as a VOD asset, fills it with the clicked video's details, and hands off to the view.
 * initialize must supply both the video and the view before watchVod.
 */
package com.cylara.commonui.outofcredit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.ui.outofcredit.view.OutOfCreditView;
import com.cylara.logic.model.Video;

public class OutOfCreditVodViewModel extends BaseDataViewModel {

    private OutOfCreditView view;
    private Video video;

    public OutOfCreditVodViewModel(@NonNull Application application) {
        super(application);
    }

    public void watchVod() {
        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        authData.setAuthType("VOD Asset");
        // The show title is passed as null when the video has no show. Season, guid and brand come
        // straight from the video.
        authData.updateDataFromItemClicked(video.getShow() != null ? video.getShow().getShortTitle() : null, video.getIntSeasonNumber(), video.getGuid(), video.getBrand());
        view.authenticateVideo();
    }

    public void initialize(Video video, OutOfCreditView view) {
        this.video = video;
        this.view = view;
    }
}
