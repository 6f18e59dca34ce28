/*
 * Hosts the activation screen. It reads the entry flow name and an optional video from the launch
 * intent, hands them to a view model, and binds the code layout to it. The view model is
 * subscribed to the shared event bus only between resume and pause, so authentication messages
 * reach it only while the screen is in the foreground, and it is told about resume, pause and
 * destroy. It calls back through the view interface to show a toast, request capabilities, set a
 * result with the video and close. Back press returns result code 1499.
 */
package com.cylara.nbctvapp.ui.regcode.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.DimensionUtils;
import com.cylara.nbctvapp.databinding.RegCodeBinding;
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver;
import com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.parceler.Parcels;

public class RegCodeActivity extends ToolBarActivity implements RegCodeView {

    private String comingFrom;
    private Video video;
    private RegCodeViewModel viewModel;

    /**
     * comingFrom must be read from the intent before the first call, because it reaches the view
     * model only when this activity first fetches it.
     */
    private RegCodeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(RegCodeViewModel.class);
            viewModel.setData(this, comingFrom);
        }
        return viewModel;
    }

    private String getBrand() {
        return video != null && video.getBrand() != null ? video.getBrand() : null;
    }

    /**
     * Falls back to 0 when no video was passed, as the two string getters fall back to null, so
     * the analytics call still runs without a video.
     */
    private int getSeasonNumber() {
        return video != null ? video.getIntSeasonNumber() : 0;
    }

    private String getShowTitle() {
        return video != null && video.getShowTitle() != null ? video.getShowTitle() : null;
    }

    @Override
    protected int getLayoutResId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comingFrom = getIntent().getStringExtra("coming_from");
        Parcelable parcelableVideo = getIntent().getParcelableExtra("video");
        if (parcelableVideo != null) {
            video = Parcels.unwrap(parcelableVideo);
        }

        if (video != null) {
            getViewModel().setVideo(video);
        }
        // The content view is set here through data binding rather than from getLayoutResId.
        RegCodeBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reg_code);
        mBinding.setViewModel(getViewModel());
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusManager.getBus().register(getViewModel());
        getViewModel().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusManager.getBus().unregister(getViewModel());
        getViewModel().onPause();
    }

    @Override
    protected void onDestroy() {
        getViewModel().onDestroy();
        super.onDestroy();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        trackScreenView();
    }

    private void trackScreenView() {
        MParticleAnalytics.trackPageLoad(this, "Activation", "Auth Funnel", getShowTitle(), getSeasonNumber(), getBrand());
    }

    @Override
    public void sendCapabilityRequest(boolean isTrial) {
        CapabilityRequestReceiver.requestCapabilities(this, true);
    }

    @Override
    public void showCustomToast(String message, int offset) {
        DimensionUtils.showToast(this, R.id.custom_toast_container, R.layout.custom_toast, message, offset);
    }

    @Override
    public void onBackPressed() {
        setResult(1499);
        closeScreen();
    }

    @Override
    public void setResultWithVideo(int resultCode, Video video) {
        if (video != null) {
            // The video is wrapped with Parceler under the same "video" key this screen reads on
            // creation; with no video, only the code is set.
            Intent returnIntent = new Intent();
            Parcelable event = Parcels.wrap(video);
            returnIntent.putExtra("video", event);
            setResult(resultCode, returnIntent);
        } else {
            setResult(resultCode);
        }
    }
}
