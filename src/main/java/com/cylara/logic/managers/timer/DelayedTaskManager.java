/*
 * Tracks named delayed tasks on one Handler so callers can start, restart, stop or drop a timer by
 * key. cancel keeps a task in the map so schedule can reuse it, while release and cancelAll remove
 * it.
 */
package com.cylara.logic.managers.timer;

import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DelayedTaskManager {
    private final Handler handler;
    private final HashMap<String, DelayedTask> tasks;

    public DelayedTaskManager() {
        super();
        // The no-argument Handler binds to the Looper of the constructing thread, so the manager
        // must be built on a thread with a Looper, and every callback runs on that thread.
        handler = new Handler();
        tasks = new HashMap<>();
    }

    public void schedule(String key, int intervalMillis, Callback callback) {
        if (!tasks.containsKey(key)) {
            DelayedTask delayedTask = new DelayedTask(handler, intervalMillis, callback);
            tasks.put(key, delayedTask);
            delayedTask.start();
        } else {
            // An existing task is restarted with the interval and callback it was created with;
            // the new intervalMillis and callback are ignored.
            DelayedTask delayedTask = tasks.get(key);
            delayedTask.start();
        }
    }

    public void release(String key) {
        if (tasks.containsKey(key)) {
            DelayedTask delayedTask = tasks.get(key);
            delayedTask.release();
            tasks.remove(key);
        }
    }

    public void cancel(String key) {
        if (tasks.containsKey(key)) {
            DelayedTask delayedTask = tasks.get(key);
            delayedTask.cancel();
        }
    }

    public void cancelAll() {
        Iterator<Map.Entry<String, DelayedTask>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DelayedTask> entry = iterator.next();
            String currentKey = entry.getKey();
            DelayedTask currentValue = entry.getValue();
            currentValue.release();
            // Removing through the iterator avoids ConcurrentModificationException while the map
            // is cleared.
            iterator.remove();
        }
    }

    public interface Callback {
        void onExpired(DelayedTask task);
    }
}
