/*
 * Turns a video request into an ordered list of playables, ads first and the content playable
 * last, and returns it paired with that content playable. loadMcp checks authorization and then
 * fetches video JSON by id. loadMcpDirect sends a JSON plan request, and loadUrl wraps a raw URL.
 * The first two share buildPlayables, and all three share buildAdPlayables. Authorization reads
 * and writes user info, such as home zip and token, through JalvilixConfig.getInstance();
 * handleNewEvent re-runs it when a linear program changes. Failures are mostly reported as
 * VIDEO_LOAD_FAILURE or AUTHZ_ERROR data events instead of being thrown, and the loader then
 * returns null or false.
 */
package com.jalvilix.androidsdk.data;

import android.net.Uri;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.adobepass.AdobePassManager;
import com.jalvilix.androidsdk.data.mapping.JalvilixApiV2;
import com.jalvilix.androidsdk.data.mapping.JalvilixPayload;
import com.jalvilix.androidsdk.data.mapping.DimensionMapper;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.player.playlist.PlaylistLoader;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.AnvtProfiler;
import com.jalvilix.androidsdk.util.Duple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods; any state they read or write is reached through
 * JalvilixConfig.getInstance() and AdobePassManager.getInstance().
 */
public class VideoLoader {
    private static final String TAG = "c";

    /**
     * Authorization runs before any network fetch. When it fails, the error events are already
     * published, so null just tells the caller to stop. The profiler start and stop calls wrap
     * only the fetch and must use the same label.
     */
    public static Duple<ArrayList<Playable>, Playable> loadMcp(String mcpid, boolean isVod, JalvilixPlaybackOptions playbackOptions, String nkey) {
        if (!checkAuthorization(JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.mvpd),
                JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.tve)))
            return null;

        AnvtProfiler.startMethodTracking("JalvilixApiV2.getVideo");

        // A null result here is reported as a network failure by buildPlayables, not by this
        // method.
        JSONObject json = JalvilixApiV2.fetchVideo(mcpid, nkey);

        AnvtProfiler.stopMethodTracking("JalvilixApiV2.getVideo");

        return buildPlayables(json, mcpid, isVod, playbackOptions);
    }

    /**
     * Unlike loadMcp, no authorization check runs here. product must be a JSON object string,
     * which is sent as the plan request, and the literal "xurl" is stored as the mcpId of the
     * result. A parse failure returns null without publishing any event, and a null plan only logs
     * an error here.
     */
    public static Duple<ArrayList<Playable>, Playable> loadMcpDirect(String product, boolean isVod, JalvilixPlaybackOptions playbackOptions, String nkey) {
        JSONObject requestJson = null;
        try {
            requestJson = new JSONObject(product);
            JSONObject resultJson = JalvilixApiV2.fetchPlan(requestJson, nkey);
            if (resultJson != null)
                return buildPlayables(resultJson, "xurl", isVod, playbackOptions);
            else
                AnvtLog.e(TAG, "Unable to load video. Network issue???");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Turns a null PlaylistLoader result into an empty, mutable list; buildAdPlayables relies on
     * this when it later calls addAll on the returned list.
     */
    private static ArrayList<Playable> loadPlaylist(String vpaidTag) {
        ArrayList<Playable> ads = PlaylistLoader.load(vpaidTag, true);
        if (ads == null)
            return new ArrayList<Playable>();
        else
            return ads;
    }

    /**
     * Returns true only when the backend reply parses and holds no non-negative
     * not_authorized_code; every other outcome publishes an AUTHZ_ERROR and returns false. Before
     * the backend call it may refresh the MVPD session and the home zip through AdobePassManager,
     * so that user info is filled in first.
     */
    private static boolean checkTveAuthorization() {
        // Groups are matched against the backend code divided by ten, so each entry covers a block
        // of ten codes: 30 covers 300-309 and 34 covers 340-349.
        final int[] zipCodeErrors = new int[] {30, 34};
        final int[] geoZipErrors = new int[] {32, 33, 35};
        final int[] deviceErrors = new int[] {31};

        Duple<Boolean, String> resp;
        // Null when the adobepass plugin is inactive; every AdobePassManager call below is then
        // skipped.
        AdobePassManager adobeObj = JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.adobepass)?AdobePassManager.getInstance():null;

        AnvtLog.d(TAG, "Entering TVE Check");
        AnvtLog.d(TAG, "MVPDID is " + JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId)  + " while homezip is " +
                JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.homezip));

        // With no MVPD id on record, a synchronous authentication check runs first; its response
        // is not read here.
        if ((JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId)==null || (JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId).equals(""))) && adobeObj != null)
            adobeObj.checkAuthentionSynch();

        // Only a missing or empty home zip triggers the metadata lookup, so a stored zip is never
        // overwritten on this path.
        if (((JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.homezip)==null) || (JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.homezip).equals("")))) {
            AdobePassManager.AdobeResponse adobeResponse = null;
            if (adobeObj != null)
                adobeResponse = adobeObj.getUserMetadataSync("zip");

            if (adobeResponse != null) {
                String userZipCode = adobeResponse.getMetadata() == null ? "" : adobeResponse.getMetadata();
                if (userZipCode.startsWith("[") && userZipCode.endsWith("]"))
                    userZipCode = userZipCode.substring(1,userZipCode.length()-1); //stripping the surrounding brackets
                AnvtLog.d(TAG, "Setting home zip as: " + userZipCode);
                // A value longer than five characters is stored as an encrypted zip. For example,
                // "[12345]" is stripped to "12345", which has length 5 and goes to homezip, while
                // a longer string goes to encryptedHomezip. Only one of the two fields is written.
                if (userZipCode.length() > 5)
                    JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.encryptedHomezip, userZipCode);
                else
                    JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.homezip, userZipCode);
            }
        }

        AnvtLog.d(TAG, "Doing TVE AuthZ check call");
        // f2 is parsed below as the JSON reply, and null is treated as a connection failure. The
        // Bundle round trip that follows returns both values unchanged.
        Duple<Boolean, String> tveResult = JalvilixApiV2.checkTveAuthorized();
        boolean f1 = tveResult.f1;
        String f2 = tveResult.f2;
        Bundle bundle = new Bundle();
        bundle.putBoolean("f1", f1);
        bundle.putString("f2", f2);
        f1 = bundle.getBoolean("f1", f1);
        f2  = bundle.getString("f2", f2);
        resp = new Duple<>(f1, f2);

        try {
            if (resp.f2 != null) {
                // The reply must contain a user object; if it is missing, getJSONObject throws and
                // the catch reports a backend failure.
                JSONObject resultJson = (new JSONObject(resp.f2)).getJSONObject("user");
                // -1 stands for no denial code, and any code below zero counts as authorized.
                int notAuthCode = -1;
                if (resultJson.has("not_authorized_code"))
                    notAuthCode = resultJson.getInt("not_authorized_code");

                if (notAuthCode >= 0) {
                    String notAuthReason = "TVE authorization has failed.";

                    // The load-failure event is only published when the reply includes a reason.
                    // The AuthZ error below is published either way, with the default text when no
                    // reason came.
                    if (resultJson.has("not_authorized_reason")) {
                        notAuthReason = resultJson.getString("not_authorized_reason");
                        reportLoadFailure(notAuthCode, notAuthReason);
                    }

                    // Integer division already drops the remainder, so 312 gives 31, a device
                    // restriction, and 357 gives 35, a geo zip error. Groups are checked in the
                    // order home zip, geo zip, device, and the first match returns.
                    int notAuthCode10 = (int)Math.floor(notAuthCode/10);
                    for (int errCode:zipCodeErrors)  {
                        if (errCode == notAuthCode10) {
                            publishAuthZError(notAuthReason, JalvilixGlobals.AuthZError.AUTHZ_TVE_HOME_ZIP, new Bundle());
                            return false;
                        }
                    }
                    for (int errCode:geoZipErrors)  {
                        if (errCode == notAuthCode10) {
                            publishAuthZError(notAuthReason, JalvilixGlobals.AuthZError.AUTHZ_TVE_GEO_ZIP, new Bundle());
                            return false;
                        }
                    }
                    for (int errCode:deviceErrors)  {
                        if (errCode == notAuthCode10) {
                            publishAuthZError(notAuthReason, JalvilixGlobals.AuthZError.AUTHZ_DEVICE_RESTRICTION, new Bundle());
                            return false;
                        }
                    }

                    // Unknown code: report it as a geo zip error
                    publishAuthZError(notAuthReason, JalvilixGlobals.AuthZError.AUTHZ_TVE_GEO_ZIP, new Bundle());
                    return false;
                }
            } else {
                // A null reply produces two events for listeners: a network load failure and a
                // backend AuthZ failure.
                reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.NETWORK_FAILURE.getValue(), "Unable to connect to backend");
                publishAuthZError("Unable to access server", JalvilixGlobals.AuthZError.AUTHZ_BACKEND_FAILURE, new Bundle());
                return false;
            }
        } catch (Exception e) {
            AnvtLog.e(TAG, "resp.f2 is not construct JSON");
            publishAuthZError("TVE Authorization has failed parsing error: " + e.getMessage(), JalvilixGlobals.AuthZError.AUTHZ_BACKEND_FAILURE, new Bundle());
            e.printStackTrace();
            return false;
        }


        return true;
    }

    /**
     * Runs the MVPD check first and returns at once if it fails, so TVE is only checked after MVPD
     * passes or when MVPD is off. The TVE skip tests the configured MVPD flag, not isMvpdEnabled,
     * so it also applies when a caller passed false for MVPD.
     */
    private static boolean checkAuthorization(boolean isMvpdEnabled, boolean isTveEnabled) {
        boolean status = true;  //is everything is ok
        // Read once here and passed to the MVPD check, where it becomes part of the composed
        // resource string.
        String userMaxRating = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.maxRating);

        if (isMvpdEnabled) {
            status = checkAdobeAuthorization(userMaxRating);
            if (!status)
                return status;   //AuthZ failed
        }

        if (isTveEnabled) {
            // A user whose MVPD id counts as a temp pass skips the TVE check entirely and is
            // authorized.
            if (JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.mvpd) &&
                    JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId)!=null &&
                    JalvilixConfig.getInstance().adobepass.isTempPass(JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId)))
                return true;
            else
                status = checkTveAuthorization();
        }

        return status;
    }

    /**
     * Builds a single content playable from a JSON string with url, isVod and video_format, plus
     * optional def_title and upload_id. No authorization runs for it. The URL is stored under both
     * mcpId and xurl, the same keys buildPlayables fills from the backend response.
     */
    public static Duple<ArrayList<Playable>, Playable> loadUrl(String product, JalvilixPlaybackOptions playbackOptions) {
        JSONObject requestJson = null;
        String videoFormat = null;
        String def_title = "";
        String upload_id = "";
        String url = null;
        boolean isVod = true;
        //videoFormat can be only be mp4 or hls, even though actual formats are much more complex.
        try {
            // Any missing required key makes the org.json getter throw. Fields assigned before the
            // failing read keep their values and later ones keep their defaults: a missing isVod
            // leaves url set but videoFormat null.
            requestJson = new JSONObject(product);
            url  = requestJson.getString("url");
            isVod = requestJson.getBoolean("isVod"); // mention vod true for vod format and false for live format.
            videoFormat = "m3u8-variant";


            // Only mp4 and hls are mapped. Any other value is reported as a developer error, but
            // loading continues with the m3u8-variant default.
            if(requestJson.getString("video_format") != null){
                if(requestJson.getString("video_format").equalsIgnoreCase("mp4")){
                    videoFormat = "mp4";
                }
                else if (requestJson.getString("video_format").equalsIgnoreCase("hls")){
                    videoFormat = "m3u8-variant";
                }else{
                    reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(), "Illegal format provided to SDK. Format :: " + requestJson.getString("video_format"));
                }
            }else {
                reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(), "No format provided to SDK." +
                        "Format is required.");
            }
            if(requestJson.has("def_title")){
                def_title = requestJson.getString("def_title");
            }
            if(requestJson.has("upload_id")){
                upload_id = requestJson.getString("upload_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A URL shorter than five characters is rejected as malformed before Playable is asked to
        // parse it.
        if (url == null || url.length() < 5 ) {
            reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(), "Unable to find / Malformed play URL");
            return null;
        }
        ArrayList<Playable> playables = new ArrayList<>();
        Playable playable = Playable.createNew(url, videoFormat, isVod, playbackOptions);
        if (playable == null) {
            AnvtLog.e(TAG, "Couldn't create playable with the provided URL : " + url);
            reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(), "Unable to find URL create playable. " + url);
            return null;
        }
        // The start position is converted to milliseconds with a long multiply, so 30 seconds
        // becomes 30000 with no int overflow.
        playable.getExtraInfo().putLong("seekTo", playbackOptions.videoInfo.startFromInSec * 1000L);
        playable.getExtraInfo().putString("mcpId", url);
        playable.getExtraInfo().putString("upload_id", upload_id);
        playable.getExtraInfo().putString("def_title", def_title);
        playable.getExtraInfo().putString("xurl", url);
        Bundle bundle = new Bundle();
        // The success event is published before ads are loaded, so it fires even if the ad
        // requests below return nothing.
        bundle.putString("playURL", playable.getPlayURL(0).toString());
        bundle.putString("mcpid", url);
        bundle.putString("upload_id", upload_id);
        bundle.putString("def_title", def_title);
        bundle.putLong("seekTo", playbackOptions.videoInfo.startFromInSec * 1000L); // seekTo in milliseconds
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS, "Direct URL play back start",
                bundle);
        // Ads are added before the content. Passing null for the video JSON means only the
        // configured DFP and VPAID ad sources can supply them.
        playables.addAll(buildAdPlayables(playbackOptions, null));
        playables.add(playable);

        return new Duple<>(playables, playable);
    }

    /**
     * Splits a string such as a=1&b=2 into {a=1, b=2}. Pairs that do not split into exactly two
     * parts, like "flag" or "x=1=2", are dropped, and a repeated key keeps its last value. No URL
     * decoding is applied, and an empty string gives an empty map.
     */
    private static HashMap<String, String> parseQueryParams(String str) {
        HashMap<String, String> queryParams = new HashMap<>();
        String[] params = str.split("&");
        for (String param:params) {
            String[] kv = param.split("=");
            if (kv.length == 2) {
                queryParams.put(kv[0], kv[1]);
            }
        }

        return queryParams;
    }

    /**
     * Uses the same null-to-empty wrapping as loadPlaylist, but takes its tag from the VPAID ad
     * URL parameter; buildAdPlayables only calls it after checking that this parameter is
     * non-null.
     */
    private static ArrayList<Playable> loadVpaidAds() {
        String vpaidTag = JalvilixConfig.getInstance().vpaid.getParam(JalvilixConfig.VpaidParam.adUrl.toString());
        ArrayList<Playable> vpaidPlayables = PlaylistLoader.load(vpaidTag, true);

        if (vpaidPlayables == null)
            return new ArrayList<Playable>();
        else
            return vpaidPlayables;
    }

    /**
     * A null json or an exception object ends the load with failure events. Otherwise the best
     * published URL is chosen and wrapped with license, failover channel, caption and extra-info
     * data. The result is then announced with VIDEO_LOAD_SUCCESS, and ads are placed ahead of it
     * in the list.
     */
    private static Duple<ArrayList<Playable>, Playable> buildPlayables(JSONObject json, String mcpid, boolean isVod, JalvilixPlaybackOptions playbackOptions) {
        String playURL = null;

        String backupURL = null;
        String licenseUrl = null;
        String version = null;

        if (json == null) {
            reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.NETWORK_FAILURE.getValue(),"Unable to connect to backend");
            return null;
        }

        // Codes 103 and 801-803 publish an AuthZ error and then fall through to the generic load
        // failure below, so listeners get both events. Any other code publishes only a backend
        // load failure and returns. Without a code, the generic failure uses -999.
        if (json.has("exception")) {
            try {
                JSONObject exceptionObject = json.getJSONObject("exception");
                if (exceptionObject.has("code")) {
                    if (exceptionObject.getInt("code") == 103) {
                        publishAuthZError("Tve AuthZ error", JalvilixGlobals.AuthZError.AUTHZ_TVE_GEO_ZIP, new Bundle());
                    } else if (exceptionObject.getInt("code") == 801) {
                        publishAuthZError(exceptionObject.optString("user_msg","AuthN error: User needs to login"), JalvilixGlobals.AuthZError.ADB_AUTHN_ERROR, new Bundle());
                    } else if (exceptionObject.getInt("code") == 802) {
                        publishAuthZError(exceptionObject.optString("user_msg","AuthZ error: User doesn't have the right to watch."), JalvilixGlobals.AuthZError.ADB_AUTHZ_ERROR, new Bundle());
                    } else if (exceptionObject.getInt("code") == 803) {
                        publishAuthZError(exceptionObject.optString("user_msg","Parental error: Content TV Rating is higher that allowed."), JalvilixGlobals.AuthZError.ADB_PARENT_ERROR, new Bundle());
                    } else {//jalvilix video load error
                        // desc is preferred over user_msg for the message, with a fixed default
                        // when neither exists.
                        String errDesc = exceptionObject.optString("desc", exceptionObject.optString("user_msg", "Video load error."));
                        publishLoadFailure(exceptionObject.getInt("code"), errDesc, JalvilixGlobals.VideoLoadFailureType.BACKEND_ERROR);
                        return null;
                    }
                }
                reportLoadFailure(exceptionObject.optInt("code", -999), exceptionObject.optString("user_msg", "Jalvilix entitlement error"));
            } catch (JSONException e) {
                // A non-object exception field or a non-int code ends up here and is reported as a
                // developer error.
                e.printStackTrace();
                Bundle bundle = new Bundle();
                bundle.putString("videojson", json instanceof JSONObject ? json.toString() : json.toString());
                reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(), "Unable to find play URL");
            }
            return null;
        }

        if (json.has("user"))
            AnvtLog.i(TAG, "User: " + json.optString("user"));

        //Check if it is vod/live? and set the isVod flag accordingly
        boolean live = json.has("video_type") ? !(json.optInt("video_type") == 2) : true;
        // live, set just above, is true unless video_type is exactly 2, and also true when the
        // field is absent.
        JSONArray urls = json.optJSONArray("published_urls");
        if (urls == null || urls.length() < 1) {
            Bundle bundle = new Bundle();
            bundle.putString("videojson", json instanceof JSONObject ? json.toString() : json.toString());
            reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(), "Unable to find play URL");
            return null;
        }

        String fallbackUrl = null;

        // Takes the first entry that is an object with a format. A later entry replaces it when
        // Playable.comparePlayableFormats ranks the current format below the new one. While
        // playURL is still null, which happens when the chosen entry lacks embed_url, the next
        // entry with a format replaces it. license_url falls back to the configured drmLicenseUrl.
        for (int i=0; i<urls.length(); i++) {
            JSONObject urlObj = urls.optJSONObject(i);
            if (urlObj == null || !urlObj.has("format"))
                continue;

            String curFormat = urlObj.optString("format");
            if (playURL == null || Playable.comparePlayableFormats(version, curFormat) < 0) {
                playURL = urlObj.optString("embed_url", null);
                fallbackUrl = urlObj.optString("backup_url", null);
                licenseUrl = urlObj.optString("license_url", JalvilixConfig.getInstance().video.drmLicenseUrl);
                version = curFormat;
            }
        }

        // For VOD with a backup URL, play the backup URL first and keep the embed URL as fallback
        if(isVod && fallbackUrl != null) {
            // For example, embed A with backup B on VOD ends with playURL B and fallbackUrl A; for
            // live, playURL stays A and B stays the fallback. Only the backup of the chosen entry
            // is used.
            String backupTemp = fallbackUrl;
            fallbackUrl = playURL;
            playURL = backupTemp;
        }

        // Null means the chosen entry had no embed_url and no backup was swapped in to replace it.
        if (playURL == null) {
            reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),"Unable to find play URL");
            return null;
        }
        String mcpFailoverChannel = null;
        if(json.has("failover_channel")){
            mcpFailoverChannel = json.optString("failover_channel", null);
            AnvtLog.d(TAG, "Got failover channel : " + mcpFailoverChannel);
        }

        ArrayList<Playable> playables = new ArrayList<>();
        // If the primary URL cannot be turned into a playable, the fallback is tried once. On that
        // path backupURL stays null, so the fallback is not also added as its own backup.
        Playable playable = Playable.createNew(playURL, version, live, playbackOptions);
        if (playable == null){
            AnvtLog.e(TAG, "Malformed play url: " + playURL);
            if(fallbackUrl == null){
                // no more options to check here. SDK load video failed
                reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),"Unable to find URL create playable. "+playURL);
                return null;
            }else{
                AnvtLog.d(TAG, "Trying backup url for playable: " + fallbackUrl);
                playable = Playable.createNew(fallbackUrl, version, live, playbackOptions);
                if(playable == null){
                    // No more options to check here. So, SDK video load failed
                    reportLoadFailure(JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue(),"Unable to find URL create playable. "+ fallbackUrl);
                    return null;
                }
            }
        } else {
            // The fallback is kept only when the primary worked, and it is attached further down
            // as the stream failover URL.
            backupURL = fallbackUrl;
        }

        // The license type always comes from config, while the URL is the chosen entry's
        // license_url or the configured default.
        playable.setLicenseInformation(new Duple<>(JalvilixConfig.getInstance().video.drmLicenseType, licenseUrl));
        // Stored even when null, since failover_channel is optional.
        playable.getExtraInfo().putString("mcpFailoverChannel", mcpFailoverChannel);

        // Use the first SMPTE-TT caption track, if any.
        if(json.has("captions")){
            // Caption entries that are not objects or that lack a url throw, and the catch skips
            // them so later entries are still tried.
            JSONArray capArr = json.optJSONArray("captions");
            if(capArr != null) {
                for (int i = 0; i < capArr.length(); i++) {
                    try {
                        JSONObject capJson = capArr.getJSONObject(i);
                        String capFormat = capJson.optString("format");
                        if (capFormat != null && capFormat.equalsIgnoreCase("SMPTE-TT")) {
                            playable.setCaptionUrl(capJson.getString("url"));
                            break;
                        }
                    } catch (JSONException ignore) {
                        AnvtLog.d(TAG, "Problem occurred during external caption flow.");
                    }
                }
            }
        }

        // Uses the same extra-info keys as loadUrl, filled here from the response with
        // empty-string defaults; seekTo is in milliseconds.
        playable.getExtraInfo().putLong("seekTo", playbackOptions.videoInfo.startFromInSec * 1000L);
        playable.getExtraInfo().putString("mcpId", mcpid);
        playable.getExtraInfo().putString("upload_id", json.optString("upload_id",""));
        playable.getExtraInfo().putString("def_title", json.optString("def_title",""));
        playable.getExtraInfo().putString("xurl", json.optString("xurl",""));
        if (backupURL != null) {
            AnvtLog.d(TAG, "Stream failover back url set to " + backupURL);
            playable.addBackupPlayURL(backupURL);
        }
        Bundle bundle = new Bundle();
        // Index 0 is the primary URL of the playable actually built, which is the fallback when
        // the primary URL failed.
        bundle.putString("playURL", playable.getPlayURL(0).toString());
        bundle.putString("mcpid", mcpid);
        bundle.putString("ownerId", json.optString("owner_id"));
        bundle.putLong("seekTo", playbackOptions.videoInfo.startFromInSec * 1000L); //seekTo in milliseconds
        bundle.putString("videoJson", json instanceof JSONObject ? json.toString() : json.toString());
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS, "MCP play back start", bundle);
        // Passing the video JSON lets a plugins.dfp block inside it replace the configured ad tag.
        playables.addAll(buildAdPlayables(playbackOptions, json));
        playables.add(playable);
        return new Duple<>(playables, playable);
    }

    /**
     * A shortcut that leaves the failure type to be worked out from the code alone.
     */
    private static void reportLoadFailure(int errorCode, String errorMessage) {
        publishLoadFailure(errorCode, errorMessage, JalvilixGlobals.VideoLoadFailureType.GENERIC);
    }

    /**
     * The NETWORK_FAILURE and DEVELOPER codes always force those types. A GENERIC type is refined
     * by looking the code up in the restriction lists below, and any other passed type, such as
     * BACKEND_ERROR, is kept. For example, 327 with GENERIC becomes a geo zip restriction, while
     * 327 with BACKEND_ERROR stays a backend error.
     */
    private static void publishLoadFailure(int errorCode, String errorMessage, JalvilixGlobals.VideoLoadFailureType type) {
        if (errorMessage == null)
            errorMessage = "Video load has failed.";

        final int[] jalvilixChannelRestrictedErrors = new int[] {342, 346, 356};
        final int[] jalvilixGeoZipRestrictedErrors = new int[] {305, 327, 321, 324, 325, 338};
        final int[] jalvilixHomeZipRestrictedErrors = new int[] {303, 300, 301, 302, 304, 341};
        final int[] jalvilixMVPDRestrictedErrors = new int[] {308, 339, 340, 343, 345, 347, 351, 353, 354, 355, 357, 360};
        final int[] jalvilixDeviceErrors = new int[] {380, 381};

        if (errorCode == JalvilixGlobals.VideoLoadFailureType.NETWORK_FAILURE.getValue())
            type = JalvilixGlobals.VideoLoadFailureType.NETWORK_FAILURE;
        else if (errorCode == JalvilixGlobals.VideoLoadFailureType.DEVELOPER.getValue())
            type = JalvilixGlobals.VideoLoadFailureType.DEVELOPER;
        else if (type == JalvilixGlobals.VideoLoadFailureType.GENERIC) {//we don't know what kind of error it is.
            for (int errorcode:jalvilixChannelRestrictedErrors) {
                if (errorcode == errorCode)
                    type = JalvilixGlobals.VideoLoadFailureType.JALVILIX_CHANNEL_RESTRICTION;
            }
        }

        // Each later list is only checked while the type is still GENERIC, so the first list that
        // holds the code wins. A code found in no list stays GENERIC.
        if (type == JalvilixGlobals.VideoLoadFailureType.GENERIC) {
            for (int errorcode:jalvilixGeoZipRestrictedErrors) {
                if (errorcode == errorCode)
                    type = JalvilixGlobals.VideoLoadFailureType.JALVILIX_GEOZIP_RESTRICTION;
            }
        }

        if (type == JalvilixGlobals.VideoLoadFailureType.GENERIC) {
            for (int errorcode:jalvilixHomeZipRestrictedErrors) {
                if (errorcode == errorCode)
                    type = JalvilixGlobals.VideoLoadFailureType.JALVILIX_HOMEZIP_RESTRICTION;
            }
        }

        if (type == JalvilixGlobals.VideoLoadFailureType.GENERIC) {
            for (int errorcode:jalvilixMVPDRestrictedErrors) {
                if (errorcode == errorCode)
                    type = JalvilixGlobals.VideoLoadFailureType.JALVILIX_MVPD_RESTRICTION;
            }
        }

        if (type == JalvilixGlobals.VideoLoadFailureType.GENERIC) {
            for (int errorcode:jalvilixDeviceErrors) {
                if (errorcode == errorCode)
                    type = JalvilixGlobals.VideoLoadFailureType.JALVILIX_DEVICE_RESTRICTION;
            }
        }

        // The event carries both the raw code and the resolved type as an int.
        Bundle bundle = new Bundle();
        bundle.putString("message", errorMessage);
        bundle.putInt("errorType", type.getValue());
        bundle.putInt("errorCode", errorCode);
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.VIDEO_LOAD_FAILURE, errorMessage, bundle);
    }

    /**
     * The error id is sent as its enum ordinal, so reordering the AuthZError constants changes the
     * numbers listeners receive. A null bundle is replaced by an empty one. A passed bundle, such
     * as a response's error bundle, is written to directly and gains the authZErrorID key.
     */
    private static void publishAuthZError(String errMsg, JalvilixGlobals.AuthZError errID, Bundle eventBundle) {
        int errIndex = errID.ordinal();
        if (eventBundle == null)
            eventBundle = new Bundle();
        eventBundle.putInt("authZErrorID", errIndex);
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.AUTHZ_ERROR, errMsg, eventBundle);
    }

    /**
     * A clientSide.adTagUrl in the video JSON's plugins.dfp block is loaded first. Otherwise the
     * configured DFP tag is used when the dfp plugin is active, the IMA SDK is off, and clientSide
     * is not false. VPAID ads are then appended when that plugin is active and has an ad URL.
     * Every returned playable gets the caller's playback options.
     */
    private static ArrayList<Playable> buildAdPlayables(JalvilixPlaybackOptions playbackOptions, JSONObject mcpJson) {
        String dfpAdTagUrl = null;
        boolean dfpClientSide = true;

        ArrayList<Playable> playables = new ArrayList<>();
        if (mcpJson != null && mcpJson.optJSONObject("plugins")!= null) {
            JSONObject dfpConfig = mcpJson.optJSONObject("plugins").optJSONObject("dfp");
            if (dfpConfig != null) {
                // clientSide may be either an object holding the tag or a plain boolean. A missing
                // adTagUrl reads as an empty string, which falls back to the configured tag below.
                if (dfpConfig.optJSONObject("clientSide") == null)
                    dfpClientSide = dfpConfig.optBoolean("clientSide", true);
                else {
                    dfpAdTagUrl = dfpConfig.optJSONObject("clientSide").optString("adTagUrl");
                }
            }
        }

        if (dfpAdTagUrl != null && !dfpAdTagUrl.isEmpty())
            playables = loadPlaylist(dfpAdTagUrl);
        else if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp) &&
                !JalvilixConfig.getInstance().video.isImaSdkEnabled &&
                dfpClientSide) { //We don't have ad tag set, so use the default.
            playables = loadDfpAds();
        }

        // Appended after any DFP ads, so VPAID ads come later in the list.
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.vpaid) &&
                JalvilixConfig.getInstance().vpaid.getParam(JalvilixConfig.VpaidParam.adUrl.toString()) != null)
            playables.addAll(loadVpaidAds());

        for (Playable playable:playables)
            playable.setJalvilixPlaybackOptions(playbackOptions);

        return playables;
    }

    /**
     * The client-level ad tag is preferred over the preroll tag parameter. The query is rebuilt
     * with a fresh correlator, and cust_params from the tag are merged with the configured custom
     * params before the playlist is loaded. With no tag at all, an empty list is returned and no
     * request is made.
     */
    private static ArrayList<Playable> loadDfpAds() {
        String adTagUrl = JalvilixConfig.getInstance().dfp.getDFPClientParam(JalvilixConfig.DFPClientParam.adTagUrl);
        ArrayList<Playable> playables = new ArrayList<>();
        if (adTagUrl == null || adTagUrl.equalsIgnoreCase(""))
            adTagUrl = JalvilixConfig.getInstance().dfp.getParam(JalvilixConfig.DFPParam.prerollAdTag.toString());

        if (adTagUrl == null || adTagUrl.equalsIgnoreCase(""))
            return playables;

        Uri adTagUri = Uri.parse(adTagUrl);
        Uri.Builder uriBuilder = adTagUri.buildUpon();
        // The query is cleared and every parameter is appended again, so correlator and
        // cust_params can be replaced along the way.
        uriBuilder.clearQuery();
        HashMap<String, String> customParams = new HashMap<>();

        for (String queryParam : adTagUri.getQueryParameterNames()) {
            if (queryParam.equalsIgnoreCase("correlator")) { //override it with new correlator
                // The new correlator is a random integer from 100000 to 199999; for example,
                // Math.random() returning 0.5 gives 150000.
                uriBuilder.appendQueryParameter(queryParam, "" + ((int) (Math.random() * 100000.0) + 100000));
            } else if (queryParam.equalsIgnoreCase("cust_params"))
                customParams = parseQueryParams(adTagUri.getQueryParameter(queryParam));
            else {
                uriBuilder.appendQueryParameter(queryParam, adTagUri.getQueryParameter(queryParam));
            }
        }

        try {
            String customParamObjStr = JalvilixConfig.getInstance().dfp.getDFPClientParam(JalvilixConfig.DFPClientParam.customParams);
            // Configured custom params are a JSON object string, and anything of two characters or
            // fewer, like {}, is skipped. They are merged after the tag's own cust_params, so a
            // configured key replaces the same key from the tag. Empty values are ignored.
            if (customParamObjStr != null && customParamObjStr.length() > 2) {
                JSONObject customParamObj = new JSONObject(customParamObjStr);
                Iterator<String> customParamKeys = customParamObj.keys();
                while (customParamKeys.hasNext()) {
                    String key = customParamKeys.next();
                    String val = customParamObj.optString(key);
                    if (val != null && !val.isEmpty())
                        customParams.put(key, val);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each value is passed through DimensionMapper, and a key whose mapped value is null or
        // empty is left out. For example, {a=1, b=x} where x maps to "" yields a=1 once the
        // trailing ampersand is cut. HashMap order means the pair order is not fixed, and
        // appendQueryParameter percent-encodes the joined string as a single value.
        if (!customParams.isEmpty()) {
            String str = "";
            Iterator<String> iterator = customParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String val = DimensionMapper.getInstance().mapValue(customParams.get(key));
                if (val != null && !val.isEmpty())
                    str += key + "=" + val + "&";
            }

            if (!str.isEmpty())
                uriBuilder.appendQueryParameter("cust_params", str.substring(0,str.length()-1));
        }
        adTagUrl = uriBuilder.build().toString();
        // A null playlist becomes an empty list so callers can append to it.
        playables = PlaylistLoader.load(adTagUrl, true);
        if (playables == null)
            playables = new ArrayList<Playable>();

        return playables;
    }

    /**
     * Runs MVPD authorization in two synchronous steps: authentication, then authorization for the
     * configured resource. On success the short token is pushed to config listeners and stored as
     * mvpdToken, and the home zip is fetched. On failure an AUTHZ_ERROR is published and false is
     * returned. When the adobepass plugin is inactive there is no response, and the result is a
     * network error.
     */
    protected static boolean checkAdobeAuthorization(String userMaxTvRating) {

        AdobePassManager adobeObj = JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.adobepass)?AdobePassManager.getInstance():null;
        boolean status = false;
        JalvilixGlobals.AuthZError errId = null;
        String errMsg = "Adobe authZ has failed.";
        Bundle authResponse = null;


        // Clears any earlier error message in the Adobe parameters before the new check starts.
        Bundle bundle = new Bundle();
        bundle.putString(JalvilixPayload.AdobeParam.ERR_MSG.toString(), "");
        publishConfigCommand("updateAdobeParameters", bundle);

        AdobePassManager.AdobeResponse response  = null;

        if(adobeObj != null){
            response = adobeObj.checkAuthentionSynch();
        }

        // A null response is treated as a network failure. A response without a result is an
        // authentication failure, and its err_code becomes the message sent to config listeners.
        if (response ==null || response.getResult() == null) {
            String authNErrMsg;
            if (response == null) {
                authNErrMsg = "Unable to connect to backend.";
                errId = JalvilixGlobals.AuthZError.AUTHZ_NETWORK;
            } else {
                authNErrMsg = response.getErrorBundle().getString("err_code");
                errId = JalvilixGlobals.AuthZError.AUTHZ_ADOBE_AUTHN;
            }
            Bundle bundleErr = new Bundle();
            bundleErr.putString(JalvilixPayload.AdobeParam.ERR_MSG.toString(), authNErrMsg);
            publishConfigCommand("updateAdobeParameters", bundleErr);
        } else {
            String resource = JalvilixConfig.getInstance().adobepass.getParam(JalvilixConfig.AdobeParam.resource_id.toString());

            // For the "Comcast_SSO" MVPD, the resource becomes a composed string built from the
            // upper-cased resource id and rating. A missing rating is passed as an empty string.
            if (JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId) != null &&
                    JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId).equalsIgnoreCase("Comcast_SSO")) {
                // Fixed identifiers passed to the resource builder; the Bundle round trip below
                // returns the built string unchanged.
                String resourceId = "urn:tve:tms:1234";
                String requestor = "urn:tve:tms:1234";

                // resource_id must be set for this MVPD id, because toUpperCase is called on it
                // directly.
                String comcastAuthZResStr =  AdobePassManager.getComcastAuthZResourceStr(JalvilixConfig.getInstance().adobepass.getParam(JalvilixConfig.AdobeParam.resource_id.toString()).toUpperCase(Locale.US), resourceId, requestor, userMaxTvRating == null ? "" : userMaxTvRating.toUpperCase(Locale.US));

                Bundle comcastAuthZBundle = new Bundle();
                comcastAuthZBundle.putString("comcastAuthZResStr", comcastAuthZResStr);
                resource = comcastAuthZBundle.getString("comcastAuthZResStr");
            }

            AdobePassManager.AdobeResponse authorizationResponse = null;

            if(adobeObj!=null){
                authorizationResponse = adobeObj.checkAuthorizationSynch(resource);
            }

            // On success the token is stored in two places: the config command for listeners and
            // the mvpdToken user info. status becomes true here, before the zip lookup, so a
            // failed zip lookup does not fail authorization.
            if (authorizationResponse != null && authorizationResponse.isSuccess()) {
                String adbToken = authorizationResponse.getToken();
                Bundle adbTokBundle = new Bundle();
                adbTokBundle.putString(JalvilixPayload.AdobeParam.SHORT_TOKEN.toString(), adbToken);
                publishConfigCommand("updateAdobeParameters", adbTokBundle);
                JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.mvpdToken, adbToken);
                status = true;
                // The MVPD id matched above, compared case-sensitively here, asks for the
                // encrypted zip instead of the plain one.
                String fetchZipBy = "zip";
                if (JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId) != null &&
                        JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.mvpdId).equals("Comcast_SSO"))
                    fetchZipBy = "encryptedZip";

                AdobePassManager.AdobeResponse userHomeResp = null;

                if(adobeObj!=null){
                    userHomeResp = adobeObj.getUserMetadataSync(fetchZipBy);
                }

                // Uses the same bracket stripping and five-character rule as the TVE path, but
                // here it overwrites any zip already stored.
                if (userHomeResp != null && userHomeResp.isSuccess()) { //Extract the user's home zip and store it in user info
                    String userZipCode = userHomeResp.getMetadata() == null ? "" : userHomeResp.getMetadata();
                    if (userZipCode.startsWith("[") && userZipCode.endsWith("]"))
                        userZipCode = userZipCode.substring(1,userZipCode.length()-1); //stripping the surrounding brackets
                    AnvtLog.d(TAG, "Setting home zip as: " + userZipCode);
                    if (userZipCode.length() > 5)
                        JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.encryptedHomezip, userZipCode);
                    else
                        JalvilixConfig.getInstance().userInfo.setUserInfo(JalvilixConfig.UserInfo.homezip, userZipCode);
                } else {
                    // The logged flag is true when there was no response at all and false when the
                    // lookup answered without success.
                    AnvtLog.d(TAG, "Unable to determine home zip!!! Response received: " + (userHomeResp == null));
                }
            } else {
                // The response's error bundle, if present, becomes the AUTHZ_ERROR event bundle.
                errId = JalvilixGlobals.AuthZError.AUTHZ_ADOBE_AUTHZ;
                if (authorizationResponse != null)
                    authResponse = authorizationResponse.getErrorBundle();
            }
        }

        // errId is set on every failing path above, so the published id names the step that
        // failed; the message is always the generic errMsg text.
        if (!status) {
            AnvtLog.d(TAG, "Authorization result: " + status + " reason: " + errMsg);
            publishAuthZError(errMsg, errId, authResponse);
        }
        return status;
    }

    /**
     * Wraps a command name and its extras in an internal HANDLE_CONFIG_COMMAND event; in this
     * class every command is updateAdobeParameters.
     */
    private static void publishConfigCommand(String command, Bundle commandExtra) {
        Bundle bundle = new Bundle();
        bundle.putString("command", command);
        bundle.putBundle("commandExtra", commandExtra);
        JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.HANDLE_CONFIG_COMMAND, bundle);
    }

    /**
     * Fetches event metadata by MCP id or by channel and publishes NEW_PROGRAM_WILL_START with the
     * raw response, even when it is null. NEW_PROGRAM_METADATA follows when the response is
     * non-empty, and authorization then runs again as the metadata requires. Results reach callers
     * only as events; nothing is returned.
     */
    public static void handleNewEvent(String id, String channelId, boolean isMcpId) {
        String mmdResponse = JalvilixApiV2.fetchEventMetadata(isMcpId, id, channelId);

        Bundle bundle = new Bundle();
        bundle.putString("metaDataString", mmdResponse);
        JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.NEW_PROGRAM_WILL_START, "Linear metadata: " + mmdResponse, bundle);

        boolean mvpdCheck       = JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.mvpd);
        boolean tveCheck        = JalvilixConfig.getInstance().access.isAuthorizationEnabled(JalvilixConfig.AuthParams.tve);

        // An empty response counts as an AuthZ error only when some authorization is enabled;
        // otherwise it is ignored without an event.
        if (mmdResponse == null || (mmdResponse.isEmpty())) {
            if (mvpdCheck || tveCheck)
                publishAuthZError("Unable to connect to metadata server.", JalvilixGlobals.AuthZError.AUTHZ_NETWORK, new Bundle());
            return;
        } else
            JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA, "Linear metadata: " + mmdResponse, bundle);

        Bundle authBundle = new Bundle();
        try {
            JSONObject mmdJson = new JSONObject(mmdResponse);
            JSONObject jsonDetails, userMmd = null;
            // A backend exception object ends handling with a backend failure, using user_msg when
            // it is present.
            if (mmdJson.has("exception")) { //backend returned an error
                jsonDetails = mmdJson.getJSONObject("exception");
                String errMsg = "TVE authorization has failed.";
                if (jsonDetails.has("user_msg"))
                    errMsg = jsonDetails.getString("user_msg");

                publishAuthZError(errMsg, JalvilixGlobals.AuthZError.AUTHZ_BACKEND_FAILURE, new Bundle());
                return;
            }

            // A missing event or custom_metadata_map makes getJSONObject throw, and the catch
            // below handles it.
            userMmd = mmdJson.getJSONObject("event").getJSONObject("custom_metadata_map");
            if (userMmd == null) {
                publishAuthZError("Invalid response from backend: " + userMmd, JalvilixGlobals.AuthZError.AUTHZ_BACKEND_FAILURE, new Bundle());
                return;
            }

            if (userMmd.has("rovi_tv_rating"))
                authBundle.putString("rating", userMmd.getString("rovi_tv_rating"));

            // Override the enabled mvpd and tve flags with the metadata values
            if (mvpdCheck && userMmd.has("authenticated"))
                mvpdCheck = userMmd.getString("authenticated").equalsIgnoreCase("yes");

            // Metadata can only turn a check off, never on: a value other than yes, in any letter
            // case, disables a check that config had enabled. For example, mvpd on with
            // authenticated=no leaves only the TVE check.
            if (tveCheck && userMmd.has("tveauthorized"))
                tveCheck = userMmd.getString("tveauthorized").equalsIgnoreCase("yes");

            // If either authorization is still needed, run the authorization check
            if (mvpdCheck || tveCheck) {
                authBundle.putBoolean("mvpd", mvpdCheck);
                authBundle.putBoolean("tve", tveCheck);
                // The boolean result is dropped; failures reach listeners through the events
                // published inside checkAuthorization.
                checkAuthorization(mvpdCheck, tveCheck);
            }
        } catch (JSONException e) {
            // Parse errors are reported only when a check is still enabled, and by this point
            // mvpdCheck or tveCheck may already have been turned off by the metadata.
            if (mvpdCheck || tveCheck) {
                publishAuthZError("Unable to parse metadata JSON:" + mmdResponse + "\t" + e.getMessage(), JalvilixGlobals.AuthZError.AUTHZ_BACKEND_FAILURE, new Bundle());
            }
        }
    }
}
