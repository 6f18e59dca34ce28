package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;


/**
 * One tab of the show-details screen; its spinner shows until the tab's content has loaded.
 */
public class ShowDetailsTab extends BaseObservable {
    private boolean loadingFinished;

    /**
     * Starts false, so the spinner shows until the flag becomes true.
     */
    @Bindable
    public boolean isLoadingFinished() { return loadingFinished; }
}
