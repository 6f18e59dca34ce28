package com.cylara.cloudpathwrapper;

import io.reactivex.CompletableEmitter;

/**
 * Adapts the manager's init result to the emitter, completing it on success and failing it on
 * error.
 */
class CloudpathInitCallback implements CloudPathManager.InitCallback {

    private final CompletableEmitter emitter;

    /**
     * The manager argument is accepted but not kept.
     */
    CloudpathInitCallback(CloudPathManager cloudpathManager, CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        emitter.onComplete();
    }

    @Override
    public void onError() {
        // The error carries only a fixed message, with no cause from the manager.
        emitter.onError(new Throwable("Failed initializing CloudpathManager"));
    }
}
