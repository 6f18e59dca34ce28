package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cylara.logic.BR;

/**
 * One tab of the show-details screen; its spinner shows until the tab's content has loaded.
 */
public class ShowDetailsTab extends BaseObservable {
    private boolean loadingFinished;

    @Bindable
    public boolean isLoadingFinished() { return loadingFinished; }

    public void setLoadingFinished(boolean loadingFinished) {
        this.loadingFinished = loadingFinished;
        notifyPropertyChanged(BR.loadingFinished);
    }
}
