package com.cylara.cpc.core;

/**
 * Outcome of prefetching an asset's manifest.
 */
public interface PrefetchCallback {

    void onSuccess();

    void onError(String message);
}
