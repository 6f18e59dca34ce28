/*
 * Adds a finishedLoading flag to BaseViewModel; setIsFinishedLoading stores it and notifies the
 * finishedLoading binding so that views refresh.
 */
package com.cylara.commonui.viewmodel;

import androidx.databinding.Bindable;

import com.cylara.commonui.BR;

public abstract class LoadableViewModel extends BaseViewModel {

    boolean finishedLoading = false;

    @Bindable
    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    public void setIsFinishedLoading(boolean finished) {
        this.finishedLoading = finished;
        notifyPropertyChanged(BR.finishedLoading);
    }
}
