/*
 * Keeps a single current preview controller in a lazily created singleton. startPreview cancels
 * any pending timer, swaps in the new controller and starts it one second later, so quick focus
 * changes start only the last one. stopPreview and hasCompleted act only when the given id matches
 * the current controller's item id.
 */
package com.cylara.commonui.preview;

import com.cylara.logic.util.StringUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class PreviewManager {

    private static PreviewManager instance;

    private PreviewController controller;
    private Disposable timer;


    public static PreviewManager getInstance() {
        if (instance == null) instance = new PreviewManager();
        return instance;
    }

    // starts the current controller after a one second delay
    private void scheduleTimer() {
        getInstance().timer = Completable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                new Action() {
                    @Override
                    public void run() {
                        // The controller is read when the timer fires, not when it was scheduled.
                        if (controller == null) return;
                        controller.start();
                    }
                }
        );
    }

    public static void startPreview(PreviewController controller) {
        getInstance().cancelTimer();
        getInstance().setController(controller);
        getInstance().scheduleTimer();
    }

    private void setController(PreviewController controller) {
        getInstance().controller = controller;
    }

    public static boolean hasCompleted(String videoResponseId) {
        return isCurrent(videoResponseId) && getInstance().controller != null && getInstance().controller.isCompleted();
    }

    public static void stopPreview(String videoResponseId) {

        if (getInstance().controller == null) return;

        // A stop for an id that is not current leaves the active preview running.
        if (isCurrent(videoResponseId)) {
            getInstance().controller.stop();
            // The controller stays set after stopping, so hasCompleted can still report its flag
            // for that id.
            getInstance().cancelTimer();
        }
    }

    private static boolean isCurrent(String videoResponseId) {

        if (getInstance().controller == null) return false;
        return StringUtils.areEqual(getInstance().controller.getItemId(), videoResponseId);
    }

    private void cancelTimer() {
        if (getInstance().timer == null) return;
        getInstance().timer.dispose();
    }
}
