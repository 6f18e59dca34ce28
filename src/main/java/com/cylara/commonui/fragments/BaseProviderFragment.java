package com.cylara.commonui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cylara.commonui.viewmodel.ProvidersViewModel;

import io.reactivex.disposables.Disposable;

/**
 * Provider (MVPD) list: a selected provider starts the sign-in through the ProviderCallback.
 */
public abstract class BaseProviderFragment extends Fragment implements ProvidersViewModel.Callback {

    private ProviderCallback providerCallback;

    public void setProviderCallback(ProviderCallback providerCallback) {
        this.providerCallback = providerCallback;
    }

    protected abstract ProvidersViewModel getProviderViewModel();

    protected abstract void setupProviderGrid();

    private Disposable dataLoaded;

    /**
     * The grid is set up once the view model has the providers; a selected provider reaches
     * onProviderSelected through the view model's handlers.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handlers go in before the loaded stream is observed, so a selection made right after the
        // grid appears reaches this fragment.
        getProviderViewModel().subscribeHandlers();
        // Only true passes; the grid is set up again each time true is emitted while the view
        // lives.
        dataLoaded = getProviderViewModel().getIsDataLoaded().filter(loaded -> loaded).subscribe(loaded -> setupProviderGrid());
    }

    /**
     * Loads the providers.
     */
    @Override
    public void onStart() {
        super.onStart();
        getProviderViewModel().onStart();
    }

    @Override
    public void onDestroyView() {
        // Disposed with the view so setupProviderGrid never runs on a destroyed view;
        // onViewCreated subscribes again.
        if (dataLoaded != null) {
            dataLoaded.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onProviderSelected(String id, String token, boolean fromSmartCache) {
        // With no callback set, a selected provider is ignored.
        if (providerCallback != null) {
            providerCallback.startAuthentication(id, token, fromSmartCache);
        }
    }

    public interface ProviderCallback {
        void startAuthentication(String id, String name, boolean fromSmartCache);
    }
}
