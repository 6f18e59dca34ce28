package com.cylara.commonui.components.ui.authentication.helper;

import androidx.databinding.ObservableBoolean;

/**
 * State of the sign-in screen's toolbar: its title and whether it has an earlier screen to go
 * back to.
 */
public class AuthToolbarState {

    /**
     * Plain field: changing it does not notify bindings; only historyEmpty is observable.
     */
    private String title;
    /**
     * Starts true: there is no earlier screen until told otherwise.
     */
    private final ObservableBoolean historyEmpty = new ObservableBoolean(true);

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** No earlier screen to go back to. */
    public ObservableBoolean isHistoryEmpty() {
        return historyEmpty;
    }
}
