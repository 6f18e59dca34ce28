/*
 * Base for the data-bound view models. It holds back-to-start, error-loading and data-error state,
 * exposes them as bindable properties, and forwards error and recovery transitions to an optional
 * ViewModelCallback. Subclasses call showDataError and hideDataError, and each of these toggles
 * DataError visibility, the errorLoading flag and the callback together, then notifies bindings of
 * dataError. A CompositeDisposable collects Rx subscriptions, which clearSubscriptions disposes.
 */
package com.cylara.commonui.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cylara.commonui.BR;
import com.cylara.logic.model.DataError;

public abstract class BaseViewModel extends BaseObservable {
    protected boolean backToStart = false;
    protected ViewModelCallback mCallback;
    protected boolean errorLoading;
    protected DataError dataError;
    protected final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Only this constructor calls setupRetryAction. It does so before any subclass field
     * initializers or constructor body run, so an override must not rely on subclass fields being
     * set at that point.
     */
    public BaseViewModel(ViewModelCallback callback) {
        mCallback = callback;
        setupRetryAction();
    }

    public BaseViewModel() {
        //No implementaion.
    }

    public void clearSubscriptions() {
        // clear disposes every held subscription but leaves the container usable, so new
        // subscriptions can be added afterwards.
        compositeDisposable.clear();
    }

    @Bindable
    public boolean getBackToStartVisibility() {
        return backToStart;
    }

    public io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Bindable
    public DataError getDataError() {
        // Created lazily so that bindings and setErrorCallback never see null; the raw field
        // itself stays null until this runs.
        if (dataError == null) {
            dataError = new DataError();
        }
        return dataError;
    }

    @Bindable
    public boolean isErrorLoading() {
        return errorLoading;
    }

    public void setBackToStart(boolean backToStart) {
        this.backToStart = backToStart;
        notifyPropertyChanged(BR.backToStartVisibility);
    }

    public void setCallback(ViewModelCallback callback) {
        mCallback = callback;
    }

    protected void setErrorCallback(DataError.ErrorCallback dataCallback) {
        getDataError().setCallback(dataCallback);
    }

    protected void setErrorLoading(boolean errorLoading) {
        this.errorLoading = errorLoading;
        notifyPropertyChanged(BR.errorLoading);
    }

    protected void hideDataError() {
        // Returns early when no error is showing, so onLoadSucceeded fires only on recovery from a
        // shown error, not on a first successful load.
        if (!getDataError().isVisible()) {
            return;
        }

        getDataError().setVisible(false);
        setErrorLoading(false);
        onDataLoaded();
        notifyPropertyChanged(BR.dataError);
    }

    protected void showDataError() {
        // Guarded the same way, so repeated failures call onLoadFailed only once until
        // hideDataError resets visibility.
        if (getDataError().isVisible()) {
            return;
        }

        getDataError().setVisible(true);
        setErrorLoading(true);
        onDataErrorLoaded();
        notifyPropertyChanged(BR.dataError);
    }

    /**
     * Empty hook; subclasses override it to register a DataError retry callback.
     */
    protected void setupRetryAction() {
    }

    protected void onDataErrorLoaded() {
        if (mCallback != null) {
            mCallback.onLoadFailed();
        }
    }

    protected void onDataLoaded() {
        if (mCallback != null) {
            mCallback.onLoadSucceeded();
        }
    }

    public interface ViewModelCallback {
        void onLoadSucceeded();

        void onLoadFailed();
    }
}
