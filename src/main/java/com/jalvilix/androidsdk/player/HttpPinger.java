/*
 * Sends HTTP pings for ad tracking on a background thread. onInternalEvent queues each
 * EVENT_PING_REQUEST that carries both a reason and a URL while ad tracking is enabled, and
 * PingerThread takes requests from the front of pingQueue one at a time, fetches each URL and logs
 * how long it took. reset starts the thread when none is alive and drops queued requests, and
 * close stops it.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents.InternalEvent;
import com.jalvilix.androidsdk.data.DataEvents.InternalEventListener;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.ArrayList;
import java.util.Date;

public class HttpPinger extends BasePlayer2 implements InternalEventListener {
    private final String TAG = "HttpPinger";

    private final ArrayList<PingRequest> pingQueue = new ArrayList<PingRequest>();

    private PingerThread pingerThread;

    /**
     * Starts true and is cleared only by close; both the wait loop and the outer loop check it.
     */
    private boolean running = true;

    private class PingRequest {
        private String reason;

        private String url;

        private PingRequest(String reason, String url) {
            this.reason = reason;
            this.url = url;
        }
    }

    /**
     * Creates no thread; reset must run before queued requests are sent.
     */
    public HttpPinger() {
        // Nothing todo
    }

    private class PingerThread extends Thread {
        public PingerThread() {
            super("PingerThread");
            AnvtLog.d(TAG, "Pinger thread is created");
            // Starts itself in the constructor; reset makes one only when none is alive.
            start();
        }

        @Override
        public void run() {
            while (running) {
                PingRequest req;
                synchronized (pingQueue) {
                    // Waiting in 300 ms slices lets the thread notice close within that time even
                    // without a notify.
                    while (pingQueue.size() == 0 && running) {
                        try {
                            pingQueue.wait(300);
                        } catch (InterruptedException ie) {

                        }
                    }

                    if (!running) {
                        AnvtLog.d(TAG, "Pinger is terminated.");
                        return;
                    }

                    // The queue is non-empty here, so remove(0) takes the oldest request.
                    req = pingQueue.remove(0);
                    pingQueue.notify();
                }

                // The network call runs outside the queue lock, so new requests can be queued
                // during a slow ping; this block locks the thread object, not the pinger.
                synchronized (this) {
                    AnvtLog.d(TAG, "Pinging for : " + req.reason);
                    Date start = new Date();
                    String response = JalvilixNetwork.wgetText(req.url, 3);
                    Date now = new Date();
                    long delta = now.getTime() - start.getTime();

                    if (response == null) {
                        AnvtLog.i(TAG, "PINGING FAILED. " + req.reason + " ==> " + req.url);
                    } else  {
                        // Successful "Index update" pings are not logged, but failures always are.
                        if(!req.reason.equalsIgnoreCase("Index update"))
                            AnvtLog.i(TAG, "Pinged for " + req.reason + " in " + delta + " ms: " + req.url);
                    }
                }
            }
            AnvtLog.d(TAG, "Pinger is terminated.");
        }
    }

    @Override
    public boolean onInternalEvent(InternalEvent evtType, Bundle evtRetBundle) {
        if (evtType == InternalEvent.EVENT_PING_REQUEST) {
            // With ad tracking off, requests are dropped instead of queued.
            if(!JalvilixConfig.getInstance().video.isAdTrackingEnabled){
                return false;
            }
            String reason = evtRetBundle.getString("reason");
            String url = evtRetBundle.getString("url");
            if (reason != null && url != null) {
                PingRequest req = new PingRequest(reason, url);
                synchronized (pingQueue) {
                    AnvtLog.d(TAG, "Ping request received for: " + reason);
                    pingQueue.add(req);
                    pingQueue.notify();
                }
            }
        }

        return false;
    }

    @Override
    public void close() {
        // Clearing running first lets the thread leave its wait loop, and join then waits at most
        // 500 ms for it to end.
        running = false;
        super.close();

        // Ensure the thread is shutting down.
        if (pingerThread != null && pingerThread.isAlive()) {
            try {
                pingerThread.join(500);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
    }

    @Override
    public void reset() {
        if (isClosed()) {
            AnvtLog.e(TAG, HttpPinger.class + " is called after being closed.");
            return;
        }

        // An earlier thread that is still alive is reused and keeps reading the same queue while
        // running is true.
        if (pingerThread == null || !pingerThread.isAlive()) {
            pingerThread = new PingerThread();
        }
        // Requests still queued when reset runs are discarded.
        pingQueue.clear();
    }
}
