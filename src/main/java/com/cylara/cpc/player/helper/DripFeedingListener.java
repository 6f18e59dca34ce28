package com.cylara.cpc.player.helper;

/**
 * Receives the buffered duration that DripFeedingLoadControl samples, on the handler's thread.
 */
public interface DripFeedingListener {

    /**
     * Runs once per sample on the handler's thread; keep it short.
     */
    void onBufferedDurationSample(long bufferedDurationUs);
}
