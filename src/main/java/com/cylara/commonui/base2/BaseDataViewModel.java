/*
 * AndroidViewModel base that tracks load and error state for data-driven screens, and implements
 * Observable itself so bindings can watch its @Bindable getters. Subclasses call showDataError and
 * hideDataError. Each one flips the lazily created DataError's visibility, updates errorLoading
 * and the matching ObservableBoolean, then notifies dataError. A PropertyChangeRegistry is created
 * only when the first callback registers.
 */
package com.cylara.commonui.base2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.logic.analytics.AnalyticsEvent;
import com.cylara.logic.model.DataError;

public class BaseDataViewModel extends AndroidViewModel implements Observable {
    private static final String PAGE_LOAD_ERROR_MSG = "Page Load Error";

    /**
     * Both flags start false, and the setters in this class only ever set them to true.
     */
    protected ObservableBoolean isDataLoaded = new ObservableBoolean();
    protected ObservableBoolean isDataError = new ObservableBoolean();
    protected DataError dataError;
    protected boolean backToStart = false;
    protected boolean errorLoading;
    private transient PropertyChangeRegistry mCallbacks;

    public BaseDataViewModel(@NonNull Application application) {
        super(application);
    }

    @Bindable
    public DataError getDataError() {
        // Creates the DataError lazily, so this getter never returns null and setErrorCallback can
        // use it before any error has occurred.
        if (dataError == null) {
            dataError = new DataError();
        }
        return dataError;
    }

    private void onDataLoaded() {
        setIsDataLoaded();
    }

    private void onDataErrorLoaded() {
        setIsDataError();
    }

    /**
     * Empty by default; subclasses may override it.
     */
    protected void setupRetryAction() {
    }

    protected void setErrorCallback(DataError.ErrorCallback callback) {
        getDataError().setCallback(callback);
    }

    protected void setIsDataError() {
        isDataError.set(true);
    }

    protected void setIsDataLoaded() {
        isDataLoaded.set(true);
    }

    protected void showDataError() {
        // Returns early when the error is already visible, so repeated calls neither send a second
        // analytics event nor notify again.
        if (getDataError().isVisible()) {
            return;
        }
        // The error is reported to analytics as a page-section event named by PAGE_LOAD_ERROR_MSG
        // before any state changes.
        MParticleAnalytics.trackError(getApplication(),
                new AnalyticsEvent(AnalyticsEvent.EventSection.PAGE,
                        AnalyticsEvent.EventSource.OTHER, PAGE_LOAD_ERROR_MSG, null));

        getDataError().setVisible(true);
        setErrorLoading(true);

        onDataErrorLoaded();
        notifyPropertyChanged(BindingVariables.dataError);
    }

    protected void hideDataError() {
        if (!getDataError().isVisible()) {
            return;
        }

        getDataError().setVisible(false);
        setErrorLoading(false);

        // Hiding the error marks the data as loaded.
        onDataLoaded();

        notifyPropertyChanged(BindingVariables.dataError);
    }

    @Bindable
    public boolean isErrorLoading() {
        return errorLoading;
    }

    @Bindable
    public boolean getBackToStartVisibility() {
        return backToStart;
    }

    public void setBackToStart(boolean backToStart) {
        this.backToStart = backToStart;
        notifyPropertyChanged(BindingVariables.backToStartVisibility);
    }

    protected void setErrorLoading(boolean errorLoading) {
        this.errorLoading = errorLoading;
        notifyPropertyChanged(BindingVariables.errorLoading);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            // The registry is built on the first registration; until then, removal and
            // notification return without doing anything.
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    /**
     * Takes any field id from BindingVariables, and the callbacks receive this object as the
     * sender.
     */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }
}
