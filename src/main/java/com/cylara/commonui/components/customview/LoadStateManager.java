/*
 * Holds one app-wide LiveData of LoadState, starting at INITIATING_VIEW, that image views watch to
 * learn when fetching may begin. The static helpers act on the lazily created shared instance, and
 * because they use setValue they must run on the main thread; getState exposes the read-only
 * LiveData.
 */
package com.cylara.commonui.components.customview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LoadStateManager {

  private MutableLiveData<LoadState> state = new MutableLiveData<>();
  private static LoadStateManager instance;

  public LoadStateManager() {
    state.setValue(LoadState.INITIATING_VIEW);
  }

  public static void setLoadImages() {
    getInstance().state.setValue(LoadState.LOAD_IMAGES);
  }

  public static LoadStateManager getInstance() {
    if (instance == null) {
      instance = new LoadStateManager();
    }
    return instance;
  }

  public static boolean isLoadImages() {
    return getInstance().state.getValue() == LoadState.LOAD_IMAGES;
  }

  public static void pauseLoading() {
    getInstance().state.setValue(LoadState.PAUSE_LOADING_IMAGES);
  }

  public static void resetState() {
    getInstance().state.setValue(LoadState.INITIATING_VIEW);
  }

  public LiveData<LoadState> getState() {
    return state;
  }
}
