package com.cylara.commonui.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * ViewModel factory that hands out one instance built elsewhere (by the dependency graph), so the
 * ViewModelProvider keeps that instance for the screen.
 */
public class InstanceViewModelFactory<T> implements ViewModelProvider.Factory {

    private final T instance;

    public InstanceViewModelFactory(T instance) {
        this.instance = instance;
    }

    /**
     * modelClass is ignored: every request gets the same instance, and a mismatched type fails
     * with ClassCastException where the caller assigns it.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <V extends ViewModel> V create(@NonNull Class<V> modelClass) {
        return (V) instance;
    }
}
