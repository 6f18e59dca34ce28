/*
 * View model for the out-of-credit screen. It holds the current video and a bindable visibility
 * flag, and it forwards retry and dismiss to an OutOfCreditView. That view must be set through
 * setOutOfCreditView before onRetry or onDismiss is called.
 */
package com.cylara.nbctvapp.outofcredit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.ui.outofcredit.view.OutOfCreditView;

public class OutOfCreditViewModel extends BaseDataViewModel {

    private OutOfCreditView outOfCreditView;
    private Video video;
    @Bindable
    private ObservableBoolean outOfCreditVisible = new ObservableBoolean();

    public OutOfCreditViewModel(@NonNull Application application) {
        super(application);
    }

    @Bindable
    public ObservableBoolean getOutOfCreditVisible() {
        return outOfCreditVisible;
    }

    /**
     * Retrying starts authentication through the attached view.
     */
    public void onRetry() {
        outOfCreditView.startAuthentication();
    }

    public void onDismiss() {
        outOfCreditView.closeScreen();
    }

    public void setOutOfCreditView(OutOfCreditView outOfCreditView) {
        this.outOfCreditView = outOfCreditView;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setOutOfCreditVisible(boolean visible) {
        outOfCreditVisible.set(visible);
        // The ObservableBoolean already notifies its own observers; this call also notifies the
        // binding by property id 149.
        notifyPropertyChanged(149);
    }
}
