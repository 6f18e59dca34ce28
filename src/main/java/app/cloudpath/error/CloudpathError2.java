/*
 * Turns a failure report into a serializable error record that carries a feature area, a source
 * system, a reporting code, a description and a severity. The constructor stores the raw inputs
 * first. It then either keeps the caller's error type or derives one from the source code and
 * description (determineErrorType). Finally, applyErrorType fills every derived field from that
 * type. The order is required: derivation reads sourceCode and description, which must already be
 * set, and applyErrorType may replace both. Nothing in the class assigns a field after
 * construction, so the getters and toString report the state as the constructor left it.
 */
package app.cloudpath.error;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Each instance is fully classified when its constructor returns. Callers read the result through
 * the getters or as one line from toString; no method reclassifies an existing error.
 */
public class CloudpathError2 implements Serializable {

    /**
     * Always set to the same literal in the constructor. It is read only by toString, so it labels
     * printed output and has no effect on classification.
     */
    private String cpVersion;
    /**
     * Never taken from a constructor argument; every instance holds AuthEvents.DEFAULT_MVPD.
     */
    private String mvpd;
    /**
     * Holds the requestorID constructor argument unchanged.
     */
    private String guid;
    /**
     * Stored as given by the caller. No branch of applyErrorType or determineErrorType reads or
     * rewrites it, unlike sourceCode.
     */
    private String code;
    /**
     * Only stored and printed by toString. It plays no part in choosing the error type or the
     * derived fields.
     */
    private AuthEvents.AuthSource contentType;
    /**
     * Either the caller's type or the one derived by determineErrorType. Every path through the
     * constructor leaves it non-null.
     */
    private AuthEvents.ErrorType errorType;
    private AuthEvents.ErrorFeature errorFeature;
    private AuthEvents.ErrorSource errorSource;
    /**
     * The raw code from the upstream service. It drives type derivation when no type is given.
     * Some types in applyErrorType overwrite it with an empty string, so the getter can return ""
     * even though the caller passed a value.
     */
    private String sourceCode;
    /**
     * One of the OMNITURE_CODE_* constants, or NA, chosen per error type in applyErrorType.
     */
    private AuthEvents.OmnitureCode omnitureCode;
    /**
     * The caller's text when it is non-empty; otherwise the default text for the error type. Its
     * original value also feeds type derivation, because determineErrorType runs before any
     * default is filled in.
     */
    private String description;
    /**
     * Fatal or NonFatal, fixed per error type by applyErrorType. No input overrides it.
     */
    private AuthEvents.AuthSeverity severity;

    /**
     * Held as an untyped Object and only returned or printed. toString goes through string
     * concatenation, so a null location prints as "null".
     */
    private Object location;

    /**
     * The parameter order differs from the field order: errorCode goes to code, sourceErrorCode to
     * sourceCode, and requestorID to guid. A null type asks the constructor to infer the type from
     * sourceErrorCode and description.
     */
    public CloudpathError2(AuthEvents.ErrorType type, String description, String errorCode, String sourceErrorCode,
            Object location, String requestorID, AuthEvents.AuthSource contentType) {

        // These assignments must come before determineErrorType. That method reads sourceCode and
        // description through the getters, and while they are unset it would see null and take the
        // wrong branch.
        this.description = description;
        this.code = errorCode;
        this.sourceCode = sourceErrorCode;
        this.mvpd = AuthEvents.DEFAULT_MVPD;
        this.location = location;
        this.guid = requestorID;
        this.contentType = contentType;

        // The version label is fixed in code and is the same for every error instance.
        this.cpVersion = "4.10.67.3";

        // A caller-supplied type wins outright. For example, passing ErrorAuthorization with
        // source code "345" keeps ErrorAuthorization and never reaches the "345" mapping to
        // ErrorStreamingUserMVPDBlacklisted.
        if (type != null) {
            errorType = type;
        } else {
            // Assigns errorType on every path, so the switch in applyErrorType never receives
            // null. A switch on a null enum would throw NullPointerException.
            determineErrorType();
        }
        // Runs for both the supplied and the derived type, so feature, source, reporting code,
        // severity and any default description are filled in before the object escapes the
        // constructor.
        applyErrorType(errorType);
    }

    /**
     * Each case sets errorFeature, errorSource, omnitureCode and severity unconditionally, and
     * sets description only when the caller left it blank. The mapping is a fixed table keyed by
     * type alone; no input other than the current description changes the outcome. Types without
     * their own case, including ErrorGeneric, fall to the default branch.
     */
    private void applyErrorType(@NonNull AuthEvents.ErrorType type) {
        switch (type) {
            // Without a caller description, this type gets the "MVPD not provided" text and is
            // Fatal with the Adobe source.
            case ErrorProviderNotSelected:
                errorFeature = AuthEvents.ErrorFeature.Authentication;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                // TextUtils.isEmpty is true for null and for a zero-length string, so any
                // non-empty caller description, even a single space, is kept and the default text
                // is skipped. The same check repeats in every case below.
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authentication; MVPD not provided";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Same shape as the case above, but with its own default text. Severity stays Fatal.
            case ErrorSSONotAvailable:
                errorFeature = AuthEvents.ErrorFeature.Authentication;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authentication; SSO permission denied";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // The three Concurrency cases differ only in text and severity: heartbeat and
            // initialization failures are Fatal, while terminate failure is NonFatal.
            case ErrorHeartBeatResponseFailure:
                errorFeature = AuthEvents.ErrorFeature.Concurrency;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Concurrency; Heartbeat request response >= 400";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // This is the only Concurrency type marked NonFatal.
            case ErrorTerminateFailure:
                errorFeature = AuthEvents.ErrorFeature.Concurrency;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Concurrency; Terminate failure";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            case ErrorInitializationFailure:
                errorFeature = AuthEvents.ErrorFeature.Concurrency;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Concurrency; Request failure";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Both free-episode trial types use the Access source and are Fatal.
            case ErrorFreeEpisodeNotAuthorized:
                errorFeature = AuthEvents.ErrorFeature.FreeEpisodeTrial;
                errorSource = AuthEvents.ErrorSource.Access;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Free Episode Trial; Authorization error";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ErrorFreeEpisodeInvalidResponse:
                errorFeature = AuthEvents.ErrorFeature.FreeEpisodeTrial;
                errorSource = AuthEvents.ErrorSource.Access;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Free Episode Trial; Invalid response";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Of the types with feature Cloudpath and source Cloudpath, this one is NonFatal;
            // missing-module and player-creation errors are Fatal.
            case ErrorMetadataUrlNotAvailable:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Metadata unavailable";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // Here sourceCode is cleared as well, so any upstream code passed with this type is
            // dropped and toString shows an empty source code.
            case ErrorContentLoadFailure:
                errorFeature = AuthEvents.ErrorFeature.ContentLoad;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                // Overwrites the caller's sourceErrorCode with an empty string. The stored code
                // only matters for printing and the getter here, because type derivation has
                // already finished before this switch runs.
                sourceCode = "";
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; No asset ID or channel ID";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Same Cloudpath content-load source as the previous case, but sourceCode is left as
            // passed.
            case ErrorExternalVODContentLoadFailure:
                errorFeature = AuthEvents.ErrorFeature.ContentLoad;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; External VOD playVideo options dictionary wrong";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Uses the MPX source and is NonFatal, so missing title data does not mark the error
            // as fatal.
            case ErrorUnableToRetriveShowTitle:
                errorFeature = AuthEvents.ErrorFeature.ContentLoad;
                errorSource = AuthEvents.ErrorSource.MPX;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Unable to retrieve show title ";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            case ErrorRetransUrlNotAvailable:
                errorFeature = AuthEvents.ErrorFeature.ContentLoad;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Retrans not available";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // A missing requestor ID is recorded as NonFatal, even though the feature is
            // Authentication.
            case ErrorNoRequestorIdFound:
                errorFeature = AuthEvents.ErrorFeature.Authentication;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authentication; No requester ID found";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            case ErrorNoConfiguration:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "No configuration";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // Uses the Access source and is NonFatal; its default text mentions the geo request.
            case ErrorUnableToGetLiveMetadata:
                errorFeature = AuthEvents.ErrorFeature.ContentLoad;
                errorSource = AuthEvents.ErrorSource.Access;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Geo request failure due to response serialization";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // Reached by inference when the description contains "Service Zip" and no known source
            // code matched. A caller description therefore always exists in that path and the
            // default text is skipped.
            case ErrorServiceZipNotAvailable:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Service zip not available";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // A general HTTP-level failure, NonFatal, with the Cloudpath source.
            case ErrorResponseFailure:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "General request response >= 400";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // The first of three types that share OMNITURE_CODE_F1; the others are
            // ErrorUserNotAuthenticated and ErrorAuthentication.
            case ErrorTempPassNotAvailable:
                errorFeature = AuthEvents.ErrorFeature.Authentication;
                errorSource = AuthEvents.ErrorSource.Adobe;
                // F1 is assigned here rather than NA, so this type carries a non-default reporting
                // code.
                omnitureCode = AuthEvents.OmnitureCode.OMNITURE_CODE_F1;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authentication; No Temp Pass MVPD ID";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Expiry is filed under Authorization, not Authentication, and is Fatal with the NA
            // reporting code.
            case ErrorTempPassExpired:
                errorFeature = AuthEvents.ErrorFeature.Authorization;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; Temp Pass expired";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Also reached by inference when a description contains "Parental Control settings".
            // It is the only type given OMNITURE_CODE_F2.
            case ErrorTokenRequestFailedParentalRestriction:
                errorFeature = AuthEvents.ErrorFeature.Authorization;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.OMNITURE_CODE_F2;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; Token request failure due to parental restriction";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Derived from source codes "300" and "304". Because sourceCode is cleared here, a
            // source of "304" ends up as an empty sourceCode with OMNITURE_CODE_F3 and NonFatal
            // severity.
            case ErrorServiceZipBlank:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Access;
                // Runs after derivation, so clearing the code cannot change the type chosen from
                // it. It only changes what getSourceCode and toString report.
                sourceCode = "";
                omnitureCode = AuthEvents.OmnitureCode.OMNITURE_CODE_F3;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Service zip not provided";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // The only type assigned OMNITURE_CODE_F4, and NonFatal.
            case ErrorLocationNotAvailable:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Access;
                omnitureCode = AuthEvents.OmnitureCode.OMNITURE_CODE_F4;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Device location not available";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // The only type assigned OMNITURE_CODE_F8. It also clears sourceCode and is Fatal.
            case ErrorInvalidAnvack:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Access;
                sourceCode = "";
                omnitureCode = AuthEvents.OmnitureCode.OMNITURE_CODE_F8;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Invalid anvack";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // The only type assigned OMNITURE_CODE_F11, and NonFatal.
            case ErrorHomeZipWarning:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Access;
                omnitureCode = AuthEvents.OmnitureCode.OMNITURE_CODE_F11;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Home zip not provided";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // Clears sourceCode and is NonFatal, with the Access source.
            case ErrorConfigurationAlreadyLoaded:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Access;
                sourceCode = "";
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Configuration already loaded";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // The feature is Cloudpath while the default text begins with "Content Load"; severity
            // is NonFatal.
            case ErrorManifestRequestFailed:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Access;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Manifest request failure";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // The only type assigned OMNITURE_CODE_F10, and Fatal.
            case ErrorVODRetransRequestFailed:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Access;
                omnitureCode = AuthEvents.OmnitureCode.OMNITURE_CODE_F10;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; VOD retrans request failure";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // An MPX content response other than 200 is NonFatal here. ErrorMPX, further down,
            // uses the same source and is Fatal.
            case ErrorContextPlatformEntries:
                errorFeature = AuthEvents.ErrorFeature.ContentLoad;
                errorSource = AuthEvents.ErrorSource.MPX;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Request response != 200";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // The only type here that pairs the ContentLoad feature with the DPIM source and
            // NonFatal severity.
            case ErrorContextRatingsImageDownload:
                errorFeature = AuthEvents.ErrorFeature.ContentLoad;
                errorSource = AuthEvents.ErrorSource.DPIM;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Ratings image request response >= 400";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // Fatal. By contrast, the broader ErrorAuthorization case further down is NonFatal.
            case ErrorContextValidateAuthZ:
                errorFeature = AuthEvents.ErrorFeature.Authorization;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; Token request response >= 400";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Uses the JalvilixPlayer feature, while the next two video cases use CloudpathPlayer
            // with the same Jalvilix source.
            case ErrorVideoLoadPlayback:
                errorFeature = AuthEvents.ErrorFeature.JalvilixPlayer;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Jalvilix Player; Playback failure";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ErrorVideoLoadFailure:
                errorFeature = AuthEvents.ErrorFeature.CloudpathPlayer;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Cloudpath Player; Video load failure";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ErrorVideoPlayback:
                errorFeature = AuthEvents.ErrorFeature.CloudpathPlayer;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Cloudpath Player; Playback failure";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Shares OMNITURE_CODE_F1 with the other authentication-related types, but its feature
            // is TVEEntitlement.
            case ErrorUserNotAuthenticated:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.OMNITURE_CODE_F1;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authentication; User not authenticated";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Derived from source codes "311" and "301". Without a caller description it gets its
            // own default text and is NonFatal.
            case ErrorServiceZipNotRecognized:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; GDT does not contain data for the specified service zip code";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // Derived from source code "345", and Fatal.
            case ErrorStreamingUserMVPDBlacklisted:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; User's MVPD is in MVPD blacklist (streaming rights)";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Derived from source codes "305" and "321", and NonFatal like the service-zip variant
            // above.
            case ErrorGeoZipNotRecognized:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; GDT does not contain data for the specified geo zip code";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // No source code in determineErrorType maps here, so this type only arises when a
            // caller passes it explicitly.
            case ErrorStreamingChannelRights:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Channel does not have TVE streaming rights";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Derived from source code "380", and Fatal.
            case ErrorDeviceNotAllowed:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; User is not entitled because device is not in the allowed device list";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Derived from source code "351". As with the other clearing cases, "351" is then
            // replaced by an empty sourceCode.
            case ErrorRetransStationRights:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                sourceCode = "";
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Service station does not have retrans rights";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Derived from source code "353". The blacklist and whitelist variants differ only in
            // their default text.
            case ErrorRetransMVPDNotAvailableBlacklist:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description =
                            "TVE Entitlement; Channel subject to MVPD blacklist for retrans rules but user's MVPD is not known";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Derived from three source codes, "354", "004" and "005", all Fatal.
            case ErrorRetransUserMVPDBlacklisted:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; User's MVPD is in blacklist for retrans rule";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Derived from source code "355".
            case ErrorRetransMVPDNotAvailableWhitelist:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description =
                            "TVE Entitlement; Channel subject to MVPD whitelist for retrans rules but user's MVPD is not known";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Derived from source codes "356" and "346".
            case ErrorRetransChannelRights:
                errorFeature = AuthEvents.ErrorFeature.TVEEntitlement;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Channel does not have retrans rights";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ErrorModuleNotAvailable:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Module is not available in config";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ErrorAuthInitializationError:
                errorFeature = AuthEvents.ErrorFeature.Authentication;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "access enabler has failed to configure";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ErrorPlayerNotCreated:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "The player view could not be initialized";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ErrorMetaDataNotAvailable:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Access;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "No metadata is available";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // The default text is empty. If the caller passed null, description becomes "", and a
            // blank description stays blank, so getDescription returns an empty string for this
            // type rather than a message.
            case ErrorUnabletoRetrieveDataForChannelId:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case EntitledDataIsNullError:
                errorFeature = AuthEvents.ErrorFeature.Authentication;
                errorSource = AuthEvents.ErrorSource.Access;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Geoendpointdata has come back as null";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Uses OMNITURE_CODE_F1 and Fatal severity, unlike ErrorAuthorization just below.
            case ErrorAuthentication:
                errorFeature = AuthEvents.ErrorFeature.Authentication;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.OMNITURE_CODE_F1;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "AccessEnabler error";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // This is also the type inferred when the source code is null and the description is
            // non-null but matches neither keyword. Such errors come out NonFatal, with
            // Authorization and Adobe, and keep the caller's description.
            case ErrorAuthorization:
                errorFeature = AuthEvents.ErrorFeature.Authorization;
                errorSource = AuthEvents.ErrorSource.Adobe;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Access Enabler error. The token request has failed";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // MPX metadata failure, Fatal; compare the NonFatal ErrorContextPlatformEntries above.
            case ErrorMPX:
                errorFeature = AuthEvents.ErrorFeature.ContentLoad;
                errorSource = AuthEvents.ErrorSource.MPX;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Metadata response code is not 200";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ErrorDPIMMvpdList:
                errorFeature = AuthEvents.ErrorFeature.ContentLoad;
                errorSource = AuthEvents.ErrorSource.DPIM;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "DPIM ; when getting mvpds, response code is not 200";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // Both Chromecast types differ in source and severity: the receiver error is Jalvilix
            // and Fatal, while the Play Services update is Cloudpath and NonFatal.
            case ErrorChromeCastReciever:
                errorFeature = AuthEvents.ErrorFeature.Chromecast;
                errorSource = AuthEvents.ErrorSource.Jalvilix;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "chromecast receiver error";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ErrorPermissionDenied:
                errorFeature = AuthEvents.ErrorFeature.ContentLoad;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "external vod error";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ErrorGooglePlayServicesUpdateRequired:
                errorFeature = AuthEvents.ErrorFeature.Chromecast;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Google Play Services Update is required";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // Uses the FreeEpisodeTrial feature but the Cloudpath source, unlike the two
            // Access-sourced trial types above.
            case ErrorIDMEpisodeTrialNotAvailable:
                errorFeature = AuthEvents.ErrorFeature.FreeEpisodeTrial;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "IDM Trial is not setup";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case ServiceZipRequired:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "ServiceZip has not been set";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            case AdMetaDataNotFound:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Ad Metadata not available";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            case SiteSectionIdNotFound:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Site Section Id not Found";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
            // The only type mapped to the Trickplay feature, and NonFatal.
            case TrickplayNotAvailable:
                errorFeature = AuthEvents.ErrorFeature.Trickplay;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Trickplay is not available";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            case InvalidCuePoint:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "CuePoint not available";
                }
                severity = AuthEvents.AuthSeverity.NonFatal;
                break;
            // Handles ErrorGeneric and any other type without a case. With no caller description,
            // the result is Cloudpath feature and source, NA, "Unknown Error" and Fatal. For
            // example, null type, null source code and null description give exactly this record.
            default:
                errorFeature = AuthEvents.ErrorFeature.Cloudpath;
                errorSource = AuthEvents.ErrorSource.Cloudpath;
                omnitureCode = AuthEvents.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Unknown Error";
                }
                severity = AuthEvents.AuthSeverity.Fatal;
                break;
        }
    }

    /**
     * Chooses the type in a fixed priority: a known source code first, then keywords in the
     * description, then a fallback. The fallback depends on whether a source code was present:
     * ErrorGeneric when it was present but unknown, ErrorAuthorization when only a description
     * exists, and ErrorGeneric when both are null.
     */
    private void determineErrorType() {

        // A switch on a null String throws NullPointerException, so the null check must guard the
        // switch.
        if (getSourceCode() != null) {
            // Matching uses String.equals on the whole value, so formatting matters. "311"
            // matches, but " 311", "0311" or the integer text "4" do not; likewise "004" needs
            // both leading zeros.
            switch (getSourceCode()) {
                case "311":
                case "301":
                    errorType = AuthEvents.ErrorType.ErrorServiceZipNotRecognized;
                    break;
                case "300":
                case "304":
                    errorType = AuthEvents.ErrorType.ErrorServiceZipBlank;
                    break;
                case "345":
                    errorType = AuthEvents.ErrorType.ErrorStreamingUserMVPDBlacklisted;
                    break;
                case "305":
                case "321":
                    errorType = AuthEvents.ErrorType.ErrorGeoZipNotRecognized;
                    break;
                case "351":
                    errorType = AuthEvents.ErrorType.ErrorRetransStationRights;
                    break;
                case "353":
                    errorType = AuthEvents.ErrorType.ErrorRetransMVPDNotAvailableBlacklist;
                    break;
                case "354":
                case "004":
                case "005":
                    errorType = AuthEvents.ErrorType.ErrorRetransUserMVPDBlacklisted;
                    break;
                case "355":
                    errorType = AuthEvents.ErrorType.ErrorRetransMVPDNotAvailableWhitelist;
                    break;
                case "356":
                case "346":
                    errorType = AuthEvents.ErrorType.ErrorRetransChannelRights;
                    break;
                case "380":
                    errorType = AuthEvents.ErrorType.ErrorDeviceNotAllowed;
                    break;
                // An unrecognised source code falls back to the description. For example, source
                // "999" with description "Invalid Service Zip entered" becomes
                // ErrorServiceZipNotAvailable.
                default:
                    //source doesn't match, check description
                    if (getDescription() != null && getDescription().contains("Service Zip")) {
                        errorType = AuthEvents.ErrorType.ErrorServiceZipNotAvailable;
                    } else if (getDescription() != null && getDescription().contains("Parental Control settings")) {
                        errorType =
                                AuthEvents.ErrorType.ErrorTokenRequestFailedParentalRestriction;
                    } else {
                        //no type matches so we create a generic type
                        errorType = AuthEvents.ErrorType.ErrorGeneric;
                    }
                    // Reaching the final else here gives ErrorGeneric, not ErrorAuthorization. For
                    // example, source "999" with description "Token failure" ends up as a Fatal
                    // "Unknown Error" record that still carries the caller's description.
                    break;
            }
        } else if (getDescription() != null) {
            // This branch runs only when there is no source code. It repeats the same two keyword
            // checks in the same order.
            if (getDescription().contains("Service Zip")) {
                errorType = AuthEvents.ErrorType.ErrorServiceZipNotAvailable;
            } else if (getDescription().contains("Parental Control settings")) {
                errorType =
                        AuthEvents.ErrorType.ErrorTokenRequestFailedParentalRestriction;
            } else {
                // Any other non-null description without a source code is treated as an
                // authorization failure. For example, description "Token failure" with a null
                // source becomes ErrorAuthorization, which applyErrorType marks NonFatal.
                errorType = AuthEvents.ErrorType.ErrorAuthorization;
            }
        } else {
            // Both inputs are null, so nothing can be inferred. ErrorGeneric then takes the
            // default branch and receives the "Unknown Error" text.
            errorType = AuthEvents.ErrorType.ErrorGeneric;
        }
    }

    /**
     * Called inside the constructor before defaults exist, where it returns the caller's raw text.
     * After construction it returns either that text or the type's default.
     */
    public String getDescription() {
        return description;
    }

    public AuthEvents.ErrorFeature getErrorFeature() {
        return errorFeature;
    }

    public AuthEvents.OmnitureCode getOmnitureCode() {
        return omnitureCode;
    }

    public AuthEvents.AuthSeverity getSeverity() {
        return severity;
    }

    /**
     * Can return "" for the types whose case clears sourceCode, even when a code was passed. It
     * returns null only if the caller passed null and the type left it alone.
     */
    public String getSourceCode() {
        return sourceCode;
    }

    /**
     * Never null after construction, because both constructor paths assign a value.
     */
    public AuthEvents.ErrorType getErrorType() {
        return errorType;
    }

    public String getGuid() {
        return guid;
    }

    public Object getLocation() {
        return location;
    }

    /**
     * Always returns AuthEvents.DEFAULT_MVPD; no constructor argument or later step changes it.
     */
    public String getMvpd() {
        return mvpd;
    }

    /**
     * Builds a single line with every field. It uses the fields directly for contentType,
     * errorType and errorSource, which have no getters here. Each value is wrapped as "=' value
     * '", and a null value prints as "null" through string concatenation.
     */
    @Override
    public String toString() {
        // The label printed is "CloudpathError" without the suffix of the class name, so log
        // searches on the printed label will not contain "CloudpathError2".
        return "CloudpathError"
                + "{"
                + " CP Version =' "
                + cpVersion
                + " '"
                + ", Code =' "
                + getCode()
                + " '"
                + ", MVPD=' "
                + getMvpd()
                + " '"
                + ", Location=' "
                + getLocation()
                + " '"
                + ", GUID=' "
                + getGuid()
                + " '"
                + ", Content Type =' "
                + contentType
                + " '"
                + ", Error Type =' "
                + errorType
                + " '"
                + ", Error Feature =' "
                + getErrorFeature()
                + " '"
                + ", Error Source =' "
                + errorSource
                + " '"
                + ", Error Source Code =' "
                + getSourceCode()
                + " '"
                + ", Error Omniture Code =' "
                + getOmnitureCode()
                + " '"
                + ", Error Description =' "
                + getDescription()
                + " '"
                + ", Error Severity =' "
                + getSeverity()
                + " '"
                + "}";
    }

    /**
     * Returns errorCode exactly as passed in. Unlike sourceCode, it is never cleared or used for
     * classification.
     */
    public String getCode() {
        return code;
    }
}
