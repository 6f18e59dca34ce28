package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cylara.logic.BR;

import java.io.Serializable;

/**
 * The "could not load" state of a screen: shown or not, with a retry that calls back the screen.
 */
public class DataError extends BaseObservable implements Serializable {
    private boolean visible;
    /**
     * Transient: after serialization retryTapped does nothing until a new callback is set.
     */
    private transient ErrorCallback callback;

    public interface ErrorCallback {
        void retryRequested();
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // Notifies the binding so the error view shows or hides.
        notifyPropertyChanged(BR.visible);
    }

    public void setCallback(ErrorCallback callback) {
        this.callback = callback;
    }

    /** The retry button: asks the screen to load again. */
    public void retryTapped() {
        if (callback != null) {
            callback.retryRequested();
        }
    }
}
