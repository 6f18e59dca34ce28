/*
 * Holds the auth layer's shared enums and process-wide static settings, and publishes auth events
 * to in-app observers through LocalBroadcastManager. Every post, dispatch and notify method
 * funnels into broadcastEvent. It builds an intent whose action is the observer type's name and
 * carries the error type or auth state under that same key, plus an optional payload under "data".
 * Receivers therefore register for the ObserverType name and read the extra keyed by it. The
 * remaining helpers classify content as ContentSource or AuthSource, pick a platform label for the
 * device and read the app's version name.
 */
package app.cloudpath.error;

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

import playback.auth.CastMode;

import com.cylara.playback_auth.model.AuthMediaItem;

import java.io.Serializable;

public class AuthEvents {

    public enum ContentSecurityLevel {
        ContentSecurityLevelFull,
        ContentSecurityLevelMediaToken,
        ContentSecurityLevelNone,
        ContentSecurityLevelUnknown
    }

    public enum AuthSeverity {
        Fatal,
        NonFatal,
        Expected
    }

    public enum AuthState {
        PreFlight,
        NewProgram,
        AuthKillSwitchOn,
        AuthKillSwitchOff,
        StatusReAuthorize,
        LiveNewProgramAuthorized,
        LiveTempPassAuthorized,
        LiveTempPassResumed
    }

    public enum ContentSource {
        Live,
        LongForm,
        ShortForm,
        ExternalVOD,
        Unknown
    }

    public enum ErrorFeature  {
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

    public enum ErrorSource {
        Adobe,
        Jalvilix,
        Access,
        Cloudpath,
        MPX,
        DPIM
    }

    public enum ErrorType {

        // CloudpathPlayer
        ServiceZipRequired,
        EntitledDataIsNullError,
        AdMetaDataNotFound,
        SiteSectionIdNotFound,
        TrickplayNotAvailable,
        InvalidCuePoint,

        // Access Auth
        ErrorAuthentication,
        ErrorUserNotAuthenticated,
        ErrorIDMEpisodeTrialNotAvailable,
        ErrorSSONotAvailable,
        ErrorTempPassNotAvailable,
        ErrorProviderNotSelected,
        ErrorNoRequestorIdFound,
        ErrorAuthorization,
        ErrorContextValidateAuthZ,
        ErrorServiceZipNotAvailable,
        ErrorTokenRequestFailedParentalRestriction,
        ErrorTempPassExpired,
        ErrorLocationNotAvailable,
        ErrorHomeZipWarning,
        ErrorServiceZipNotRecognized,
        ErrorGeoZipNotRecognized,
        ErrorRetransStationRights,
        ErrorRetransMVPDNotAvailableBlacklist,
        ErrorRetransUserMVPDBlacklisted,
        ErrorRetransMVPDNotAvailableWhitelist,
        ErrorRetransChannelRights,
        ErrorVODRetransRequestFailed,
        ErrorServiceZipBlank,
        ErrorDeviceNotAllowed,
        ErrorStreamingUserMVPDBlacklisted,
        ErrorRetransUrlNotAvailable,

        // MPX
        ErrorContextRatingsImageDownload,

        // MPX
        ErrorMPX,

        // DPIM
        ErrorDPIMMvpdList,


        // Content Load
        ErrorVideoLoadFailure,
        ErrorContentLoadFailure,
        ErrorExternalVODContentLoadFailure,

        // Adobe
        ErrorManifestRequestFailed,
        ErrorVideoLoadPlayback,
        ErrorVideoPlayback,
        ErrorUnableToGetLiveMetadata,
        ErrorPermissionDenied,
        ErrorInitializationFailure,
        ErrorHeartBeatResponseFailure,
        ErrorTerminateFailure,

        // Free Episode
        ErrorFreeEpisodeNotAuthorized,
        ErrorFreeEpisodeInvalidResponse,

        // Jalvilix
        ErrorPlayerNotCreated,
        ErrorAuthInitializationError,
        ErrorModuleNotAvailable,
        ErrorGeneric,

        // To be Classified
        ErrorNoConfiguration,
        ErrorResponseFailure,
        ErrorConfigurationAlreadyLoaded,
        ErrorMetadataUrlNotAvailable,
        ErrorMetaDataNotAvailable,
        ErrorUnabletoRetrieveDataForChannelId,
        ErrorChromeCastReciever,
        ErrorGooglePlayServicesUpdateRequired,
        ErrorUnableToRetriveShowTitle,
        ErrorInvalidAnvack,
        ErrorContextPlatformEntries,

        //Streaming Rights
        ErrorStreamingChannelRights

    }


    public enum OmnitureCode {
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

    /**
     * Source of the content an auth error belongs to; the same classes as ContentSource.
     */
    public enum AuthSource {
        /**
         * The constant names must stay identical to ContentSource, because getAuthSource converts
         * between the two by name.
         */
        Live, LongForm, ShortForm, ExternalVOD, Unknown
    }

    /** The MVPD recorded on errors raised before a provider is known. */
    public static final String DEFAULT_MVPD = "Unknown";

    /** Name and version of the player library that hosts the auth layer, set by PlaybackAuthController. */
    public static String libName;
    public static String libVersion;
    /** Channel id plus stream location key of the current stream, or null. */
    public static String streamLocationKey;

    static public enum ObserverType {
        AuthStateObserver,
        ErrorObserver
    }
    /**
     * Null until the first broadcast, then reassigned on every broadcastEvent call.
     */
    public static LocalBroadcastManager broadcastManager;

    /**
     * clientId, appName and userAgent start as empty strings, while appVersion and
     * authorizationToken start null. AuthHttpClient reads userAgent each time it opens a
     * connection.
     */
    static public String clientId = "";
    static public String appName = "";
    static public String userAgent = "";
    public static String appVersion;
    public static String authorizationToken;

    /**
     * An empty contentType gives Unknown whatever the item is; the item matters only for
     * unrecognized, non-empty strings.
     */
    static public ContentSource getContentType(@NonNull String contentType, AuthMediaItem item) {
        if (!TextUtils.isEmpty(contentType)) {
            switch (contentType) {
                // Both spellings map to Live, so the event player type is treated as live content.
                case "CPEventPlayer":
                case "Live":
                    return ContentSource.Live;
                case "ExternalVOD":
                    return ContentSource.ExternalVOD;
                // Any other non-empty string falls back on the item. For "VOD", an item whose
                // isLongForm() is true gives LongForm and one that returns false gives ShortForm,
                // while a null item gives Unknown.
                default:
                    if (item != null) {
                        if (item.isLongForm()) {
                            return ContentSource.LongForm;
                        } else {
                            return ContentSource.ShortForm;
                        }
                    } else {
                        return ContentSource.Unknown;
                    }
            }
        }
        return ContentSource.Unknown;
    }

    static private boolean isTelevision(Context context) {
        // uiMode also packs night-mode bits, so the mask isolates the device-type bits before
        // comparing.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    static public void broadcastEvent(Context context, ObserverType observerType, Object message, Object data ) {
        // With no context the event is dropped silently; no observer hears it.
        if (context == null)
            return;

        broadcastManager = LocalBroadcastManager.getInstance(context);
        // The action is the enum name, so an error sent with ErrorObserver reaches only receivers
        // registered for "ErrorObserver".
        Intent intent = new Intent(observerType.toString());

        Bundle bundle = new Bundle();
        // The message must be Serializable or the cast throws ClassCastException. ErrorType and
        // AuthState are enums, so they always pass.
        bundle.putSerializable(observerType.toString(), (Serializable) message);
        if (data != null) {
            // Omitted when null, so receivers must check whether "data" is present.
            bundle.putSerializable("data", (Serializable) data);
        }

        intent.putExtras(bundle);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Flag 0 asks for no extra package details. The result is null when the package lookup fails.
     */
    public static String getAppVersion(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AuthModule", e + "");
            packageInfo = null;
        }

        return packageInfo == null ? null : packageInfo.versionName;
    }

    public static String getPlatformName(Context context){
        // Checks run in order and the first match wins. Cast mode comes first, then the vendor TV
        // hardware feature, then the television UI mode, then the manufacturer name, with
        // "android" for everything else.
        if(CastMode.isChromecast())
            return "chromecast";
        else if(context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv"))
            return "firetv";
        else if(isTelevision(context))
            return "androidtv";
        else if(Build.MANUFACTURER.equalsIgnoreCase("Amazon"))
            return "kindletab";

        return "android";
    }

    /**
     * Same classification as getContentType, as the error's source.
     */
    public static AuthSource getAuthSource(String contentType, AuthMediaItem item) {
        // A null contentType becomes "" to honor getContentType's @NonNull parameter, which then
        // yields Unknown. Conversion by name throws IllegalArgumentException if the two enums ever
        // diverge.
        return AuthSource.valueOf(getContentType(contentType == null ? "" : contentType, item).name());
    }

    /** Broadcasts an error as the observer's message, with the error object as data. */
    public static void postError(Context context, ObserverType observerType, ErrorType errorType, CloudpathError2 error) {
        broadcastEvent(context, observerType, errorType, error);
    }

    /**
     * Delegates unchanged to postError, as notifyObserver below does, so all three broadcast
     * identically.
     */
    public static void dispatchError(Context context, ObserverType observerType, ErrorType errorType, CloudpathError2 error) {
        postError(context, observerType, errorType, error);
    }

    public static void notifyObserver(Context context, ObserverType observerType, ErrorType errorType, CloudpathError2 error) {
        postError(context, observerType, errorType, error);
    }

    /** Broadcasts an auth state change; data (a map of event details, or null) must be Serializable. */
    public static void postAuthState(Context context, ObserverType observerType, AuthState state, Object data) {
        // The state enum is always Serializable, but a non-Serializable data object makes
        // broadcastEvent throw ClassCastException.
        broadcastEvent(context, observerType, state, data);
    }

    /**
     * An alias of postAuthState with identical behavior.
     */
    public static void dispatchState(Context context, ObserverType observerType, AuthState state, Object data) {
        postAuthState(context, observerType, state, data);
    }
}
