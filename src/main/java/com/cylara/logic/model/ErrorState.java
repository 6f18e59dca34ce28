/*
 * Bindable state for an error panel: title and subtitle text plus visibility of the panel and of
 * its retry button. Each setter stores its value and then fires notifyPropertyChanged with the
 * matching BindingIds entry so that bound views refresh. A retry tap travels the other way, out
 * through a LiveData event that observers subscribe to via getOnRetryClickLiveData.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.logic.BindingIds;

public class ErrorState extends BaseObservable {

    String title;
    String subtitle;
    boolean isVisible;
    boolean isRetryVisible;
    /**
     * Carries no data, only the fact that retry was tapped; each setValue call delivers one event
     * to active observers.
     */
    private MutableLiveData<Void> onRetryClickLiveData = new MutableLiveData<>();

    public void onRetryClick() {
        // LiveData.setValue must run on the main thread, so onRetryClick is only valid from UI
        // callbacks such as a click binding.
        onRetryClickLiveData.setValue(null);
    }

    public LiveData<Void> getOnRetryClickLiveData() {
        return onRetryClickLiveData;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BindingIds.title);
    }

    @Bindable
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(BindingIds.subtitle);
    }

    /**
     * Both fields are assigned before either notification fires, so a view refreshing on the title
     * change already sees the new subtitle.
     */
    public void setMessage(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        notifyPropertyChanged(BindingIds.title);
        notifyPropertyChanged(BindingIds.subtitle);
    }

    @Bindable
    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
        notifyPropertyChanged(BindingIds.visible);
    }

    public void setRetryVisible(boolean retryVisible) {
        isRetryVisible = retryVisible;
        notifyPropertyChanged(BindingIds.retryVisible);
    }

    @Bindable
    public boolean isRetryVisible() {
        return isRetryVisible;
    }

    public enum ErrorType {
        ConnectionFailed,
        ContentLoadFailed,
        NotAvailable,
        NotAuthorized,
        MetaDataNotAvailable,
        NotEntitled,
        RetransChannelRights
    }
}
