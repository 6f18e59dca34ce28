/*
 * Bridges the auth session's validation callback into an RxJava Single, so the validity flag
 * passed to onResult becomes the single success value of the emitter.
 */
package com.cylara.commonui.analytics;

import com.cylara.authentication.managers.AuthSession;

public final class AuthSuccessListener implements AuthSession.ValidationCallback {

    private final io.reactivex.SingleEmitter<Boolean> emitter;

    public AuthSuccessListener(io.reactivex.SingleEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onResult(boolean valid) {
        emitter.onSuccess(valid);
    }

}
