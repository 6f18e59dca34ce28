/*
 * Runs on the main looper, so any message posted to it, whatever its what or contents, calls the
 * listener's reportStats on the main thread; with a null listener, messages do nothing.
 */
package com.cylara.cpc.player.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler whose messages trigger a stats report.
 */
public class StatsForNerdsHandler extends Handler {

    private final StatsForNerdsListener listener;

    public StatsForNerdsHandler(StatsForNerdsListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener != null) {
            listener.reportStats();
        }
    }
}
