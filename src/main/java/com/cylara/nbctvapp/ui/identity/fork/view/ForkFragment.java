/*
 * Builds the fork screen fragment for a video. newInstance stores the video in the arguments as a
 * Parceler wrapper. onCreateView inflates the fork layout, reads the video argument back, and then
 * binds a ProviderSelectionViewModel. The view model is created and started lazily by
 * trackFunnelStart, once per fragment instance, with the video and the fork view, and the cached
 * instance is returned after that.
 */
package com.cylara.nbctvapp.ui.identity.fork.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.ui.identity.fork.view.AuthFunnelFragment;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.databinding.BaseForkBinding;
import com.cylara.nbctvapp.login.viewmodel.ProviderSelectionViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.parceler.Parcels;

public class ForkFragment extends AuthFunnelFragment {
    private ProviderSelectionViewModel forkViewModel;

    private void bindViewModel(BaseForkBinding binding) {
        // Going through trackFunnelStart means this binding is the step that first creates and
        // starts the view model.
        binding.setViewModel(trackFunnelStart());
    }

    public static ForkFragment newInstance(Video video) {
        ForkFragment fragment = new ForkFragment();
        Bundle args = new Bundle();
        // Stored under the key "video" as a Parcels wrapper, so a reader must unwrap it with
        // Parcels.unwrap under the same key.
        args.putParcelable("video", Parcels.wrap(video));
        fragment.setArguments(args);
        return fragment;
    }

    public ProviderSelectionViewModel trackFunnelStart() {
        // The null check makes start run only on the first call; later calls, such as a second
        // onCreateView, return the same started instance.
        if (forkViewModel == null) {
            forkViewModel = ViewModelProviders.of(this).get(ProviderSelectionViewModel.class);
            forkViewModel.start(video, getForkView());
        }
        return forkViewModel;
    }

    @Override
    protected String getFunnelName() {
        return "TV Provider VOD Fork";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseForkBinding binding = (BaseForkBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fork_auth, container, false);

        // Runs before bindViewModel, because binding is what first calls start with the video
        // field.
        readVideoArgument();

        bindViewModel(binding);

        return binding.getRoot();
    }
}
