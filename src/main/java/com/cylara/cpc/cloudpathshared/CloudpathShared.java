/*
 * Holds the string keys, enums and static helpers that the player library shares. The helpers
 * label content, choose a device name, sign strings with HMAC-SHA256 and publish events. Most
 * members are constants used as bundle, map or analytics keys. A few static fields hold
 * process-wide mutable values that other classes write and read. The helpers keep no state of
 * their own except sendBroadcastWithEvent, which stores the LocalBroadcastManager it gets in a
 * static field before posting an Intent whose action and bundle key are both the event type's
 * name.
 */
package com.cylara.cpc.cloudpathshared;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.core.R;
import com.cylara.cpc.core.model.CPMediaItem;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every member, including each nested enum, is static, so the class is used through its name and
 * never needs an instance.
 */
public class CloudpathShared {

    public static final String CPAdMetadata = "CPAdMetadata";

    /**
     * These three values are the content-type strings that getContentType and setType switch on;
     * any other string falls through to their default branches, which decide by full-episode
     * status instead.
     */
    public static final String CPExternalVOD = "ExternalVOD";
    public static final String CPLive = "Live";
    public static final String CPEventPlayer = "CPEventPlayer";

    public enum CPAudienceManager {
        CP_AUDIENCE_MANAGER
    }

    public static final int stackTrace = 2;

    public static final String TAG = "CPC";
    public static final String NA = "N/A";
    public static final String CPBitrate = "CPBitrate";
    public static final String CPSiteSectionID = "CPSiteSectionID";
    public static final String CPCreativeRenditionId = "CPCreativeRenditionId";
    public static final String appId = "appId";
    public static final String appVersion = "appVersion";
    public static final String sfCode = "sfcode";
    public static final String vcId = "vcid";
    public static final String authz = "authorized";
    public static final String countryCodeKey = "countryCode";
    public static final String streamLocationKey = "streamLocationKey";
    public static final String homeStation = "home-station";
    public static final String geoStation = "geo-station";
    public static final String mvpdHomeStationRights = "has_mvpd_home_station_rights";
    public static final String homeLookupType = "homeLookupType";
    public static final String geoLookupType = "geoLookupType";
    public static final String geoLatKey = "geoLat";
    public static final String geoLongKey = "geoLong";
    public static final String geoZipKey = "geoZip";
    public static final String mvpdGeoStationRights = "has_mvpd_geo_station_rights";
    public static final String cloudpathProgramMetadata = "cloudpathProgramMetadata";
    public static final String cloudpathUserEntitlement = "cloudpathUserEntitlement";
    public static final String cloudpath = "Cloudpath";
    /**
     * These advertising and identity fields are static and mutable, and no locking is shown, so
     * every class in the process sees the value written last. The ones without an initializer stay
     * null until assigned, unlike idmid, mParticleId and userAgent, which start as empty strings.
     */
    public static boolean isGoogleLimitedAds;
    public static String googleAdId;
    public static boolean isAmazonLimitedAds;
    public static String amazonAdId;
    public static String mvpdId;
    public static String callsign;
    public static String appName;
    public static String idmid = "";
    public static String mParticleId = "";
    public static String userAgent = "";
    public static final String defaultValue = "Default";
    public static final String unknown = "unknown";
    public static final String live = "live";
    public static final String vod = "vod";
    public static final String cpPlayer = "Cloudpath Player";
    /**
     * errorMessage and message hold the same key text, so a value stored under one is read back
     * under the other.
     */
    public static final String errorMessage = "Message";
    public static final String message = "Message";
    public static final String code = "code";
    public static final String cloudpathVersion ="4.10.71.2";
    /**
     * Static and mutable like the identity fields above; it reads as an empty string until some
     * caller assigns a session id.
     */
    public static String appSessionId = "";

    public static final String info = "data";
    public static final String tveAuthorized = "tve-authorized";
    public static final String tvePreviewAuthorized = "tve-preview-authorized";
    public static final String startTeaseSequence = "startTeaseSequence";
    public static final String endTeaseSequence = "endTeaseSequence";
    public static final String startPreviouslyOnSequence = "startPreviouslyOnSequence";
    public static final String endPreviouslyOnSequence = "endPreviouslyOnSequence";
    public static final String startTitleSequence = "startTitleSequence";
    public static final String endTitleSequence = "endTitleSequence";
    public static final String nol_devDebug = "nol_devDebug";
    public static final String notAuthorizedReason = "not_authorized_reasons";
    public static final String notAuthorizedCode = "not_authorized_code";
    /**
     * Not final, unlike the surrounding keys, so it can be reassigned at runtime and every reader
     * sees the change.
     */
    public static String CloudpathErrorClassName = "CloudpathError";
    public static final String videoInitiate = "videoInitiate";
    public static final String videoScreen = "videoScreen";
    public static final String videoFormat = "videoFormat";
    public static final String authenticationComplete = "AuthenticationComplete";
    public static final String authorized = "Authorized";
    public static final String cts = "CTS";
    public static final String baseAuth = "BaseAuthModule";
    public static final String backUpAuth = "BackUpAuthModule";
    public static final String clientId = "clientid";
    public static final String cable = "Cable";
    public static final String free = "free";
    public static final String full = "full";
    public static final String yes = "yes";
    public static final String entitled = "entitled";
    public static final String overrideSettings = "OverrideSettings";
    public static final String manual = "Manual";
    public static final String normal = "Normal";
    public static final String VODObject = "VODObject";
    public static final String mediaToken = "mediaToken";
    public static final long TIME_DELAY = 1000;

    public static final String vodEpisode = "VOD Episode";
    public static final String vodClip = "VOD Clip";

    public static final String currentLiveEventData= "eventData";
    public static final String currentLiveEventID= "id";
    public static final String currentEvent= "current_event";


    public static final String mvpdKey = "mvpd";
    public static final String resumeFromKey = "resumeFromKey";
    public static final String CPAdURL = "CPAdURL";
    public static final String CPAdStartTime = "CPAdStartTime";

    public static final String CPAdTitle = "CPAdTitle";
    public static final String CPAdIndexKey = "CPAdIndexKey";
    public static final String CPAdBreakTypeKey = "CPAdBreakTypeKey";
    public static final String CPAdIdKey = "CPAdIdKey";
    public static final String CPAdName = "CPAdName";
    public static final String CPAdDurationKey = "CPAdDurationKey";
    public static final String CPAdPodDurationKey = "CPAdPodDurationKey";
    public static final String CPAdTrackingURL = "CPADTrackingURL";
    public static final String CPNumAdsKey = "CPNumAdsKey";
    public static final String CPAdPositionsKey = "CPAdPositionsKey";
    public static final String CPIsBeginKey = "CPIsBeginKey";
    public static final String serviceZipKey = "serviceZip";
    public static final String externalURL = "externalURL";
    public static final String ip = "IP";
    public static final String mediaTokenKey = "mediaTokenKey";
    public static final String videoMaxWidthOverride = "videoMaxWidthOverride";
    public static final String videoMaxHeightOverride = "videoMaxHeightOverride";
    public static final String videoInitStart = "start";
    public static final String videoInitBackground = "background";
    public static final String tv_g = "TV-G";
    public static final String CPAuthZToken = "CPAuthZToken";
    public static final String CPAuthMVPDId = "CPAuthMVPDId";
    public static final String CPAuthMVPDUrl = "CPAuthMVPDUrl";
    public static final String CPAuthErrorCode = "CPAuthErrorCode";
    public static final String CPAuthErrorDescription = "CPAuthErrorDescription";
    public static final String CPAuthTrackingEventType = "CPAuthTrackingEventType";
    public static final String CPAuthTrackingEventData = "CPAuthTrackingEventData";
    public static final String CPAuthResourceId = "CPAuthResourceId";

    public static final String isBrightLine = "brightlineAd";
    public static final String isRetranrights = "has_retrans_home_station_rights";
    /**
     * Null until the first sendBroadcastWithEvent call, which overwrites it on every call with the
     * instance for the context it was given.
     */
    public static LocalBroadcastManager broadCastManager;

    public final static String mutedAutoPlay = "mutedAutoPlay";
    public final static String heartbeat = "heartbeat";
    public final static String customMetaData = "custom_metadata";
    public final static String newProgram = "JalvilixNewProgram";
    public final static String externalAdvertiseIdKey = "externalAdvertiseIdKey";
    public final static String CONFIG_FILE_VERSION = "android";
    public final static String CONFIG_SERVER_VERSION = "2.4";

    public final static String mediaMetadata = "mediaMetadata";
    public final static String comcastId = "Comcast_SSO";
    public final static String deviceName = "Device Name";
    public final static String adsFriendlyObstruction = "adsFriendlyObstruction";
    public static final String nielsenAppName = "appName";
    public static final String auth = "auth";
    public final static String comscore = "comscore";

    /**
     * Picks a device label by testing conditions in a fixed order and returning the first match. A
     * phone that has ever connected to a Chromecast during this ChromecastData session reports
     * "chromecast" whatever its own hardware is. Reordering the branches changes results: a Fire
     * TV is also a television and made by Amazon, so the Fire TV feature test must stay ahead of
     * both the generic TV test and the manufacturer test.
     */
    public static String getDevice(Context context) {
        String device;
        if (ChromecastData.getInstance().wasChromecastConnected()) {
            device = "chromecast";
        } else if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            device = "firetv";
        } else if (checkIsTelevision(context)) {
            device = "androidtv";
        }else if(Build.MANUFACTURER.equalsIgnoreCase("Amazon")) {
            device = "kindletab";
        } else if (context.getResources().getBoolean(R.bool.isTab)) {
            device = "androidtab";
        } else {
            device = "android";
        }
        return device;
    }

    /**
     * Masks uiMode down to its type bits before comparing, because uiMode also packs night-mode
     * flags that would make a plain equality test fail on a TV in night mode.
     */
    private static boolean checkIsTelevision(Context context) {
        boolean isTv = false;
        if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            isTv = true;
        }
        return isTv;
    }

    /**
     * Builds a new map on every call, so callers may modify the result without affecting later
     * calls. It holds nine entries, from key 0 mapped to 0 up to key 720 mapped to 300. For
     * example, a lookup of key 60 returns 30, and any key not listed, such as 45, returns null.
     */
    public static HashMap<Integer, Integer> fwVideoViewTimes() {
        HashMap<Integer, Integer> fwViewTime = new HashMap<Integer, Integer>();
        fwViewTime.put(0, 0);
        fwViewTime.put(5, 5);
        fwViewTime.put(15, 10);
        fwViewTime.put(30, 15);
        fwViewTime.put(60, 30);
        fwViewTime.put(120, 60);
        fwViewTime.put(240, 120);
        fwViewTime.put(420, 180);
        fwViewTime.put(720, 300);

        return fwViewTime;
    }

    /**
     * Reads versionName from this app's own package info. When the package lookup throws
     * NameNotFoundException, the error is logged and null is returned, so callers must handle a
     * null version.
     */
    public static String getAppVersion(Context context){
        String version = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e){
            Log.e(CloudpathShared.TAG, String.valueOf(e));

        }
        return version;
    }

    /**
     * Maps a content-type string to the error-reporting category. A null or empty string yields
     * Unknown before the switch runs, which also keeps the String switch from throwing on null
     * despite the NonNull annotation. Live and event-player content share the Live category. Every
     * other string, including an unrecognised one, is classified through the media item.
     */
    public static CPErrorContentType getContentType(@NonNull String contentType, CPMediaItem mediaItem) {
        if (TextUtils.isEmpty(contentType)) {
            return CPErrorContentType.Unknown;
        }
        switch (contentType) {
            case CPLive:
            case CPEventPlayer:
                return CPErrorContentType.Live;

            case CPExternalVOD:
                return CPErrorContentType.ExternalVOD;

            // With a media item present, full episodes count as LongForm and everything else as
            // ShortForm; without one the category cannot be told and Unknown is returned.
            default:
                if (mediaItem != null) {
                    return mediaItem.isFullEpisode() ? CPErrorContentType.LongForm : CPErrorContentType.ShortForm;
                } else {
                    return CPErrorContentType.Unknown;
                }
        }
    }

    /**
     * Converts a content-type string into the label used for reporting. Only the default branch
     * looks at isFullEpisode. For example, ("Live", true) returns "Live", ("ExternalVOD", true)
     * still returns "VOD Clip", and ("Other", true) returns "VOD Episode".
     */
    public static String setType(String contentType, boolean isFullEpisode){
        // A switch on a null String throws NullPointerException, so null is replaced with an empty
        // string and then takes the default branch.
        contentType = (contentType == null) ? "" : contentType;

        switch (contentType) {
            case CPLive:
                return CPLive;
            // External VOD is always labelled a clip, whatever isFullEpisode says.
            case CPExternalVOD:
                return vodClip;
            case CPEventPlayer:
                return CPEventPlayer;
            default:
                if (isFullEpisode) {
                    return vodEpisode;
                } else {
                    return vodClip;
                }
        }
    }

    /**
     * Translates an ad-break type into a pod-position label. Unknown types fall back to
     * "Mid-roll". breakType must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static String convivaPodPosition(String breakType) {
        switch (breakType) {
            case "CPAdBreakTypePreroll":
                return "Pre-roll";
            case "CPAdBreakTypeMidroll":
                return "Mid-roll";
            case "CPAdBreakTypePostroll":
                return "Post-roll";
            default:
                return "Mid-roll";
        }
    }

    /**
     * Computes an HMAC-SHA256 of the string using hmKey as the key and returns it as lowercase
     * hex. The MAC is always 32 bytes, so the result is always 64 characters. The exceptions come
     * from Mac.getInstance when the algorithm is missing and from init when the key is rejected;
     * an empty key array makes SecretKeySpec throw IllegalArgumentException.
     */
    public static String generateHash(String hmac, byte[] hmKey)
            throws NoSuchAlgorithmException, InvalidKeyException {

        SecretKeySpec signingKey = new SecretKeySpec(hmKey, "HmacSHA256");
        Mac mac = Mac.getInstance(signingKey.getAlgorithm());
        mac.init(signingKey);
        // getBytes() uses the platform default charset, so both sides that compare this hash must
        // encode the text the same way for non-ASCII input.
        byte[] rawHmac = mac.doFinal(hmac.getBytes());
        return toHexString(rawHmac);
    }

    /**
     * Writes each byte as exactly two lowercase hex digits, so the output length is always twice
     * the input length; an empty array gives an empty string.
     */
    public static String toHexString (byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);

        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            // For %x, Formatter treats a negative Byte as unsigned by adding 256, so -1 becomes
            // "ff" and 10 becomes "0a", never a sign or a longer value.
            formatter.format("%02x", b);
        }

        // Closing the Formatter does not clear the StringBuilder, which still holds the text read
        // on the next line.
        formatter.close();
        return sb.toString();
    }


    /**
     * Posts a local broadcast whose action is the enum constant's name, so receivers must register
     * for that same string, for example "CPErrorObserver". The payload is stored in the bundle
     * under the same name, and the optional body under the "data" key.
     */
    public static void sendBroadcastWithEvent(Context context, CPEventType type, Object object, Object body) {
        broadCastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent(type.toString());
        Bundle dataBundle = new Bundle();
        // Both object and body are cast to Serializable, so passing a value that does not
        // implement it throws ClassCastException before anything is sent; a null object is stored
        // as null.
        dataBundle.putSerializable(type.toString(), (Serializable) object);

        // The body is skipped when null, so receivers must treat a missing "data" entry as no
        // body.
        if (body != null)
            dataBundle.putSerializable(CloudpathShared.info, (Serializable) body);

        intent.putExtras(dataBundle);
        broadCastManager.sendBroadcast(intent);
    }

    /**
     * Returns a new instance whose fields combine the two inputs, taking values from o2 wherever
     * o2 has them. The class needs an accessible no-argument constructor. o2 must be of a class
     * that has the fields of o1's runtime class, or Field.get throws IllegalArgumentException.
     */
    public static <T> T mergeModules(T o1, T o2) throws IllegalAccessException, InstantiationException {
        Class clazz = o1.getClass();
        // The result is always a fresh object, so neither input is modified.
        Object returnObject = clazz.newInstance();
        // getDeclaredFields covers only fields declared directly in o1's runtime class; inherited
        // fields are not copied and keep whatever the constructor gives them.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            Object object1 = field.get(o1);
            Object object2 = field.get(o2);

            // A field that is null in o1 is skipped even when o2 has a value, so it keeps the new
            // instance's default. Primitive fields come back boxed and are never null, so they are
            // always merged.
            if (object1 != null) {
                // Any field whose name contains "enable" keeps o1's value and ignores o2. For
                // example, if o1 has enableAds=true and o2 has enableAds=false, the result has
                // true.
                if (field.getName().contains("enable")) {
                    field.set(returnObject, object1);
                } else {
                    // For other fields o2 wins when it is non-null. For example, if o1.url is "a"
                    // and o2.url is "b", the result has "b"; if o2.url is null, it keeps "a".
                    object1 = object2 == null ? object1 : object2;
                    field.set(returnObject, object1);
                }
            }
        }
        return (T) returnObject;
    }

    /**
     * sendBroadcastWithEvent uses these names as Intent actions and bundle keys, so renaming a
     * constant changes the action string that receivers must match.
     */
    public enum CPEventType {
        CPEventTypeUnknown,
        CPContentLoadStatus,
        CPPlaybackStatus,
        CPPlaybackProgressObserver,
        CPAdObserver,
        CPErrorObserver,
        CPAuthenticationObserver,
        CPAuthorizationObserver,
        CPContentType,
        CPChromecastState,
        CPChromecastSession,
        CPChromecastMediaMetadata,
        CPSSOMetadataFailed,
        CPAudienceManagerEvent
    }

    public enum CPChromecastState {
        CPChromecastStateConnected,
        CPChromecastStateConnecting,
        CPChromecastStateDisconnected,
        CPChromecastStateNoDeviceAvailable,
        CPChromecastStateRecieverIDNotAvailable,
        CPChromecastStateSenderOnMessageReceived
    }

    public enum CPChromecastSession {
        CPChromecastStateSessionStarting,
        CPChromecastStateSessionStarted,
        CPChromecastStateSessionStartFailed,
        CPChromecastStateSessionSuspended,
        CPChromecastStateSessionResuming,
        CPChromecastStateSessionResumed,
        CPChromecastStateSessionResumedNotSuspended,
        CPChromecastStateSessionResumeFailed,
        CPChromecastStateSessionEnding,
        CPChromecastStateSessionEnded
    }

    public enum CPChromecastMediaMetadata {
        CPChromecastMediaMetadataUnknown,
        CPChromecastMediaMetadataProgramChanged,
        CPChromecastMediaMetadataLoaded
    }

    public enum CPContentType {
        CPContentTypeAds,
        CPContentTypeMaster,
        CPContentTypeSlate
    }

    /**
     * getContentType returns these categories. Unknown covers both an empty type string and a
     * default type with no media item.
     */
    public enum CPErrorContentType {
        Live,
        LongForm,
        ShortForm,
        ExternalVOD,
        Unknown
    }

    public enum CPPlaybackStatus {
        CPPlaybackStatusUnknown,
        CPPlaybackStatusPlaying,
        CPPlaybackStatusPaused,
        CPPlaybackStatusStopped,
        CPPlaybackStatusSeeking
    }

    public enum CPAuthObvserver {
        CPAuthenticationObserverPreFlight
    }

    public enum CPPlaybackProgressObserver {
        CPPlaybackProgressObserverUnknown,
        CPPlaybackProgressObserverStarted,
        CPPlaybackProgressObserverFirstFrame,
        CPPlaybackProgressObserverReachedTheEnd,
        CPPlaybackProgressObserverBuffering,
        CPPlaybackProgressObserverBitrateChanged,
        CPPlaybackProgressObserverNewProgram,
        CPPlaybackProgressObserverAuthKillSwitchOn,
        CPPlaybackProgressObserverAuthKillSwitchOff,
        CPPlaybackProgressObserverEndCard,
        CPPlaybackProgressObserverTrickplay,
        CPPlaybackProgressObserverStartTitle,
        CPPlaybackProgressObserverEndTitle,
        CPPlaybackProgressObserverStartTease,
        CPPlaybackProgressObserverEndTease,
        CPPlaybackProgressObserverStartPreviouslyOn,
        CPPlaybackProgressObserverEndPreviouslyOn
    }

    public enum CPAdObserver {
        CPAdObserverUnknown,
        CPAdObserverAdBreak,
        CPAdObserverAdBreakInstance,
        CPAdObserverAdPoints,
        CPAdObserverAdBreakEnded,
        CPAdObserverAdBreakInstanceEnded,
    }

    public enum CPErrorObserver {
        CloudpathErrorServiceZipRequired,
        CloudpathErrorEntitledDataIsNullError,
        CloudpathErrorAdMetaDataNotFound,
        CloudpathErrorSiteSectionIdNotFound,
        CloudpathErrorTrickplayNotAvailable,
        CloudpathErrorInvalidCuePoint,

        CloudPathErrorAuthentication,
        CloudpathErrorUserNotAuthenticated,
        CloudpathErrorIDMEpisodeTrialNotAvailable,
        CloudpathErrorSSONotAvailable,
        CloudpathErrorTempPassNotAvailable,
        CloudpathErrorProviderNotSelected,
        CloudpathErrorNoRequestorIdFound,

        CloudPathErrorAuthorization,
        CloudpathErrorContextValidateAuthZ,
        CloudpathErrorServiceZipNotAvailable,
        CloudpathErrorTokenRequestFailedParentalRestriction,
        CloudpathErrorTempPassExpired,
        CloudpathErrorLocationNotAvailable,
        CloudpathErrorHomeZipWarning,

        CloudpathErrorServiceZipNotRecognized,
        CloudpathErrorGeoZipNotRecognized,
        CloudpathErrorRetransStationRights,
        CloudpathErrorRetransMVPDNotAvailableBlacklist,
        CloudpathErrorRetransUserMVPDBlacklisted,
        CloudpathErrorRetransMVPDNotAvailableWhitelist,
        CloudpathErrorRetransChannelRights,
        CloudpathErrorVODRetransRequestFailed,
        CloudpathErrorAccessRequestFailed,
        CloudpathErrorServiceZipBlank,
        CloudpathErrorDeviceNotAllowed,
        CloudpathErrorStreamingUserMVPDBlacklisted,
        CloudPathTVEEntitlementError,
        CloudpathErrorRetransUrlNotAvailable,
        CloudpathErrorContextRatingsImageDownload,
        CloudPathErrorMPX,
        CloudpathErrorDPIMMvpdList,
        CloudpathErrorVideoLoadFailure,
        CloudpathErrorVideoLoadDeveloper,
        CloudpathErrorContentLoadFailure,
        CloudpathErrorExternalVODContentLoadFailure,
        CloudpathErrorManifestRequestFailed,
        CloudpathErrorVideoLoadPlayback,
        CloudpathErrorVideoPlayback,
        CloudpathErrorUnableToGetLiveMetadata,
        CloudpathErrorPermissionDenied,
        CloudpathErrorInitializationFailure,
        CloudpathErrorHeartBeatResponseFailure,
        CloudpathErrorTerminateFailure,
        CloudpathErrorFreeEpisodeNotAuthorized,
        CloudpathErrorFreeEpisodeInvalidResponse,

        CloudpathErrorPlayerNotCreated,
        CloudpathErrorAuthInitializationError,
        CloudpathErrorModuleNotAvailable,
        CloudpathErrorGeneric,
        CloudpathErrorNoConfiguration,
        CloudpathErrorResponseFailure,
        CloudpathErrorConfigurationAlreadyLoaded,
        CloudpathErrorMetadataUrlNotAvailable,
        CloudpathErrorMetaDataNotAvailable,
        CloudpathErrorUnabletoRetrieveDataForChannelId,
        CloudpathErrorChromeCastReciever,
        CloudpathErrorGooglePlayServicesUpdateRequired,
        CloudpathErrorUnableToRetrieveShowTitle,
        CloudpathErrorInvalidAnvack,
        CloudpathErrorContextPlatformEntries,
        CloudpathErrorStreamingChannelRights,
        CloudPathErrorSsoMetaDataFailed,
    }

    public enum CPContentLoadStatus {
        CPContentLoadStatusUnknown,
        CPContentLoadStatusReady,
        CPContentLoadStatusPlayerReady,
        CPContentLoadStatusChromeCastReady,
        CPContentLoadStatusMediaMetadata,
        CPContentLoadStatusAdsModuleData,
        CPContentLoadStatusFailure,
        CPContentLoadStatusReAuthorize,
        CPContentLoadStatusAuthZTokenVerified,
        CloudpathLoadStatusAuthZVerifiedwithIDM,
        CloudpathLiveTempPassAuthorized,
        CloudpathLiveTempPassStopped,
        CloudpathLiveTempPassPaused,
        CloudpathLiveTempPassResumed,
        CloudpathLiveTempPassLimitReached,
        CPContentLoadTitleSequence,
        CPContentLoadTeaseSequence,
        CPContentLoadPreviouslyOnSequence
    }

    public enum CPErrorFeature {
        Authentication,
        Concurrency,
        FreeEpisodeTrial,
        Cloudpath,
        ContentLoad,
        TVEEntitlement,
        Authorization,
        JalvilixPlayer,
        CloudpathPlayer,
        Chromecast,
        Trickplay
    }

    public enum CPErrorSource {
        Adobe,
        Jalvilix,
        Access,
        Cloudpath,
        MPX,
        DPIM
    }

    /**
     * Has a single constant, NA.
     */
    public enum CPErrorCode {
        NA;
    }

    public enum CPErrorSeverity {
        Fatal,
        NonFatal,
        Expected
    }

    public enum CPErrorOmnitureCode {
        NA,
        OMNITURE_CODE_F1,
        OMNITURE_CODE_F2,
        OMNITURE_CODE_F3,
        OMNITURE_CODE_F4,
        OMNITURE_CODE_F5,
        OMNITURE_CODE_F6,
        OMNITURE_CODE_F7,
        OMNITURE_CODE_F8,
        OMNITURE_CODE_F9,
        OMNITURE_CODE_F10,
        OMNITURE_CODE_F11
    }

    public enum EventTracking {
        pause,
        resume,
        close,
        mute,
        unmute,
        play,
        seekComplete,
        bufferComplete,
        complete,
        start,
        error,
        bitrate,
        adbreak,
        ad,
        seekStart,
        adComplete,
        bufferStart,
        bufferSeekComplete,
        chapterStart,
        chapterEnd,
        adPodStart,
        adPodComplete,
        trackVideoUnload
    }

    public enum Quartile {
        START,
        FIRST,
        SECOND,
        THIRD,
        COMPLETE,
    }

    public enum StreamLocation {
        east,
        west
    }

    public enum LogLevel {
        LogLevelInfo,
        LogLevelDebug,
        LogLevelWarning,
        LogLevelError,
        LogLevelFatal,
        LogLevelOff;
    }

    /**
     * Pairs each constant with a fixed code string set through the constructor; getString returns
     * that string, not the constant's name.
     */
    public enum errorCodes {
        location("346"),
        f11("F11");

        private String code;

        errorCodes(String code){
            this.code = code;
        }

        public String getString() {
            return code;
        }
    }
}
