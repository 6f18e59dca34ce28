package com.cylara.commonui.components.ui.main.helper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/*
Simple helper class used for sending separate events for gradient updates to the gradient transition
observer in a view.
 */
public class GradientBackgroundEvent {

    /**
     * setValue must run on the main thread; observers only see the latest gradient.
     */
    private MutableLiveData<GradientBackground> gradient = new MutableLiveData<>();

    /**
     * Wraps the two colors in a new value so each post reaches observers as a fresh object.
     */
    public void postGradient(int startColor, int endColor) {
        gradient.setValue(new GradientBackground(startColor, endColor));
    }

    public LiveData<GradientBackground> getGradient() {
        return gradient;
    }
}
