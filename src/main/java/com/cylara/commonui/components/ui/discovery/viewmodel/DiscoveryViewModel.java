/*
 * Holds the discovery screen's state for data binding: the items and position, the preview player,
 * the page-change callback, an error LiveData, and observable play and progress values for the
 * current item. Item clicks leave through the public relay. The carousel binding asks
 * consumeFirstLoad whether to jump to the start index. resetState returns the error and playback
 * values to their idle state.
 */
package com.cylara.commonui.components.ui.discovery.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.discovery.helper.DiscoveryData;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.data.model.api.bff.Item;

import app.player.preview.state.PlayerStateHolder;

/**
 * The discovery screen: pages through story items with a preview player, tracking play state and
 * progress of the current one.
 */
public class DiscoveryViewModel extends BaseDataViewModel {
    public final ItemEventRelay<Item> itemClickRelay = new ItemEventRelay<>();

    private final MutableLiveData<ErrorViewModel> errorLiveData = new MutableLiveData<>();
    private final ObservableFloat progress = new ObservableFloat();
    private final ObservableBoolean playing = new ObservableBoolean();
    /**
     * Null until setData is called, so getData returns null before then.
     */
    private DiscoveryData data;
    private PlayerStateHolder player;
    private CarouselScrollListener.OnPageChangeCallback pageChangeCallback;
    private boolean firstLoad = true;

    public DiscoveryViewModel(@NonNull Application application) {
        super(application);
    }

    public DiscoveryData getData() {
        return data;
    }

    public void setData(DiscoveryData data) {
        this.data = data;
    }

    public PlayerStateHolder getPlayer() {
        return player;
    }

    public void setPlayer(PlayerStateHolder player) {
        this.player = player;
    }

    public CarouselScrollListener.OnPageChangeCallback getPageChangeCallback() {
        return pageChangeCallback;
    }

    public void setPageChangeCallback(CarouselScrollListener.OnPageChangeCallback pageChangeCallback) {
        this.pageChangeCallback = pageChangeCallback;
    }

    public MutableLiveData<ErrorViewModel> getErrorLiveData() {
        return errorLiveData;
    }

    public ObservableFloat getProgress() {
        return progress;
    }

    public ObservableBoolean getPlaying() {
        return playing;
    }

    /** True once only: for the first load of the screen. */
    public boolean consumeFirstLoad() {
        // Reads and clears the flag in one step. The first call returns true, and any later call,
        // such as on a rebind, returns false.
        boolean first = firstLoad;
        firstLoad = false;
        return first;
    }

    /** Clears the error and the playback state of the current item. */
    public void resetState() {
        // LiveData.setValue has to run on the main thread. A null value here means no error.
        errorLiveData.setValue(null);
        playing.set(false);
        progress.set(0f);
    }
}
