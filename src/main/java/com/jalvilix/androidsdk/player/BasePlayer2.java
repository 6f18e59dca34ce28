package com.jalvilix.androidsdk.player;

public abstract class BasePlayer2 {
    /**
     * CLOSED is terminal. Only close sets it, and nothing here returns the state to READY.
     */
    protected PlayerState state = PlayerState.READY;

    protected enum PlayerState {
        READY, CLOSED
    }

    protected void close() {
        state = PlayerState.CLOSED;
    }

    protected boolean isClosed() {
        return state == PlayerState.CLOSED;
    }

    protected abstract void reset();

    protected void onPause2() {
        // Does nothing by default; subclasses handle pausing.
    }

    protected void onResume2() {
        // Does nothing by default; subclasses handle resuming.
    }
}
