/*
 * Defines the session contract that NBCAuthManager relies on: linking an account, reading the
 * numeric user id, and waiting for readiness through one-method callbacks.
 */
package com.cylara.authentication.managers;

/**
 * interface for retaining the user session
 */
public interface AuthSession {
    void addSessionListener(ReadyCallback callback);
    void linkAccount(String email, String ibmId, LinkCompleteCallback callback);
    long getUserId();


    interface ValidationCallback {
        void onResult(boolean valid);
    }

    interface LinkCompleteCallback {
        void onLinked();
    }

    interface ReadyCallback {
        void onReady();
    }
}
