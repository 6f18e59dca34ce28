/*
 * Parses timed metadata strings into SDK events for captions, ad breaks, program ids and stream
 * beacons. onInternalEvent takes EVENT_NEW_METADATA bytes with a timestamp and hands them to
 * parseMetadata, which splits them into URL-decoded key/value pairs and branches on "type". Ad
 * cues become EVENT_NEW_BROADCAST_AD bundles, which CaptionMetadataManager holds until the
 * playhead reaches them. Ids from "cid" cues and beacon event ids go through publishNewEvent,
 * whose changeState machine decides when EVENT_NEW_EVENT is published.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents.InternalEvent;
import com.jalvilix.androidsdk.data.DataEvents.InternalEventListener;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.TimedEvent;
import com.jalvilix.androidsdk.util.UriParser;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MetadataManager extends BasePlayer2 implements InternalEventListener {
    private static String TAG = "MetadataManager";

    /**
     * Last beacon event id; the reset call in the constructor replaces "0" with "".
     */
    private String eventId = "0";

    /**
     * Last upid or dtmf id taken from a cid cue.
     */
    private String upid = "0";

    /**
     * Time of the latest metadata; caption events are stamped with it.
     */
    private long lastTimestamp;

    /**
     * Wall-clock time in ms of the last beacon id change, used by publishNewEvent to time its
     * wait.
     */
    private long beaconChangeTime = 0;

    /**
     * Tracks which of the two id sources has changed without the other having followed yet.
     */
    private enum ChangeState {
        WAITING_BEACON_CHANGE,
        WAITING_UPID_CHANGE,
        NO_CHANGE
    }

    private ChangeState changeState = ChangeState.NO_CHANGE;

    public MetadataManager() {
        super();
        reset();
    }

    private void parseMetadata(byte[] metaBinary, long ts) {
        if (isClosed()) {
            AnvtLog.e(TAG, MetadataManager.class + " is called after being closed.");
            return;
        }

        // Bytes are decoded with the platform default charset. A pair with no "=" or more than
        // one, such as "a" or "a=b=c", is skipped, and "a=" splits into one piece and is skipped
        // as well.
        String metadata = new String(metaBinary);
        try {
            Map<String, String> metaMap = new HashMap<String, String>();
            String[] pieces = metadata.split("&");
            if (pieces.length == 0) {
                AnvtLog.e(TAG, "Unable to parse metadata " + metadata);
                return;
            }

            for (String pair : pieces) {
                String[] keyValue = pair.split("=");
                if (keyValue.length == 2) {
                    // A later duplicate key overwrites an earlier one, and a decoding failure goes
                    // to the outer catch.
                    metaMap.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
                }
            }

            String type = metaMap.get("type");
            String payload = metaMap.get("payload");
            String inStream = metaMap.get("instream");
            // Caption text is published at once as EVENT_INCOMING_CC_TEXT, nested under "bundle",
            // rather than queued by time.
            if (type != null && payload != null && type.equalsIgnoreCase("caption")) {
                Map<String, String> queryMap = UriParser.parsingUrl2Map(payload);
                String captionText = queryMap.get("text");
                // lastTimestamp equals ts here, since onInternalEvent sets it just before calling
                // this method.
                TimedEvent event = new TimedEvent(lastTimestamp, TimedEvent.MetadataType.EVENT_CC);
                event.addString("caption", captionText);

                Bundle bundle = new Bundle();
                bundle.putLong("ts", event.getTime());
                bundle.putBundle("bundle", event.getBundle());
                JalvilixSDK.publishInternalEvent(InternalEvent.EVENT_INCOMING_CC_TEXT, bundle);
            } else if (type != null && payload != null && type.equalsIgnoreCase("cue")) {
                Map<String, String> queryMap = UriParser.parsingUrl2Map(payload);
                if (queryMap.get("type") == null) {
                    AnvtLog.e(TAG, "Metadata type is not set??? " + payload + " ts:" + ts);
                } else if (queryMap.get("type").equalsIgnoreCase("cid")) {
                    AnvtLog.d(TAG, "CID tag: " + queryMap.toString());
                    boolean notify = false;
                    String pingData = "";
                    if (queryMap.containsKey("upid")) {
                        pingData = queryMap.get("upid");
                        notify = true;
                    } else if (queryMap.containsKey("dtmf")) {
                        pingData = queryMap.get("dtmf");
                        notify = true;
                    } else {
                        AnvtLog.e(TAG, "Unknown CID tag: " + queryMap.toString());
                    }

                    if (notify) {
                        publishNewEvent(pingData, false);
                    }
                } else {
                    if (inStream != null && inStream.equalsIgnoreCase("1")) {
                        // Cues delivered in stream are not published.
                        return;
                    }

                    // The ret, lad and nad bundles carry "type" and "ts", which
                    // CaptionMetadataManager reads to queue an ad end or ad start.
                    if ("ret".equals(queryMap.get("type"))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "ret");
                        bundle.putLong("ts", ts);
                        JalvilixSDK.publishInternalEvent(InternalEvent.EVENT_NEW_BROADCAST_AD, bundle);
                    } else if ("lad".equals(queryMap.get("type"))) {
                        // A missing or non-numeric "dur" throws NumberFormatException, caught by
                        // the outer handler, so no event is published; dur=30 gives podDur 30,
                        // duration 30.0 and dur 30.
                        int duration = Integer.parseInt(queryMap.get("dur"));

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "lad");
                        bundle.putInt("seq", 1);
                        bundle.putDouble("duration", duration);
                        bundle.putInt("podDur", duration);
                        bundle.putInt("numAds", 1);
                        bundle.putLong("ts", ts);
                        bundle.putInt("dur", duration);
                        JalvilixSDK.publishInternalEvent(InternalEvent.EVENT_NEW_BROADCAST_AD, bundle);
                    } else if ("nad".equals(queryMap.get("type"))) {
                        int duration = Integer.parseInt(queryMap.get("dur"));

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "nad");
                        bundle.putInt("seq", 1);
                        bundle.putDouble("duration", duration);
                        bundle.putInt("podDur", duration);
                        bundle.putInt("numAds", 1);
                        bundle.putLong("ts", ts);
                        bundle.putInt("dur", duration);
                        JalvilixSDK.publishInternalEvent(InternalEvent.EVENT_NEW_BROADCAST_AD, bundle);
                    }
                }
            } else if ((type != null && payload != null && type.equalsIgnoreCase("scte"))||(type !=null && type.equalsIgnoreCase("cue_end"))) {
                // SCTE and cue end markers are not handled.
            } else if (type != null && type.equalsIgnoreCase("beacon")) {
                AnvtLog.d(TAG, "Beacon payload: " + payload);
                // Invalid JSON throws here, before the inner try, and is caught by the outer
                // handler.
                JSONObject details = new JSONObject(payload);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("json", payload);

                    if (details.has("event_id")) {
                        String eventId = details.getString("event_id");
                        // "newEvent" is true when the id differs from a non-empty previous one,
                        // false when it matches, and left unset for the first id after reset.
                        if (!eventId.equals(this.eventId)) {
                            if (!this.eventId.equals("")) {
                                bundle.putBoolean("newEvent", true);
                                AnvtLog.d(TAG, "EVENT HAS CHANGED!!!");
                            }
                        } else {
                            bundle.putBoolean("newEvent", false);
                        }
                        // publishNewEvent compares against and then stores this.eventId, so the
                        // comparison above has to run first.
                        publishNewEvent(eventId, true);
                        bundle.putString("event_id", eventId);
                    } else {
                        // A beacon with no event_id still publishes EVENT_STREAM_BEACON, with an
                        // empty id, and skips the change tracking.
                        bundle.putString("event_id", "");
                    }

                    if (details.has("external_id")) {
                        bundle.putString("external_id", details.getString("external_id"));
                    }

                    if (details.has("title")) {
                        bundle.putString("title", details.getString("title"));
                    }

                    JalvilixSDK.publishInternalEvent(InternalEvent.EVENT_STREAM_BEACON, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                    AnvtLog.e(TAG, "Exception while parsing metadata");
                }
            } else if (type != null && type.equalsIgnoreCase("black_input")) {
                // Black input notices are not handled.
            }

        } catch (Exception mme) {
            mme.printStackTrace();
            AnvtLog.e("Exception", "Metadataexception: " + mme.getMessage());
        }
    }

    /**
     * Leaves changeState and beaconChangeTime untouched, so a pending change survives a reset.
     */
    @Override
    public void reset() {
        if (isClosed()) {
            AnvtLog.e(TAG, MetadataManager.class + " is called after being closed.");
            return;
        }

        eventId = "";
        upid = "";
        lastTimestamp = 0;
    }

    @Override
    public boolean onInternalEvent(InternalEvent evtType, Bundle evtData) {
        if (isClosed()) {
            AnvtLog.e(TAG, MetadataManager.class + " is called after being closed.");
            return false;
        }

        // Only EVENT_NEW_METADATA with both bytes and a "timestamp" reaches the parser.
        if (evtType == InternalEvent.EVENT_NEW_METADATA) {
            byte[] binary = evtData.getByteArray("metadata");
            if (binary == null) {
                AnvtLog.e(TAG, "Null received in metadata");
                return false;
            }

            if (!evtData.containsKey("timestamp")) {
                AnvtLog.e(TAG, "No timestamp in the metadata.");
                return false;
            }

            long ts = evtData.getLong("timestamp");
            lastTimestamp = ts;

            parseMetadata(binary, ts);
        }
        return false;
    }

    /**
     * Publishes a upid change at once, but a new beacon id only once the same id arrives again
     * more than upidPeriod seconds after its change with no upid change between. Example with
     * upidPeriod 10: a beacon change at 0 sets WAITING_UPID_CHANGE, the same id at 12000 ms passes
     * 12000 > 10000, so an "mcpid" event goes out and the state returns to NO_CHANGE. A upid
     * change at 5000 would instead reset the state, and the beacon id would never be published.
     */
    private synchronized void publishNewEvent(String id, boolean isBeacon) {
        double upidPeriodMs =  JalvilixConfig.getInstance().video.upidPeriod*1000.0;
        boolean needToPublish = false;
        long now = System.currentTimeMillis();
        if (!isBeacon) {
            // New event come from upid
            if (!id.equals(upid)) {
                if(changeState == ChangeState.NO_CHANGE){
                    changeState = ChangeState.WAITING_BEACON_CHANGE;
                }
                else if(changeState == ChangeState.WAITING_UPID_CHANGE){
                    changeState = ChangeState.NO_CHANGE;
                }
                else{
                    changeState = ChangeState.WAITING_BEACON_CHANGE;
                }
                needToPublish = true;
            }
            // The id is stored even when unchanged, so repeated cid cues with the same id publish
            // nothing.
            upid = id;
        } else {
            // New event come from beacon
            if (!id.equals(eventId)) {
                beaconChangeTime = now;
                if(changeState == ChangeState.NO_CHANGE){
                    changeState = ChangeState.WAITING_UPID_CHANGE;
                }
                else if(changeState == ChangeState.WAITING_BEACON_CHANGE){
                    // A beacon change that follows a upid change is treated as the same switch, so
                    // nothing more is published for it.
                    changeState = ChangeState.NO_CHANGE;
                }
                else{
                    changeState = ChangeState.WAITING_UPID_CHANGE;
                }
            } else {
                // beaconChangeTime is set only when the beacon id changes, so the wait is measured
                // from that change.
                if ((now - beaconChangeTime > upidPeriodMs)&&(changeState == ChangeState.WAITING_UPID_CHANGE)) {
                    changeState = ChangeState.NO_CHANGE;
                    needToPublish = true;
                }
            }
            eventId = id;
        }

        if (needToPublish) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            if (isBeacon) {
                bundle.putString("type", "mcpid");
            } else {
                bundle.putString("type", "upid");
            }
            AnvtLog.e(TAG, " <<<  <<< <<< NEW EVENT >>> >>> >>>  " + bundle.getString("type") + " " + id);
            JalvilixSDK.publishInternalEvent(InternalEvent.EVENT_NEW_EVENT, bundle);
        }
    }

    @Override
    public void close() {
        // reset runs before super.close because it does nothing once closed.
        reset();
        super.close();
    }
}
