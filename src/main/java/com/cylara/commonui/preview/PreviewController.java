/*
 * Drives one video preview for one item: it holds weak references to the player view and its
 * container, asks the coordinator to play the response in that view, and one second after playback
 * begins marks itself completed and fades the container in. PreviewManager calls start and stop;
 * stop cancels a pending fade and hides the container at once. isCompleted therefore turns true
 * only after that one-second timer has fired.
 */
package com.cylara.commonui.preview;

import android.view.ViewGroup;

import app.cache.model.VideoResponse;

import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class PreviewController {

    private final PreviewCoordinator coordinator;
    /**
     * Weak references let the views be collected while this controller is still held, so start
     * checks both for null before anything plays.
     */
    private final WeakReference<ExoPlayerVideoView> viewRef;
    private final WeakReference<ViewGroup> containerRef;
    private final VideoResponse playable;
    private final int scaleMode;
    private final String itemId;
    private final boolean loopingDisabled;
    private final boolean highRes;
    private final GardatixAnalyticsData analytics;

    private boolean completed;
    private CompositeDisposable disposables;

    public PreviewController(ExoPlayerVideoView view, ViewGroup container, PreviewCoordinator previewCoordinator, VideoResponse res, GardatixAnalyticsData analyticsData, boolean looping, boolean isHighRes, int scale) {
        viewRef = new WeakReference<>(view);
        containerRef = new WeakReference<>(container);
        coordinator = previewCoordinator;
        playable = res;
        analytics = analyticsData;
        // The constructor parameter named looping is stored, and later passed on, as
        // loopingDisabled.
        loopingDisabled = looping;
        highRes = isHighRes;
        itemId = res.getId();
        scaleMode = scale;
        disposables = new CompositeDisposable();
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isCompleted() {
        return completed;
    }

    private void fadeInContainer() {
        if (containerRef.get() != null) {
            // Already fully visible, so no new fade is started.
            if (containerRef.get().getAlpha() == 1) return;
            containerRef.get().animate().alpha(1).setDuration(200).start();
        }
    }

    private void startPlayback() {
        // Reached only through start, which has already returned early if the view was gone.
        viewRef.get().setResizeMode(scaleMode);
        coordinator.play(playable, analytics, viewRef.get(), highRes, loopingDisabled);
    }


    private void resetView() {
        if (containerRef.get() != null) {
            containerRef.get().clearAnimation();
            if (containerRef.get().getAlpha() > 0) {
                // Alpha 0 hides the container until the next fade-in.
                containerRef.get().setAlpha(0);
            }
        }
    }

    private void startWithDelay() {
        startPlayback();
        // The completed flag and the fade wait 1000 ms after playback begins, and run on the main
        // thread where the view animation can be started.
        disposables.add(Completable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                new Action() {
                    @Override
                    public void run() {
                        completed = true;
                        fadeInContainer();
                    }
                }
                ));
    }

    void start() {
        if (viewRef.get() == null || containerRef.get() == null) return;
        startWithDelay();
    }

    void stop() {
        // Disposing the composite cancels a pending timer; a disposed CompositeDisposable also
        // disposes anything added afterwards, so a later start plays but never sets completed.
        disposables.dispose();
        resetView();
    }
}
