package com.algolia.search.saas.executor;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Basic Android {@link java.util.concurrent.Executor} implementation for {@link android.os.Handler}.
 */
public class HandlerExecutor implements Executor {
    /**
     * Runs each submitted command on this Handler's thread, through its message queue.
     */
    private Handler handler;

    /**
     * Default constructor with Handler.
     *
     * @param handler Execute in this Handler.
     */
    public HandlerExecutor(@NonNull Handler handler) {
        this.handler = handler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(Runnable command) {
        // Posting is asynchronous, so execute returns before the command runs; a false result from
        // post is ignored.
        handler.post(command);
    }
}
