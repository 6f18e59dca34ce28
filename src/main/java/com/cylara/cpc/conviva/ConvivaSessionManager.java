/*
 * Reports playback analytics for content and ad sessions to the Conviva client, building the
 * metadata from the media item, shared app state and device facts. initClient must run first: it
 * builds the system factory and Client and sets the initialized flag, and most session calls check
 * that flag and the client, then log and return when either is missing. createConvivaSession opens
 * a content session and attaches the caller's player state manager. adStart then opens an ad
 * session nested under that content session's key, and adEnd, cleanupConvivaSession and
 * deinitClient tear these down in turn. Session keys use -1 and -2 as values meaning no session.
 */
package com.cylara.cpc.conviva;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import device.platform.info.PlaybackDeviceManager;

import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.conviva.api.ConvivaException;
import com.conviva.api.AndroidSystemInterfaceFactory;
import com.conviva.api.Client;
import com.conviva.api.ClientSettings;
import com.conviva.api.ContentMetadata;
import com.conviva.api.SystemFactory;
import com.conviva.api.SystemSettings;
import com.conviva.api.player.PlayerStateManager;
import com.conviva.api.system.SystemInterface;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.R;
import com.cylara.cpc.core.config.CloudpathConviva;
import com.cylara.cpc.core.model.CPMediaItem;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one client plus the keys and player state managers of the current content session and its
 * current ad session, all in plain unsynchronized fields.
 */
public class ConvivaSessionManager {
    /**
     * Placeholder that getKey returns for any ad field whose source value is absent or null, also
     * written directly for ad fields that have no source.
     */
    private static final String NA = "N/A";
    /**
     * Log tag for most messages; the remaining ones log under "CPC".
     */
    private final String PLAYER = "ConvivaSessionManager";
    private CloudpathConviva cloudpathConviva;
    /**
     * Set only after initClient builds the Client without throwing, and cleared by deinitClient.
     */
    private boolean initialized = false;
    /**
     * Content manager stored by createConvivaSession, or fetched lazily from the client by
     * getPlayerStateManager; set to null by releasePlayerStateManager.
     */
    @Nullable private PlayerStateManager mPlayerStateManager = null;
    /**
     * Ad manager created for each ad in adStart and dropped in adEnd.
     */
    private PlayerStateManager mAdPlayerStateManager = null;
    private Client mClient = null;
    /**
     * -1 means no content session has been created yet; cleanupConvivaSession sets it to -2 after
     * tearing a session down.
     */
    private int mSessionKey = -1;
    /**
     * -2 means no ad session is open; adEnd and cleanupConvivaSession reset it to this value.
     */
    private int mAdSessionKey = -2;
    private SystemFactory mAndroidSystemFactory;
    /**
     * Metadata of the current content session, kept so adStart can copy the application name,
     * stream type, viewer id, stream URL and some custom tags onto each ad session.
     */
    @Nullable private ContentMetadata convivaMetaData;
    private Context context;
    /**
     * Pod attributes saved by adPodStart so that adPodEnd can send the same map with the pod end
     * event.
     */
    private HashMap adPodData;

    /**
     * Masking with UI_MODE_TYPE_MASK drops the night-mode bits, so only the device type part of
     * uiMode is compared with the television type.
     */
    private boolean checkIsTelevision() {
        Configuration  configuration = context.getResources().getConfiguration();
        int uiMode = configuration.uiMode & Configuration.UI_MODE_TYPE_MASK;
        return (uiMode == Configuration.UI_MODE_TYPE_TELEVISION);
    }

    /**
     * Hashes the string's default-charset bytes with SHA-256 and returns the 32-byte digest as
     * Base64 without line breaks, which is always 44 characters. When the algorithm is
     * unavailable, the error is logged and an empty string is returned.
     */
    private String encodeSHA256(String id) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(id.getBytes());
            return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            Log.e("CPC", String.valueOf(e));
        }
        return "";
    }

    /**
     * Builds the flat string map sent as the session's custom tags. A type of exactly "Live"
     * switches geoStation, videoType and streamType, and fixed defaults fill the fields the item
     * does not supply.
     */
    private HashMap<String, String> getCustomMetadata(@NonNull String type, @NonNull CPMediaItem cpMediaItem) {
        String id = cpMediaItem.getGuid();
        boolean isLive = type.equals("Live");
        // None of these locals is read from the item here, so each field below that uses one is
        // always sent with this default.
        String isFromBackground = "false";
        String preFetched = "false";
        String isMvpd = "Unauthenticated";
        String videoInitialized = "Start";
        String tmsShowID = "N/A";
        String language = "N/A";
        String cclanguage = "N/A";

        HashMap<String, String> result = new HashMap<>();
        result.put("playerVendor", cloudpathConviva.getPlayerVendor());
        // The Jalvilix vendor reports the Jalvilix SDK version. Every other vendor reports the fixed
        // Cloudpath version string.
        String version = (cloudpathConviva.getPlayerVendor().equalsIgnoreCase("Jalvilix")) ?
                            JalvilixSDK.getSDKVersion() : "4.10.71.2";
        result.put("playerVersion", version);
        String accessType;
        // Order matters. A trial item with "auth" entitlement gets the identity label. Any other
        // trial item, or any entitlement other than "auth" (case-insensitive), gets "Free". Only a
        // non-trial item with "auth" entitlement reaches "Authenticated"; for example, trial false
        // with "AUTH" gives Authenticated, and trial false with "free" gives Free.
        if (cpMediaItem.getisInIDMTrial() && cpMediaItem.getEntitlement().equalsIgnoreCase("auth")){
            accessType = "Example Identity";
        }else if ((cpMediaItem.getisInIDMTrial() && cpMediaItem.getEntitlement().equalsIgnoreCase("free")) || cpMediaItem.getisInIDMTrial() || !cpMediaItem.getEntitlement().equalsIgnoreCase("auth") ){
            // Free
            accessType = "Free";
        }else {
            // Authenticated
            accessType = "Authenticated";
        }

        // The item's own value replaces the "Start" default only when it is non-empty.
        if (!TextUtils.isEmpty(cpMediaItem.getVideoInitialized())) {
            videoInitialized = cpMediaItem.getVideoInitialized();
        }

        result.put("accessType", accessType);
        result.put("product", cloudpathConviva.getProduct());
        result.put("brand", cloudpathConviva.getBrandName());
        // Same ANDROID_ID value that adStart sends as deviceID.
        result.put("deviceId", getDeviceID());
        result.put("geoStation", isLive ? cpMediaItem.getStation() : "N/A");
        result.put("playbackDevice", getDevice());
        // For non-live items, the full-episode flag chooses between the two labels.
        result.put("videoType", isLive ? "Live" :
                (cpMediaItem.isFullEpisode() ? "Full Episode" : "Clip"));
        // An empty genre is sent as the literal marker "<empty>", whereas an empty show name below
        // is sent as an empty string.
        result.put("genre", !TextUtils.isEmpty(cpMediaItem.getGenre()) ? cpMediaItem.getGenre() : "<empty>");
        result.put("pubDate", cpMediaItem.getPubDate());
        result.put("videoId", id);
        result.put("show", !TextUtils.isEmpty(cpMediaItem.getShowName()) ? cpMediaItem.getShowName() : "");
        result.put("episodeTitle", cpMediaItem.getTitle());
        result.put("episodeNumber", cpMediaItem.getEpisodeNumber());
        result.put("rating", cpMediaItem.getRating());
        result.put("season", cpMediaItem.getSeasonNumber());
        result.put("stitchVendor", getStitchVendor());
        result.put("stitchType", cloudpathConviva.getStitchType());
        result.put("streamProtocol", cloudpathConviva.getStreamProtocol());
        // A non-live item that carries an external URL is tagged as external VOD; otherwise it is
        // plain VOD.
        result.put("streamType", isLive ? "LIVE" :
                (!TextUtils.isEmpty(cpMediaItem.getExternalURL()) ? "External VOD" : "VOD"));
        result.put("cloudpathSDKVersion", "4.10.71.2");
        result.put("playbackStartPosition", String.valueOf(cpMediaItem.getResumeFrom()));
        result.put("connectionType", CloudpathConnectionType.getNetworkClass(context));
        result.put("videoInitialized", videoInitialized);
        result.put("mutedVideostart", cpMediaItem.isMuteOnStart()+"");
        result.put("isFromBackground", isFromBackground);
        result.put("preFetched", preFetched);
        result.put("entitlement", cpMediaItem.getEntitlement());
        // With no MVPD object the "Unauthenticated" default is sent; otherwise the provider's name
        // is sent.
        result.put("mvpd", cpMediaItem.getMvpd() == null ? isMvpd : cpMediaItem.getMvpd().getName());
        result.put("profile", cpMediaItem.isAuthenticated() ? "Free" : "Unauthenticated");
        result.put("tmsShowID", tmsShowID);
        result.put("language", language);
        result.put("ccLanguage", cclanguage);

        // The key is present only when shared state holds a non-empty app session id.
        if (!TextUtils.isEmpty(CloudpathShared.appSessionId)) {
            result.put("appSessionId", CloudpathShared.appSessionId);
        }

        String syndicatorIdm = "Example Identity";
        // The same trial-plus-"auth" test as accessType picks the identity label. Otherwise the
        // shared MVPD id is used when set, else "unauthenticated".
        String syndicator = (cpMediaItem.getisInIDMTrial() && cpMediaItem.getEntitlement().equalsIgnoreCase("auth")) ?
                syndicatorIdm : (!TextUtils.isEmpty(CloudpathShared.mvpdId) ? CloudpathShared.mvpdId : "unauthenticated");

        result.put("syndicator", syndicator);
        result.put("version", CloudpathShared.getAppVersion(context));

        return result;
    }

    /**
     * Get player device name.
     *
     * @return the device name
     */
    private String getDevice() {
        // The checks run in order and the first match wins: a connected cast session, the system
        // feature flag, TV UI mode, then any other manufacturer is split into tablet or phone. The
        // initial label stays only on a device from that manufacturer that matches none of the
        // earlier checks.
        String device = "Amazon";
        if (ChromecastData.getInstance().isChromecastConnected()) {
            device = "Chromecast";
        } else if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            device = "Fire TV";
        } else if (checkIsTelevision()) {
            device = "Android TV";
        } else if (!Build.MANUFACTURER.equalsIgnoreCase("Amazon")) {
            device = isTablet() ? "Android Tablet" : "Android Phone";
        }

        return device;
    }

    private String getDeviceID() {
        // Appending "" turns a null ANDROID_ID into the string "null" instead of returning null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "";
    }

    /**
     * Returns the value cast to String when the key exists and maps to non-null, else NA. A
     * non-String value throws ClassCastException, which adStart's catch logs.
     */
    @NonNull
    private String getKey(@NonNull String key, @NonNull HashMap data) {
        return (data.containsKey(key) && data.get(key) != null) ? (String)data.get(key) : NA;
    }

    /**
     * Fetches a manager from the client only when none is held and a client exists. A
     * ConvivaException is logged and null is returned, so callers must handle null.
     */
    private PlayerStateManager getPlayerStateManager() {
        if (mPlayerStateManager == null && mClient != null) {
            try {
                mPlayerStateManager = mClient.getPlayerStateManager();
            } catch (ConvivaException e) {
                Log.e("CPC", String.valueOf(e));
            }
        }

        return mPlayerStateManager;
    }

    /**
     * Builds the required fields of a new ContentMetadata. "ExternalVOD" takes its name from the
     * video object and uses the external URL as is. Other types format the configured live or VOD
     * URL template: with id "42" and station "ABC", the live template receives "42-ABC".
     */
    private ContentMetadata getRequiredContentMetadata(@NonNull String type, @NonNull CPMediaItem cpMediaItem) {
        ContentMetadata contentMetadata = new ContentMetadata();

        String id = cpMediaItem.getGuid();
        boolean isLive = type.equals("Live");

        if (type.equals("ExternalVOD")) {
            contentMetadata.assetName = "[" + cpMediaItem.getVideoObejct().getProgramTitle() + "] - " +
                    cpMediaItem.getVideoObejct().getVideoTitle();
            contentMetadata.streamUrl = cpMediaItem.getExternalURL();
        } else {
            // For example, id "42", show "Show" and title "Ep" give "[42] Show - Ep". With an
            // empty show name the title is dropped, giving "[42]  - ".
            contentMetadata.assetName = "[" + id + "] " +
                    cpMediaItem.getShowName() + " - " +
                    (!TextUtils.isEmpty(cpMediaItem.getShowName()) ? cpMediaItem.getTitle() : "");

            String streamUrl = isLive ? String.format(cloudpathConviva.getStreamUrlLive(), id + "-" + cpMediaItem.getStation()) :
                    String.format(cloudpathConviva.getStreamUrlVOD(), id);

            contentMetadata.streamUrl = streamUrl;
        }

        contentMetadata.applicationName = cloudpathConviva.getPlayerName() ;
        contentMetadata.streamType = isLive ? ContentMetadata.StreamType.LIVE : ContentMetadata.StreamType.VOD;

        // Duration is copied only when a content manager is held; createConvivaSession stores one
        // just before calling this method.
        if (mPlayerStateManager != null) {
            contentMetadata.duration = mPlayerStateManager.getDuration();
        }

        // Viewer id precedence: the shared particle id when set, else the hash of the MVPD user
        // id, else the hash of Build.SERIAL when there is no MVPD or no user id.
        if (!TextUtils.isEmpty(CloudpathShared.mParticleId)) {
            contentMetadata.viewerId = CloudpathShared.mParticleId;
        } else {
            contentMetadata.viewerId = (cpMediaItem.getMvpd() == null || TextUtils.isEmpty(cpMediaItem.getMvpd().getUserId())) ?
                    encodeSHA256(Build.SERIAL) : encodeSHA256(cpMediaItem.getMvpd().getUserId());
        }

        return contentMetadata;
    }

    @NonNull
    private String getStitchVendor() {
        // Maps the player vendor to the stitch vendor tag: empty gives NA, "Cloudpath"
        // (case-sensitive) gives "CTS", and any other vendor is passed through.
        if (cloudpathConviva.getPlayerVendor().isEmpty()) {
            return NA;
        }

        if (cloudpathConviva.getPlayerVendor().equals("Cloudpath")) {
            return "CTS";
        }

        return cloudpathConviva.getPlayerVendor();
    }

    /**
     * Whether the device is a tablet.
     *
     * @return true on a tablet
     */
    private boolean isTablet() {
        // Reads a boolean resource, so the answer follows whichever resource qualifiers match the
        // device.
        return context.getResources().getBoolean(R.bool.isTab);
    }

    /**
     * Builds the show name followed by the episode title.
     * @param mediaItem CPMediaItem to use
     */
    private String prepshowTitleSeriesName(CPMediaItem mediaItem) {
        // For example, "Show" and "Ep" give "Show - Ep", an empty show gives " - Ep", and an empty
        // title gives "Show".
        return (!TextUtils.isEmpty(mediaItem.getShowName()) ? mediaItem.getShowName() : "") +
                (!TextUtils.isEmpty(mediaItem.getTitle()) ? (" - " + mediaItem.getTitle()) : "");
    }

    /**
     * Clearing the reference makes getPlayerStateManager fetch a fresh manager next time. If
     * release throws, the error is logged and the reference is kept.
     */
    private void releasePlayerStateManager(){
        try {
            if (mPlayerStateManager != null) {
                mPlayerStateManager.release();
                mPlayerStateManager = null;
            }
        } catch(Exception e) {
            Log.e(PLAYER, "Failed to release mPlayerStateManager");
        }
    }

    /**
     * Ends the current ad session and releases its manager, then resets the ad state.
     */
    public void adEnd() {
        if (!initialized || mClient == null) {
            Log.e(PLAYER, "Unable to stop Ad since client not initialized");
            return;
        }

        if (mSessionKey == -2) {
            Log.e(PLAYER, "adEnd() requires a session");
            return;
        }

        // The ad session key is passed first. Then, only when an ad manager exists, it is marked
        // STOPPED, the ad session key is passed again and the manager is handed to the client. The
        // ad session key and manager reference are then cleared.
        try {
            mClient.adEnd(mAdSessionKey);
        } catch (Exception e) {
            Log.e(PLAYER, "Failed to end Ad -" + e);
        }

        try {
            if (mAdPlayerStateManager != null) {
                mAdPlayerStateManager.setPlayerState(PlayerStateManager.PlayerState.STOPPED);

                mClient.cleanupSession(mAdSessionKey);
                mClient.releasePlayerStateManager(mAdPlayerStateManager);
            }
        } catch (ConvivaException e) {
            Log.e("CPC", String.valueOf(e));
        }

        // Cleared even when the calls above failed, so the next adStart begins from no ad session.
        mAdPlayerStateManager = null;
        mAdSessionKey = -2;
    }

    /**
     * Sends the map saved by adPodStart, not the argument, as the pod end event on the content
     * session, then clears the saved map.
     */
    void adPodEnd(HashMap<String, Object> contentInfo) {
        try {
            mClient.sendCustomEvent(mSessionKey, "Conviva.PodEnd", adPodData);
            // Cleared only after the send returns; on a ConvivaException the saved map is kept.
            adPodData = null;
        } catch (ConvivaException e) {
            Log.e("CPC", String.valueOf(e));
        }
    }

    /**
     * Saves the pod map first, so adPodEnd can send it even if this send fails.
     */
    void adPodStart(HashMap<String, Object> contentInfo) {
        adPodData = contentInfo;
        try {
            mClient.sendCustomEvent(mSessionKey, "Conviva.PodStart", adPodData);
        } catch (ConvivaException e) {
            Log.e("CPC", String.valueOf(e));
        }
    }

    /**
     * Builds ad metadata from the content session's metadata plus the keys in contentInfo. It then
     * creates an ad session under mSessionKey, attaches a new ad manager in PLAYING state and
     * installs a ConvivaPlayerInterface as its measure interface. Any exception is caught and
     * logged.
     */
    void adStart(boolean isFromBackground, HashMap contentInfo) {
        if (!initialized || mClient == null) {
            Log.e(PLAYER, "Unable to start Ad since client not initialized");
            return;
        }

        if (mSessionKey == -1) {
            Log.e(PLAYER, "adStart() requires a session");
            return;
        }

        try {
            Map adMetaData = new HashMap();
            if (convivaMetaData.custom.containsKey("channel") && !TextUtils.isEmpty(convivaMetaData.custom.get("channel"))) {
                adMetaData.put("channel", convivaMetaData.custom.get("channel"));
            }
            // The ad title is read with a cast, and NA is used when the key is absent.
            String adTitle = contentInfo.containsKey("CPAdTitle") ? (String) contentInfo.get("CPAdTitle") : NA;
            ContentMetadata contentMetadata = new ContentMetadata();
            if (convivaMetaData != null) {

                // set PlayerName to contentMetadata
                if (!TextUtils.isEmpty(convivaMetaData.applicationName)) {
                    contentMetadata.applicationName = convivaMetaData.applicationName;
                }

                // set adTitle to contentMetadata
                if (!TextUtils.isEmpty(convivaMetaData.assetName)) {
                    // The ad title becomes the asset name, but only when the content session had a
                    // non-empty asset name.
                    contentMetadata.assetName = adTitle;
                }

                // set StreamType i.e LIVE / VOD
                if (convivaMetaData.streamType != null) {
                    contentMetadata.streamType = convivaMetaData.streamType;
                }

                // set ParticleID
                if (!TextUtils.isEmpty(convivaMetaData.viewerId)) {
                    contentMetadata.viewerId = convivaMetaData.viewerId;
                }

                // set Stream URL
                if (!TextUtils.isEmpty(convivaMetaData.streamUrl)) {
                    contentMetadata.streamUrl = convivaMetaData.streamUrl;
                }

                // externalVodurl
                if (!TextUtils.isEmpty(convivaMetaData.streamUrl)) {
                    adMetaData.put("externalVodurl", convivaMetaData.streamUrl);
                }

                // channel name
                if (convivaMetaData.custom.containsKey("channel") && !TextUtils.isEmpty(convivaMetaData.custom.get("channel"))) {
                    adMetaData.put("channel", convivaMetaData.custom.get("channel"));
                }

                // videoId
                if (convivaMetaData.custom.containsKey("videoId") && !TextUtils.isEmpty(convivaMetaData.custom.get("videoId"))) {
                    adMetaData.put("videoId", convivaMetaData.custom.get("videoId"));
                }

                // videoType i.e Full episode/clip/live
                if (convivaMetaData.custom.containsKey("videoType") && !TextUtils.isEmpty(convivaMetaData.custom.get("videoType"))) {
                    adMetaData.put("videoType", convivaMetaData.custom.get("videoType"));
                }

                if (convivaMetaData.custom.containsKey("mutedVideoStart") && !TextUtils.isEmpty(convivaMetaData.custom.get("mutedVideoStart"))) {
                    adMetaData.put("mutedVideoStart", convivaMetaData.custom.get("mutedVideoStart"));
                }

                // Stays -1 when contentInfo has no duration key. It is sent both as the duration
                // and as the creativeDuration string; for example, 30 gives "30".
                int adDuration = -1;
                if (contentInfo.containsKey("CPAdDurationKey")) {
                    adDuration = (Integer) contentInfo.get("CPAdDurationKey");
                }

                // ad duration
                contentMetadata.duration = adDuration;

                // A missing or null ad metadata entry yields an empty map, so each getKey on it
                // below returns NA.
                HashMap adInfo = (contentInfo.containsKey("CPAdMetadata") &&
                        contentInfo.get("CPAdMetadata") != null) ?
                        (HashMap) contentInfo.get("CPAdMetadata") : new HashMap();

                String brand = !cloudpathConviva.getBrandName().isEmpty() ? cloudpathConviva.getBrandName() : NA;
                String appVersion = !CloudpathShared.getAppVersion(context).isEmpty() ? CloudpathShared.getAppVersion(context) : NA;

                adMetaData.put("c3.ad.technology", "Server Side");
                adMetaData.put("c3.ad.id", getKey("CPAdIdKey", contentInfo));
                adMetaData.put("c3.ad.system", "Freewheel");
                adMetaData.put("c3.ad.isSlate", "false");
                adMetaData.put("c3.ad.firstAdSystem", getKey("firstAdSystem", adInfo));
                adMetaData.put("c3.ad.firstAdId", getKey("firstAdId", adInfo));
                adMetaData.put("c3.ad.firstCreativeId", getKey("firstCreativeId", adInfo));
                // The break type is mapped through the shared pod position helper; when absent,
                // the helper receives "N/A".
                adMetaData.put("c3.ad.position", CloudpathShared.convivaPodPosition(getKey("CPAdBreakTypeKey", adInfo)));
                adMetaData.put("c3.ad.type", NA);
                adMetaData.put("c3.ad.mediaFileApiFramework", NA);
                adMetaData.put("c3.ad.unitName", NA);
                adMetaData.put("c3.ad.sequence", getKey("CPAdIndexKey", adInfo));
                adMetaData.put("c3.ad.creativeId", getKey("mrmCreativeID", adInfo));
                adMetaData.put("c3.ad.creativeName", getKey("creativeName", adInfo));
                adMetaData.put("c3.ad.breakId", NA);
                adMetaData.put("c3.ad.category", NA);
                adMetaData.put("c3.ad.classification", NA);
                adMetaData.put("c3.ad.advertiser", getKey("advertiser", adInfo));
                adMetaData.put("c3.ad.advertiserName", getKey("advertiserName", adInfo));
                adMetaData.put("c3.ad.advertiserCategory", getKey("CPAdTitle", adInfo));
                adMetaData.put("c3.ad.advertiserId", getKey("mrmAdvertiserID",  adInfo));
                adMetaData.put("c3.ad.campaignName", getKey("campaignName",  adInfo));
                adMetaData.put("c3.ad.dayPart", NA);
                adMetaData.put("mrmCreativeRenditionID", getKey("mrmCreativeRenditionID",  adInfo));
                adMetaData.put("resellerName", getKey("resellerName",  adInfo));
                adMetaData.put("mrmResellerID", getKey("mrmResellerID",  adInfo));
                adMetaData.put("thirdPartyTagProvider", getKey("thirdPartyTagProvider", adInfo));
                adMetaData.put("mrmCampaignID", getKey("mrmCampaignID",  adInfo));
                adMetaData.put("placementName", getKey("placementName",  adInfo));
                adMetaData.put("mrmPlacementID", getKey("mrmPlacementID",  adInfo));
                adMetaData.put("siteSection", getKey("siteSection", adInfo));
                adMetaData.put("mrmSiteSectionID", getKey("mrmSiteSectionID",  adInfo));
                adMetaData.put("siteSectionTag", getKey("siteSectionTag",  adInfo));
                adMetaData.put("product", cloudpathConviva.getProduct());
                adMetaData.put("brand", brand);
                adMetaData.put("deviceID", getDeviceID());
                adMetaData.put("cloudpathSDKVersion", "4.10.71.2");
                adMetaData.put("version", appVersion);
                adMetaData.put("episodeTitle", getKey("episodeName", contentInfo));
                adMetaData.put("show", getKey("show", contentInfo));
                adMetaData.put("stitchVendor", getStitchVendor());
                adMetaData.put("c3.csid", "");
                adMetaData.put("creativeDuration", String.valueOf(adDuration));
                if (!TextUtils.isEmpty(CloudpathShared.appSessionId)) {
                    adMetaData.put("appSessionId", CloudpathShared.appSessionId);
                }
                adMetaData.put("connectionType", CloudpathConnectionType.getNetworkClass(context));

                // The key is added only for ads started from background; otherwise it is absent.
                if (isFromBackground) {
                    adMetaData.put("isFromBackground", "true");
                }
            }

            // The ad's custom map is exactly adMetaData; nothing from the content session's custom
            // map is carried over except the keys copied above.
            contentMetadata.custom = adMetaData;

            // Each ad gets a fresh manager from the client, and its state is set to PLAYING before
            // the ad session is created and attached.
            mAdPlayerStateManager = mClient.getPlayerStateManager();
            mAdPlayerStateManager.setPlayerState(PlayerStateManager.PlayerState.PLAYING);

            // The ad session is created under the content session's key. The returned key is what
            // adEnd, reportError and cleanupConvivaSession later use.
            mAdSessionKey = mClient.createAdSession(mSessionKey, contentMetadata);
            mClient.attachPlayer(mAdSessionKey, mAdPlayerStateManager);

            ConvivaPlayerInterface cpi = new ConvivaPlayerInterface(mAdPlayerStateManager, cloudpathConviva);
            mAdPlayerStateManager.setClientMeasureInterface(cpi);

        } catch (Exception e) {
            Log.e(PLAYER, "Failed to start Ad -" + e);
        }
    }

    /**
     * Cleans the open ad session and releases its manager first, then cleans the content session.
     * Both keys become -2 even if a cleanup call throws. Nothing happens while the content key is
     * still -1.
     */
    void cleanupConvivaSession() {
        if (!initialized || mClient == null) {
            Log.w(PLAYER, "Unable to clean session since client not initialized");
            return;
        }

        if (mSessionKey != -1) {
            Log.d(PLAYER, "cleanup session: " + mSessionKey);

            try {
                if (mAdSessionKey != -2) {
                    mClient.cleanupSession(mAdSessionKey);
                    mClient.releasePlayerStateManager(mAdPlayerStateManager);
                }
                mClient.cleanupSession(mSessionKey);
            } catch (Exception e) {
                Log.e(PLAYER, "Failed to cleanup -" + e);
            }

            mSessionKey = -2;
            mAdSessionKey = -2;
        }
    }

    /**
     * Conviva session create method
     * @param id String, not used
     * @param type String content type that the session will create. Live or VOD.
     * @param cpMediaItem  CPMediaItem which need to create a session for.
     * @param mPlayerStateManager PlayerStateManager which need to create a session for.
     */
    public void createConvivaSession(String id, String type, CPMediaItem cpMediaItem, PlayerStateManager mPlayerStateManager) {
        // Stored before the init check, so seek and duration lookups use this manager even when no
        // client exists.
        this.mPlayerStateManager = mPlayerStateManager;

        if (!initialized || mClient == null) {
            Log.e(PLAYER, "Unable to create session since client not initialized");
            return;
        }

        // Any existing session is torn down before a new one is created; failures are logged and
        // creation continues.
        if (mSessionKey != -1) {
            try{
                cleanupConvivaSession();
            }catch (Exception e) {
                Log.e(PLAYER, "Unable to cleanup session: " + e.toString());
            }
        }

        // Copies build facts and the configured player name into static fields of
        // PlaybackDeviceManager each time a session is created.
        PlaybackDeviceManager.brand = Build.BRAND;
        PlaybackDeviceManager.manufacturer = Build.MANUFACTURER;
        PlaybackDeviceManager.model = Build.MODEL;
        PlaybackDeviceManager.display = Build.DISPLAY;
        PlaybackDeviceManager.playerName = cloudpathConviva.getPlayerName();
        PlaybackDeviceManager.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        PlaybackDeviceManager.releaseVersion = Build.VERSION.RELEASE;

        // The required metadata is built first; its custom map is then replaced by the full custom
        // tag map.
        convivaMetaData = getRequiredContentMetadata(type, cpMediaItem);
        convivaMetaData.custom = getCustomMetadata(type, cpMediaItem);

        try {
            // If createSession or attachPlayer throws, the error is logged; when createSession
            // itself fails, mSessionKey keeps its previous value.
            mSessionKey = mClient.createSession(convivaMetaData);
            mClient.attachPlayer(mSessionKey, mPlayerStateManager);
        } catch (ConvivaException e) {
            Log.e("CPC", String.valueOf(e));
        }
    }

    /**
     * Releases the system factory, then the content manager and the client, and clears all state
     * so initClient can build a new client. Returns silently when never initialized.
     */
    void deinitClient() {
        if (!initialized) return;

        if (mClient == null) {
            Log.w(PLAYER, "Unable to deinit since client has not been initialized");
            return;
        }

        if (mAndroidSystemFactory != null) {
            mAndroidSystemFactory.release();
        }

        try {
            releasePlayerStateManager();
            mClient.release();
        } catch(Exception e) {
            Log.e(PLAYER, "Failed to release client");
        }

        // Cleared even when release threw, so a later initClient always builds a new client.
        mAndroidSystemFactory = null;
        mClient = null;
        initialized = false;
    }

    /**
     * Stores the context and configuration on every call, but builds the system factory and Client
     * only when not initialized. It returns the existing client otherwise, or null when building
     * failed.
     */
    Client initClient(Context context, CloudpathConviva cloudpathConviva) {
        this.cloudpathConviva = cloudpathConviva;

        this.context = context;
        try {
            if (!initialized) {
                SystemInterface systemInterface = AndroidSystemInterfaceFactory.build(context);
                SystemSettings settings = new SystemSettings();
                // Debug logging is enabled, and uncaught exceptions are disallowed in the
                // library's system settings.
                settings.logLevel = SystemSettings.LogLevel.DEBUG;
                settings.allowUncaughtExceptions = false;
                mAndroidSystemFactory = new SystemFactory(systemInterface, settings);

                ClientSettings config = new ClientSettings(cloudpathConviva.getCustomerKey());

                // The gateway override is applied only when the configured URL is non-null and
                // non-empty; otherwise the ClientSettings default is kept.
                if (cloudpathConviva.getGatewayURL() != null && !cloudpathConviva.getGatewayURL().isEmpty()) {
                    config.gatewayUrl = cloudpathConviva.getGatewayURL();
                }

                mClient = new Client(config, mAndroidSystemFactory);

                // Set only after the Client constructor returns, so an exception leaves the flag
                // false and the next call retries.
                initialized = true;
            }
        } catch(Exception e) {
            Log.e(PLAYER, "Failed to initialize LivePass -" + e);
        }

        return mClient;
    }

    /**
     * Error report
     * @param message String of error message
     * @param isFatalError Boolean
     */
    void reportError(String message, boolean isFatalError) {
        if (!initialized || mClient == null) {
            Log.e(PLAYER, "Unable to report error since client not initialized");
            return;
        }

        Client.ErrorSeverity severity = isFatalError ? Client.ErrorSeverity.FATAL : Client.ErrorSeverity.WARNING;

        try {

            // Always reported on the content session key, and also on the ad session when one is
            // open.
            mClient.reportError(mSessionKey, message, severity);

            if (mAdSessionKey != -2) {
                mClient.reportError(mAdSessionKey, message, severity);
            }

        } catch (Exception e) {
            Log.e(PLAYER, "Failed to report error -" + e);
        }
    }

    /**
     * Seeks the current player to the given position
     * @param position int for time to seek to.
     */
    void seek(int position) {
        // Uses the lazily fetched content manager; without one the seek is not reported.
        try {
            PlayerStateManager playerStateManager = getPlayerStateManager();
            if (playerStateManager != null) {
                playerStateManager.setPlayerSeekStart(position);
            }
        } catch (Exception e) {
            Log.e("CPC", String.valueOf(e));
        }
    }

    /**
     * Sets the state of the current ad session on Conviva
     * @param state current state of the ad session
     */
    public void setAdPlayerState(PlayerStateManager.PlayerState state) {
        // Has effect only while an ad manager is held, that is, between adStart and adEnd.
        if(mAdPlayerStateManager != null) {
            try {
                mAdPlayerStateManager.setPlayerState(state);
            } catch (ConvivaException e) {
                Log.e("CPC", String.valueOf(e));
            }
        }
    }

    /**
     * Sets the bitrate of the current ad session
     * @param bitrate current bitrate of the ad session
     */
    public void setAdsBitrate(int bitrate) {
        // The bitrate is passed in kbps as given; this is a no-op when no ad manager is held.
        if(mAdPlayerStateManager != null) {
            try {
                mAdPlayerStateManager.setBitrateKbps(bitrate);
            } catch (ConvivaException e) {
                Log.e("CPC", String.valueOf(e));
            }
        }
    }
}
