/*
 * Wraps one Runnable that is posted to a shared Handler after a fixed delay and calls the callback
 * with this task when it fires; start may be repeated after cancel, but not after release.
 */
package com.cylara.logic.managers.timer;

import android.os.Handler;

public class DelayedTask {
    private Handler handler;
    private Runnable runnable;
    private int delayMillis;

    private boolean cancelled = false;

    public DelayedTask(Handler handler, int delayMillis, final DelayedTaskManager.Callback callback) {
        super();
        this.handler = handler;
        this.delayMillis = delayMillis;

        runnable = new Runnable() {
            @Override
            public void run() {
                // The flag is checked at run time as well as the runnable being removed in cancel,
                // so a cancelled task never reaches the callback.
                if (!cancelled) {
                    callback.onExpired(DelayedTask.this);
                }
            }
        };
    }

    /**
     * After release the handler is null, so a later start or cancel would throw
     * NullPointerException.
     */
    public void release() {
        cancel();
        handler = null;
        runnable = null;
    }

    public void start() {
        cancelled = false;
        handler.postDelayed(runnable, delayMillis);
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(runnable);
    }
}
