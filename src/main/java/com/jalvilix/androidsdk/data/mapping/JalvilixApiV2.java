/*
 * Builds and sends the JSON POST requests for video data, play plans, security keys, event
 * metadata and TVE authorization, all sharing one static JalvilixPayload body and one tracking id
 * per process. Each public fetch first syncs the server-time offset if the payload reports it
 * unsynced. It then fills a URL template from JalvilixConfig by replacing {{ANVACK}} and other
 * placeholders, appends the anvtrid tracking id, and posts the payload through JalvilixNetwork.
 * The instance exists only to receive data and internal events that update the payload's
 * AdobeParam fields. create must succeed before any static method that reads apiData is called,
 * because only the constructor sets it.
 */
package com.jalvilix.androidsdk.data.mapping;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDKException;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Duple;
import com.jalvilix.androidsdk.util.UtilityFunctions;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a listener for both data events and internal events; neither handler ever returns
 * true.
 */
public class JalvilixApiV2 implements DataEvents.InternalEventListener, JalvilixGlobals.JalvilixDataEventListener {

    private static final String LOG_TAG = "c";

    /**
     * Shared request body: every static method reads or writes this one object, and each new
     * instance replaces it.
     */
    private static JalvilixPayload apiData = null; // postObj of jalvilix api

    /**
     * Seconds to add to local epoch seconds to get server time; syncServerTime resets it to 1
     * before each attempt and leaves it at 1 if the attempt fails.
     */
    private static int serverTimeOffset; // offsetFromServerTime

    /**
     * Cached once non-empty, so every request in the process carries the same anvtrid value.
     */
    private static String requestTrackingId;

    /**
     * Leading character of the tracking id built in generateTrackingId.
     */
    private static String trackingPrefix = "a";

    private JalvilixApiV2(Context context) {
        try {
            apiData = new JalvilixPayload(context);
        } catch (Exception e) {
            // Any failure while building the payload is rethrown as JalvilixSDKException, which
            // create turns into a null result.
            throw new JalvilixSDKException("Unable to initialize JalvilixApiV2: " + e.getMessage());
        }

        serverTimeOffset = 1;

        // An empty id tells generateTrackingId to build a new one on its first call.
        requestTrackingId = new String();
    }

    /**
     * Returns null instead of throwing when construction fails, so callers must check the result
     * before use.
     */
    public static JalvilixApiV2 create(Context context) {
        try {
            return new JalvilixApiV2(context);
        } catch (JalvilixSDKException e) {
            AnvtLog.e(LOG_TAG, "Error while creating 'Jalvilix Api(v2)' object");
            return null;
        }
    }

    /**
     * Make a copy of the post obj
     */
    private static JSONObject copyPostData() {
        if (apiData != null) {
            try {
                // Makes a deep copy by serialising and reparsing, so fetchPlan can edit the
                // content and api sections without touching the shared payload.
                return new JSONObject(apiData.toString());
            } catch (JSONException e) {
                AnvtLog.e(LOG_TAG, "Post object could not be copied. Has failed");
                return null;
            }
        } else {
            AnvtLog.e(LOG_TAG, "Post object is null???");
            return null;
        }
    }

    /**
     * Generate tracking Id which will be used for each request as part of the URL. This ensures uniqueness.
     */
    private static String generateTrackingId() {
        // Reuses the cached id, so only the first call draws a random nonce.
        if (requestTrackingId.length() > 0)
            return requestTrackingId;

        String sdkVer = "7053fa61460e76bd0c78b586a1922fd3975d3ff3";
        // Keeps only the last seven characters; a string of seven or fewer is used whole.
        String sdkVer7 = (sdkVer.length() > 7) ? sdkVer.substring(sdkVer.length() - 7) : sdkVer;

        String nonce = UtilityFunctions.getRandomString(24);

        // The id is the prefix, then the seven characters, then the nonce: 1 + 7 + 24 = 32
        // characters when getRandomString returns the length asked for.
        requestTrackingId = trackingPrefix + sdkVer7 + nonce;

        return requestTrackingId;
    }

    /**
     * Calculate the offset between server time and local device, which will be used whenever we need the server time.
     */
    private static void syncServerTime() {
        // Reset first, so a failed sync never leaves an older offset in place.
        serverTimeOffset = 1;

        String timeApiUrl = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.time.toString());
        if (timeApiUrl == null) {
            AnvtLog.e(LOG_TAG, "Unable to synchronized time with the sync-api, sync server url is not set!");
            return;
        }
        String anvack = JalvilixConfig.getInstance().anvack;
        // The tracking id is joined with '&', so the configured time template must already contain
        // a query string; the same holds for every template below.
        String requestUrl = timeApiUrl.replace("{{ANVACK}}", anvack) + "&anvtrid=" + generateTrackingId();
        String syncTimeResp = JalvilixNetwork.wgetText(requestUrl, 3); // use 3 as default
        if (syncTimeResp == null) {
            AnvtLog.e(LOG_TAG, "Unable to synchronized time with the sync-api, unable to connect.");
            return;
        }

        try {
            JSONObject syncTimeObj = new JSONObject(syncTimeResp);
            // server_time arrives as a string holding epoch seconds and is parsed to an int.
            int timeStampFromServer = Integer.parseInt(syncTimeObj.getString("server_time"));
            // Example: server_time "1000100" with a local clock of 1000000000 ms gives 1000100 -
            // 1000000 = 100, so server time is local seconds plus 100.
            serverTimeOffset = timeStampFromServer - (int) (System.currentTimeMillis() / 1000); // update the offset
        } catch (JSONException e) {
            AnvtLog.e(LOG_TAG, "Unable to synchronized time with the sync-api, unable parse response.");
        }

        // Reached only when a response arrived; the early returns above skip it, so the payload is
        // not told of any offset in those cases.
        apiData.setServerTimeOffset(serverTimeOffset);
    }

    /**
     * Account Event Listener.
     *
     * @return true if processed, false otherwise
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String error_msg, Bundle extra) {
        // A not-authenticated event clears MVPD to an empty string, while an MVPD-id event copies
        // "mvpdId" from extra, which must then be non-null.
        if (event == JalvilixGlobals.DataEvent.ADOBEPASS_USER_NOT_AUTHENTICATED) {
            setInternalValue(JalvilixPayload.AdobeParam.MVPD, "");
        } else if (event == JalvilixGlobals.DataEvent.ADOBEPASS_AUTHN_MVPDID) {
            setInternalValue(JalvilixPayload.AdobeParam.MVPD, extra.getString("mvpdId"));
        }
        // Always false, so the event is never reported as consumed.
        return false;
    }

    /**
     * Internal Event Listener.
     *
     * @return true if processed, false otherwise
     */
    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle extra) {
        // Acts only on an updateAdobeParameters command that carries a commandExtra bundle, and
        // reads just the ERR_MSG entry, keyed by that enum constant's toString.
        if (event == DataEvents.InternalEvent.HANDLE_CONFIG_COMMAND) {
            String cmd = extra.getString("command");
            if (cmd == null) return false;
            if (cmd.equalsIgnoreCase("updateAdobeParameters")) {
                Bundle inner = extra.getBundle("commandExtra");
                if (inner == null) return false;

                String field = inner.getString(JalvilixPayload.AdobeParam.ERR_MSG.toString());
                if (field != null) {
                    setInternalValue(JalvilixPayload.AdobeParam.ERR_MSG, field);
                }
            }
        }
        return false;
    }

    /**
     * Fetch an Jalvilix Video
     *
     * @param videoId input video id
     * @return video data json
     */
    public static JSONObject fetchVideo(String videoId, String sessionKey) {

        // The server-time sync runs lazily, on the first fetch that finds the payload unsynced.
        if (!apiData.isTimeSynced()) {
            syncServerTime();
        }

        // Passes the shared payload itself, so the video id and session key that
        // fetchVideoWithData stores in it are part of the body sent.
        return fetchVideoWithData(videoId, sessionKey, apiData);
    }

    /**
     * Fetch Security Key(ASL)
     */
    public static String fetchSecKey(String keyReference) {

        if (!apiData.isTimeSynced()) {
            syncServerTime();
        }

        String aslUrl = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.seckey.toString());
        try {
            // The key reference is URL-encoded before it replaces {{KEYREF}}; if encoding throws,
            // the placeholder stays in the URL.
            String encodedKeyRef = URLEncoder.encode(keyReference, "UTF-8");
            aslUrl = aslUrl.replace("{{KEYREF}}", encodedKeyRef);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String anvack = JalvilixConfig.getInstance().anvack;
        String requestUrl = aslUrl.replace("{{ANVACK}}", anvack) + "&anvtrid=" + generateTrackingId();
        String postData = apiData.toString();
        // Returns the response text as-is, with no parsing.
        String response = JalvilixNetwork.wpostString(requestUrl, postData, "application/json; charset=utf-8");

        return response;
    }

    /**
     * Fetch an jalvilix video by supplying post data.
     */
    public static JSONObject fetchVideoWithData(String videoId, String sessionKey, JSONObject postObj) {

        String videoDataUrl = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.video.toString());
        String anvack = JalvilixConfig.getInstance().anvack;
        // {{VIDEO_ID}} is replaced before {{ANVACK}}, then the tracking id is appended.
        String videoDataReqUrl = videoDataUrl.replace("{{VIDEO_ID}}", videoId).replace("{{ANVACK}}", anvack) +
                  "&anvtrid=" + generateTrackingId();
        // rtyp=fp marks this as a video-data request, while fetchPlan sends rtyp=plan to the same
        // template.
        String videoDataRealUrl = videoDataReqUrl + "&rtyp=fp";

        try {
            // Writes the video id into the shared payload's content section; any failure aborts
            // the fetch with null.
            setMcpParam(JalvilixPayload.ContentParam.mcp_video_id, videoId);
        } catch (Exception e) {
            AnvtLog.e(LOG_TAG, "Unable to modify post user object.");
            return null;
        }
        // The session key is stored as anvstk2 in the api section only when it is non-empty, and a
        // failure there also aborts with null.
        if (sessionKey != null && sessionKey.length() > 0) {
            try {
                setPostParam("anvstk2", sessionKey);
            } catch (Exception e) {
                AnvtLog.e(LOG_TAG, "Unable to modify post API object.");
                return null;
            }
        }

        // Set current MVPD Id.
        String mvpdId = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId);
        // An MVPD id held in config user info overwrites any value set earlier by onDataEvent; a
        // failure here is only logged and the request still goes out.
        if (mvpdId != null) {
            try {
                setInternalValue(JalvilixPayload.AdobeParam.MVPD, mvpdId);
            } catch (Exception e) {
                e.printStackTrace();
                AnvtLog.e(LOG_TAG, "Unable to update Adobe Pass MVPD with custom value.");
            }
        }

        // Set current MVPD short token.
        String shortToken = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdToken);
        // The short token is applied the same way, from the mvpdToken user-info entry.
        if (shortToken != null) {
            try {
                setInternalValue(JalvilixPayload.AdobeParam.SHORT_TOKEN, shortToken);
            } catch (Exception e) {
                e.printStackTrace();
                AnvtLog.e(LOG_TAG, "Unable to update Adobe Pass short token with custom value.");
            }
        }

        // The body is postObj's JSON text at this moment, after the setters above have run.
        String sPostObj = !(postObj instanceof JSONObject) ? postObj.toString() : postObj.toString();
        return postForJson(videoDataRealUrl, sPostObj);
    }

    /**
     * Calls post where the post url and body data are specified, and return the response as an arbitrary json object.
     *
     * @param url  a json post URL.
     * @param body values to be included in the post body
     */
    private static JSONObject postForJson(String url, String body) {
        String videoDataResp = JalvilixNetwork.wpostString(url, body, "application/json; charset=utf-8");
        if (videoDataResp == null)
            return null;

        // Strips a JSONP wrapper, for example jalvilixVideoJSONLoaded({"a":1}) becomes {"a":1},
        // taking the text between the first '(' and the last ')'.
        if (videoDataResp.startsWith("jalvilixVideoJSONLoaded("))
            videoDataResp = videoDataResp.substring(videoDataResp.indexOf('(') + 1, videoDataResp.lastIndexOf(')'));
        JSONObject vidObj;
        try {
            vidObj = new JSONObject(videoDataResp);
        } catch (JSONException e) {
            return null;
        }

        return vidObj;
    }

    /**
     * Writes into the api section of the shared payload, so the value persists for later requests.
     */
    public static void setPostParam(String key, String value) {
        apiData.setApiParam(key, value);
    }

    /**
     * Fetch a play plan
     */
    public static JSONObject fetchPlan(JSONObject params, String sessionKey) {
        if (!apiData.isTimeSynced()) {
            syncServerTime();
        }

        // url is required; it is removed from params so the merge loop does not copy it, and it is
        // checked only by constructing a URL.
        String videoUrl = params.optString("url", null);
        if (videoUrl == null) {
            AnvtLog.e(LOG_TAG, "'url' in video info cannot be null.");
            return null;
        } else {
            params.remove("url");
            try {
                URL _url = new URL(videoUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                AnvtLog.e(LOG_TAG, "Invalid URL");
                return null;
            }
        }

        // video_format is required and removed from params for the same reason.
        String videoFormat = params.optString("video_format", null);
        if (videoFormat == null) {
            AnvtLog.e(LOG_TAG, "'video_format' in video info cannot be null.");
            return null;
        } else {
            params.remove("video_format");
        }
        Boolean isVod = params.optBoolean("isVod", false);
        Boolean isClip = params.optBoolean("isClip", false);
        // Not VOD gives "2", a VOD clip gives "1", and other VOD gives "0"; for example isVod true
        // with isClip false gives "0". isClip stays in params and is merged below.
        String videoType = !isVod ? "2" : isClip ? "1" : "0";
        params.remove("isVod");

        // try with xurl
        JSONObject postObj = copyPostData();
        if (postObj == null) {
            AnvtLog.e(LOG_TAG, "Internal error while creating post data.");
            return null;
        }
        try {
            // getJSONObject throws JSONException when "content" is missing, which the catch below
            // turns into null.
            JSONObject contentObj = postObj.getJSONObject("content");
            if (contentObj == null) {
                AnvtLog.e(LOG_TAG, "Internal error while creating post data.");
                return null;
            }
            // set additional fields
            contentObj.put("xurl", videoUrl);
            contentObj.put("video_format", videoFormat);
            contentObj.put("video_type", videoType);
            // merge other params
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                contentObj.put(key, params.get(key));
            }

            String videoDataUrl = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.video.toString());
            String anvack = JalvilixConfig.getInstance().anvack;
            // {{VIDEO_ID}} is filled with the literal "xurl", since the video is identified by the
            // URL in the body.
            String videoDataReqUrl = videoDataUrl.replace("{{VIDEO_ID}}", "xurl").replace("{{ANVACK}}", anvack) +
                      "&anvtrid=" + generateTrackingId();
            videoDataReqUrl += "&rtyp=plan";

            // With a session key, the copy's api section gets anvstk2 and loses anvrid, anvts and
            // anvstk; without one, those fields stay as copied.
            if (sessionKey != null && sessionKey.length() > 0) {
                JSONObject apiObj = postObj.getJSONObject("api");
                apiObj.put("anvstk2", sessionKey);
                apiObj.remove("anvrid");
                apiObj.remove("anvts");
                apiObj.remove("anvstk");
            }
            String postData = !(postObj instanceof JSONObject) ? postObj.toString() : postObj.toString();
            return postForJson(videoDataReqUrl, postData);
        } catch (JSONException e) {
            e.printStackTrace();
            AnvtLog.e(LOG_TAG, "Internal error while creating post data.");
            return null;
        }
    }

    /**
     * Fetch an jalvilix video with an jalvilix video id
     */
    public static JSONObject fetchVideoById(String videoId) {
        // first, get server time offset
        if (!apiData.isTimeSynced()) {
            syncServerTime();
        }
        return fetchVideoWithData(videoId, null, apiData);
    }

    /**
     * Fetch the event metadata using mcpEventId or upid
     */
    public static String fetchEventMetadata(boolean isMcpEvtId, String id, String channelId) {
        if (!apiData.isTimeSynced()) {
            syncServerTime();
        }

        // The channel and event ids are written into the shared payload, so they remain there for
        // every later request.
        apiData.setContentParam(JalvilixPayload.ContentParam.mcp_channel_id, channelId);
        if (isMcpEvtId) {
            // "" + id turns a null id into the text "null".
            apiData.setContentParam(JalvilixPayload.ContentParam.mcp_event_id, "" + id);
        } else {
            apiData.setContentParam(JalvilixPayload.ContentParam.mcp_upid, "" + id);
        }

        // isMcpEvtId picks the template and placeholder: {{MCP_EVENT_ID}} for an MCP event id, and
        // {{UPID}} otherwise.
        String metaDataUrl = isMcpEvtId ?
                  JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.event_metadata_by_mcpeventid.toString()).replace("{{MCP_EVENT_ID}}", "" + id) :
                  JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.event_metadata_by_upid.toString()).replace("{{UPID}}", "" + id);
        String anvack = JalvilixConfig.getInstance().anvack;
        String metaDataReqUrl = metaDataUrl.replace("{{ANVACK}}", anvack) + "&anvtrid=" + generateTrackingId();
        // Returns the raw response text with no parsing.
        return JalvilixNetwork.wpostString(metaDataReqUrl, apiData.toString(), "application/json; charset=utf-8");
    }

    /**
     * Check TVE authorization
     *
     * @return Pair(Boolean, String)
     */
    public static Duple<Boolean, String> checkTveAuthorized() {
        if (!apiData.isTimeSynced()) {
            syncServerTime();
        }

        String tveUrl = JalvilixConfig.getInstance().api.getParam(JalvilixConfig.ApiParam.tve.toString());
        String anvack = JalvilixConfig.getInstance().anvack;
        String requestUrl = tveUrl.replace("{{ANVACK}}", anvack) + "&anvtrid=" + generateTrackingId();

        // Set current MVPD Id.
        String mvpdId = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId);
        if (mvpdId != null) {
            try {
                setInternalValue(JalvilixPayload.AdobeParam.MVPD, mvpdId);
            } catch (Exception e) {
                e.printStackTrace();
                AnvtLog.e(LOG_TAG, "Unable to update Adobe Pass MVPD with custom value.");
            }
        }

        String response = JalvilixNetwork.wpostString(requestUrl, apiData.toString(), "application/json; charset=utf-8");
        // With no response the result is (false, null).
        if (response == null) {
            return new Duple<>(false, null);
        }
        JSONObject json;
        try {
            json = new JSONObject(response);

            // Stays false when "user" or "tve-authorized" is missing or not boolean, since that
            // inner exception is swallowed.
            Boolean tveAuth = false;
            try {
                JSONObject userObj = json.getJSONObject("user");
                tveAuth = userObj.getBoolean("tve-authorized");
            } catch (Exception e) {
            }

            // The second element is the whole response, reserialised from the parsed object.
            return new Duple<>(tveAuth, !(json instanceof JSONObject) ? json.toString() : json.toString());

        } catch (JSONException e) {
            e.printStackTrace();

            // An unparseable response gives false plus a message that contains the parser's error
            // text.
            return new Duple<>(false, "Unable to parse response: " + e.getMessage());
        }
    }

    /**
     * Update AdobeParams on post data.
     */
    public static void setInternalValue(JalvilixPayload.AdobeParam field, String value) {
        // Writes the field into the shared payload's Adobe section, where it holds for every later
        // request.
        apiData.setAdobeParam(field, value);
    }

    /**
     * Update ContentParams on post data.
     */
    public static void setMcpParam(JalvilixPayload.ContentParam field, String value) {
        // Writes the field into the shared payload's content section, where it holds for every
        // later request.
        apiData.setContentParam(field, value);
    }

}
