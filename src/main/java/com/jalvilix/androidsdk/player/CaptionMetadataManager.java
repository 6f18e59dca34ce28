/*
 * Holds timed metadata, ad markers and caption data until the player's playhead reaches them, then
 * publishes them as SDK events. Incoming internal events are wrapped in TimedEvent objects and
 * sorted into two lists: metadataQueue for metadata and ad start/end markers, and captionBuffer
 * for 608 and TTML captions. Each VIDEO_PLAYHEAD event calls dispatchPendingEvents and then
 * printCaptions with the same time. Once 608 data has arrived, has608Data makes addTtmlEvent drop
 * TTML entries unless external captions are on, and reset clears that flag and both lists.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents.InternalEvent;
import com.jalvilix.androidsdk.data.DataEvents.InternalEventListener;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.TimedEvent;

import java.util.ArrayList;

public class CaptionMetadataManager extends BasePlayer2 implements InternalEventListener, JalvilixGlobals.JalvilixVideoEventListener {
    private static final String TAG = "l";

    /**
     * Set by each 608 event and cleared only by reset; while it is true and external CC is off,
     * TTML events are not buffered.
     */
    private boolean has608Data = false;
    /**
     * Last TTML text sent to the textbox, so an unchanged caption is not sent again on every
     * playhead.
     */
    private String lastCaption = null;
    /**
     * Every access locks this list itself, and addMetadataEvent keeps its head the earliest entry
     * seen since the last reset.
     */
    private final ArrayList<TimedEvent> metadataQueue = new ArrayList<TimedEvent>();
    private final ArrayList<TimedEvent> captionBuffer = new ArrayList<TimedEvent>();

    protected CaptionMetadataManager() {
        super();
    }

    /**
     * Pops and publishes every queued event whose time is at or before curTime, stopping at the
     * first later one. The lock is held only while taking the head, so publishing runs outside it.
     * Example: queued times 1000, 2000 and 5000 with curTime 2500 publish the first two and leave
     * 5000.
     */
    private void dispatchPendingEvents(long curTime) {
        while (true) {
            TimedEvent evt = null;
            synchronized (metadataQueue) {
                TimedEvent head = metadataQueue.size() <= 0 ? null : metadataQueue.get(0);
                if (head == null || (curTime < head.getTime()))
                    break;
                else
                    evt = metadataQueue.remove(0);
            }

            // EVENT_METADATA is forwarded as it is, EVENT_AD becomes a pod-start then ad-start
            // pair for a one-ad pod, and EVENT_AD_FINISHED announces content start; other types
            // are dropped.
            TimedEvent.MetadataType evtType = evt.getType();
            if (evtType == TimedEvent.MetadataType.EVENT_METADATA) {
                JalvilixSDK.publishInternalEvent(InternalEvent.EVENT_NEW_METADATA, evt.getBundle());
            } else if (evtType == TimedEvent.MetadataType.EVENT_AD) {
                // Announce the ad pod
                Bundle evtData = new Bundle();
                // Every duration field comes from "dur": for dur 30 the pod gets podDur 30 and the
                // ad gets duration 30.0, podDur 30 and dur 30.
                evtData.putInt("podDur", evt.getInteger("dur"));
                evtData.putInt("numAds", 1);
                evtData.putBoolean("isInStream", true);
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_STARTED, evtData);

                // Announce the single ad in it
                evtData = new Bundle();
                evtData.putInt("seq", 1);
                evtData.putDouble("duration", evt.getInteger("dur"));
                evtData.putInt("podDur", evt.getInteger("dur"));
                evtData.putInt("numAds", 1);
                evtData.putBoolean("isInStream", true);
                evtData.putInt("dur", evt.getInteger("dur"));
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED, evtData);
            } else if (evtType == TimedEvent.MetadataType.EVENT_AD_FINISHED) {
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED, new Bundle());
            }
        }
    }

    private void addTtmlEvent(TimedEvent ttmlTimedEvent) {
        // Don't add TTML timed caption event if we don't use external CC and there is 608 data.
        if (!JalvilixConfig.getInstance().ui.isExternalCCActive && has608Data) {
            return;
        }

        // TTML events are appended with no time check, so they sit in the buffer in arrival order.
        synchronized (captionBuffer) {
            captionBuffer.add(ttmlTimedEvent);
        }
    }

    private void addMetadataEvent(TimedEvent timedEvent) {
        synchronized (metadataQueue) {
            // An event older than the queued ones resets the queue.
            if (metadataQueue.size() > 0 && metadataQueue.get(0).getTime() > timedEvent.getTime()) {
                clearMetadataQueue();
            }

            // Only the head is compared: with a head at 5000, an event at 4000 first empties the
            // queue and becomes the only entry, while an event at 6000 is appended behind the
            // others.
            metadataQueue.add(timedEvent);
        }
    }

    /**
     * Empties the buffer and asks the textbox to clear; callers already holding the captionBuffer
     * lock can call it because Java monitors are reentrant.
     */
    private void clearCaptions() {
        synchronized (captionBuffer) {
            captionBuffer.clear();
        }
        JalvilixSDK.publishInternalEvent(InternalEvent.REQUEST_CC_CLEAR_FROM_TEXTBOX, null);
    }

    @Override
    public boolean onInternalEvent(InternalEvent evtType, Bundle evtRetBundle) {
        // Once closed, every callback only logs and returns false.
        if (isClosed()) {
            AnvtLog.e(TAG, CaptionMetadataManager.class + " is called after being closed.");
            return false;
        }

        // Each branch reads its time from a different key: "timestamp" for metadata and 608, "ts"
        // for broadcast ads and "beginTime" for TTML. Broadcast ads of type "nad" or "lad" become
        // EVENT_AD and "ret" becomes EVENT_AD_FINISHED, ignoring case; MetadataManager builds
        // these bundles.
        if (evtType == InternalEvent.EVENT_NEW_TIMED_METADATA) {
            TimedEvent timedEvent = new TimedEvent(evtRetBundle.getLong("timestamp"), TimedEvent.MetadataType.EVENT_METADATA, evtRetBundle);
            addMetadataEvent(timedEvent);
        } else if (evtType == InternalEvent.EVENT_NEW_METADATA_608) {
            TimedEvent timedEvent = new TimedEvent(evtRetBundle.getLong("timestamp"), TimedEvent.MetadataType.EVENT_608, evtRetBundle);
            addCC608Data(timedEvent);
        } else if (evtType == InternalEvent.EVENT_NEW_BROADCAST_AD) {
            if (evtRetBundle.getString("type").equalsIgnoreCase("nad") || evtRetBundle.getString("type").equalsIgnoreCase("lad")) {
                TimedEvent timedEvent = new TimedEvent(evtRetBundle.getLong("ts"), TimedEvent.MetadataType.EVENT_AD, evtRetBundle);
                addMetadataEvent(timedEvent);
            } else if (evtRetBundle.getString("type").equalsIgnoreCase("ret")) {
                TimedEvent timedEvent = new TimedEvent(evtRetBundle.getLong("ts"), TimedEvent.MetadataType.EVENT_AD_FINISHED, evtRetBundle);
                addMetadataEvent(timedEvent);
            }
        } else if (evtType == InternalEvent.EVENT_NEW_METADATA_TTML) {
            TimedEvent timedEvent = new TimedEvent(evtRetBundle.getLong("beginTime"), TimedEvent.MetadataType.EVENT_TTML, evtRetBundle);
            addTtmlEvent(timedEvent);
        }
        return false;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent type, Bundle data) {
        if (isClosed()) {
            AnvtLog.e(TAG, CaptionMetadataManager.class + " is called after being closed.");
            return false;
        }

        // VIDEO_ENDED drops only pending metadata, while VIDEO_PLAYLIST_COMPLETED drops captions
        // and clears the textbox.
        if (type == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            clearMetadataQueue();
        } else if (type == JalvilixGlobals.VideoEvent.VIDEO_PLAYLIST_COMPLETED) {
            clearCaptions();
        } else if (type == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            // VOD playback that carries "ots" uses that time, anything else uses "ts"; both steps
            // get the same time so metadata and captions stay aligned.
            boolean isVOD = data.getBoolean("curIsVod");
            boolean isAD = data.getBoolean("curIsAd");
            if (isVOD && data.containsKey("ots")) {
                dispatchPendingEvents(data.getLong("ots"));
                printCaptions(data.getLong("ots"), isVOD, isAD);
            } else {
                dispatchPendingEvents(data.getLong("ts"));
                printCaptions(data.getLong("ts"), isVOD, isAD);
            }
        }
        return false;
    }

    @Override
    protected void reset() {
        if (isClosed()) {
            AnvtLog.e(TAG, CaptionMetadataManager.class + " is called after being closed.");
            return;
        }

        // Clearing has608Data lets TTML captions be buffered again.
        has608Data = false;
        clearMetadataQueue();
        clearCaptions();
    }

    private void clearMetadataQueue() {
        synchronized (metadataQueue) {
            metadataQueue.clear();
        }
    }

    /**
     * Walks captionBuffer from the front up to the first entry later than curTime plus offset. 608
     * entries are published one by one and removed, while TTML entries stay in the buffer and are
     * stepped over with removeIndex, so each call gathers every TTML line whose endTime is still
     * ahead and joins them with line breaks.
     */
    private void printCaptions(long curTime, boolean isVOD, boolean isAD) {
        int removeIndex = 0;
        TimedEvent evt = null;
        long offset = 0;
        String capText = "";
        while (true) {
            synchronized (captionBuffer) {
                evt = captionBuffer.size() <= removeIndex ? null : captionBuffer.get(removeIndex);

                if (JalvilixConfig.getInstance().ui.isExternalCCActive) {
                    // The offset applies only with external CC active: a display offset of 1.5
                    // becomes 1500 ms, so at playhead 10000 entries timed up to 11500 are shown.
                    offset = (long)(JalvilixConfig.getInstance().ui.externalCCDisplayOffset*1000.0);
                }

                // The lock is released before publishing, so the list may change between
                // iterations; the removal below re-checks the size for that reason.
                if (evt == null || (curTime + offset) < evt.getTime()) {
                    break;
                }
            }
            TimedEvent.MetadataType evtType = evt.getType();
            if (evtType == TimedEvent.MetadataType.EVENT_608) {
                Bundle evtData = new Bundle();
                evtData.putByteArray("caption", evt.getBundle().getByteArray("metadata"));
                evtData.putLong("time", evt.getTime());
                evtData.putBoolean("is608", true);
                JalvilixSDK.publishInternalEvent(InternalEvent.REQUEST_CC_PRINT_TO_TEXTBOX, evtData);

                // Remove data already printed to the screen
                synchronized (captionBuffer) {
                    if (captionBuffer.size() > removeIndex) {
                        captionBuffer.remove(removeIndex);
                    }
                }
            } else if (evtType == TimedEvent.MetadataType.EVENT_TTML) {
                // TTML is rendered only for VOD content that is not an ad; otherwise the scan
                // stops here and later entries wait for the next playhead.
                if (isVOD && !isAD) {
                    // An entry that has started but whose endTime is at or before the shifted time
                    // adds no text.
                    if (evt.getBundle().getLong("endTime") > (curTime + offset))
                        capText += evt.getBundle().getString("text") + "\n";
                    removeIndex++;
                } else {
                    break;
                }
            }
        }

        if (capText.length() > 0) {
            Bundle evtData = new Bundle();
            // Strip the extra line break off
            capText = capText.substring(0, capText.length() - 1);
            // Example: active entries "Hi" and "There" give "Hi\nThere", which is published only
            // if it differs, ignoring case, from lastCaption.
            if (lastCaption == null || !lastCaption.equalsIgnoreCase(capText)) {
                lastCaption = capText;
                evtData.putString("caption", capText);
                evtData.putBoolean("is608", false);
                JalvilixSDK.publishInternalEvent(InternalEvent.REQUEST_CC_PRINT_TO_TEXTBOX, evtData);
            }
        }
    }

    private void addCC608Data(TimedEvent timedEvent) {
        if (JalvilixConfig.getInstance().ui.isExternalCCActive) {
            // Ignore events coming from 608 if we're using external Closed Captioning.
            return;
        }

        // The first 608 event empties the buffer, dropping any queued TTML entries, and clears the
        // textbox.
        if (!has608Data) {
            synchronized (captionBuffer) {
                clearCaptions();
            }
        }

        has608Data = true;
        synchronized (captionBuffer) {
            try {
                // As with metadata, a 608 event older than the buffer head resets the buffer
                // before it is added.
                if (captionBuffer.size() > 0 && captionBuffer.get(0).getTime() > timedEvent.getTime()) {
                    clearCaptions();
                }
            } catch (NullPointerException npe) {
                AnvtLog.d(TAG, "addCC608Data: buffer" + captionBuffer.get(0) + " timedEvent" + timedEvent);
            }
            captionBuffer.add(timedEvent);
        }
    }

    @Override
    protected synchronized void close() {
        // reset runs first because it does nothing once isClosed() is true.
        reset();
        super.close();
    }
}
