/*
 * Builds a serializable error record that classifies a failure and attaches fixed metadata to it
 * for reporting. One constructor takes an explicit error type or, when that is null, derives one
 * from the source code string or the description text. The other maps an ExoPlayer playback
 * exception's type onto an error type and takes the description from the wrapped cause. Both then
 * pass the chosen type to setErrorDetails, which fills feature, source, reporting code and
 * severity and supplies a default description when none was given. The provider id is copied from
 * the static CloudpathShared.mvpdId during construction, and afterwards the getters and toString
 * only read the stored fields.
 */
package com.cylara.cpc.cloudpathshared;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.Serializable;

/**
 * Instances are filled only by the constructors and setErrorDetails, and there are no setters, so
 * a record's fields are fixed once a constructor returns. Java serialization writes every field,
 * including location, so serializing an instance succeeds only when the object stored there is
 * itself serializable or null.
 */
public class CloudpathError implements Serializable{

    /**
     * code is stored and reported but never read for classification; only errorSourceCode steers
     * defineErrorType. errorDescription and errorSourceCode may be replaced by setErrorDetails
     * after a constructor assigns them, and CPVersion holds the fixed string both constructors
     * assign.
     */
    private String code, mvpdId, guid, errorDescription, CPVersion, errorSourceCode;
    /**
     * Kept exactly as passed, with any runtime type; it is only returned by getLocation and
     * printed by toString through its own toString.
     */
    private Object location;
    /**
     * Only stored and printed; nothing in the classification reads it.
     */
    private CloudpathShared.CPErrorContentType contentType;
    /**
     * These four fields are always written together by a single setErrorDetails case, and both
     * constructors call setErrorDetails, so none of them is left null once construction finishes.
     */
    private CloudpathShared.CPErrorFeature errorFeature;
    private CloudpathShared.CPErrorSource errorSource;
    private CloudpathShared.CPErrorOmnitureCode errorOmnitureCode;
    private CloudpathShared.CPErrorSeverity errorSeverity;
    /**
     * Never null once a constructor finishes: the first constructor either keeps a non-null
     * argument or gets a value from defineErrorType, whose every branch assigns one, and the
     * ExoPlayer constructor assigns it in every switch branch. This matters because
     * setErrorDetails switches on it.
     */
    private CloudpathShared.CPErrorObserver errorType;


    /**
     * A non-null errorType takes priority, and the source code and description are then only
     * stored, not used to pick the type. Passing null lets defineErrorType choose; for example a
     * null type with errorSourceCode "345" becomes CloudpathErrorStreamingUserMVPDBlacklisted.
     */
    public CloudpathError(CloudpathShared.CPErrorObserver errorType, String description, String code,
                          String errorSourceCode, Object location, String guid,
                          CloudpathShared.CPErrorContentType contentType) {
        // The description and errorSourceCode must be stored before defineErrorType runs, because
        // it reads them through the getters; if these assignments moved below the type step, every
        // null-type error would see null fields and classify as CloudpathErrorGeneric.
        this.errorDescription = description;
        this.code = code;
        this.errorSourceCode = errorSourceCode;
        // Copies whatever CloudpathShared.mvpdId holds at this moment; later assignments to that
        // static field do not reach this record.
        this.mvpdId = CloudpathShared.mvpdId;
        this.location = location;
        this.guid = guid;
        this.contentType = contentType;
        // The same fixed string is set by the ExoPlayer constructor; toString prints it as the
        // version.
        this.CPVersion = "4.10.71.2";
        if(errorType != null){
            this.errorType = errorType;
        }else{
            defineErrorType();
        }
        // Runs for explicit and derived types alike, so the caller's description survives unless
        // it is null or empty, while feature, source, reporting code and severity always come from
        // the table in setErrorDetails and cannot be supplied by the caller.
        setErrorDetails(this.errorType);
    }

    // Derives the error type from the source code, or from the description when no code is given
    private void defineErrorType() {

        // TextUtils.isEmpty treats null and "" alike, so either one sends classification to the
        // description branch. Matching below is exact string equality, so "0345" or " 345" falls
        // to the default CloudpathErrorGeneric rather than the 345 case.
        if (!TextUtils.isEmpty(getErrorSourceCode())) {
            switch (getErrorSourceCode()) {
                // Several numeric codes share one type. The code string itself stays in
                // errorSourceCode unless the chosen type's case in setErrorDetails clears it.
                case "311":
                case "301":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorServiceZipNotRecognized;
                    break;
                // Codes 300 and 304 lead to CloudpathErrorServiceZipBlank, whose details case
                // blanks errorSourceCode, so a record built with code "300" later reports an empty
                // source code.
                case "300":
                case "304":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorServiceZipBlank;
                    break;
                case "345":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorStreamingUserMVPDBlacklisted;
                    break;
                // Both codes give CloudpathErrorGeoZipNotRecognized, which setErrorDetails reports
                // as NonFatal.
                case "305":
                case "321":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorGeoZipNotRecognized;
                    break;
                // 351 maps to CloudpathErrorRetransStationRights, another type whose details case
                // empties errorSourceCode.
                case "351":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorRetransStationRights;
                    break;
                case "353":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorRetransMVPDNotAvailableBlacklist;
                    break;
                // Three codes, including the two with leading zeros, share
                // CloudpathErrorRetransUserMVPDBlacklisted, which setErrorDetails marks NonFatal,
                // unlike the other retrans types chosen in this switch, which are Fatal.
                case "354":
                case "005":
                case "004":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorRetransUserMVPDBlacklisted;
                    break;
                case "355":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorRetransMVPDNotAvailableWhitelist;
                    break;
                case "356":
                case "346":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorRetransChannelRights;
                    break;
                // 380 is the only code here that maps to CloudpathErrorDeviceNotAllowed, a Fatal
                // type.
                case "380":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorDeviceNotAllowed;
                    break;
                // Any other non-empty code, known or not, becomes CloudpathErrorGeneric, which
                // setErrorDetails reports as NonFatal with the "Unknown Error" fallback text.
                default:
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorGeneric;
                    break;
            }
        } else {
            // Only reached when the source code is null or empty. The substring checks are
            // case-sensitive and tried in order, so a description containing both phrases is
            // classified by "Service Zip" first.
            if (getErrorDescription() != null) {
                if (getErrorDescription().contains("Service Zip")) {
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorServiceZipNotAvailable;
                } else if (getErrorDescription().contains("Parental Control settings")) {
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorTokenRequestFailedParentalRestriction;
                } else {
                    // Any other description, including an empty string, is treated as an
                    // authorization failure; for example description "timeout" with no code gives
                    // CloudPathErrorAuthorization, reported NonFatal, and the text "timeout" is
                    // kept.
                    errorType = CloudpathShared.CPErrorObserver.CloudPathErrorAuthorization;
                }
            } else {
                // With neither a code nor a description the generic type is used, and
                // setErrorDetails then supplies "Unknown Error" as the description.
                errorType = CloudpathShared.CPErrorObserver.CloudpathErrorGeneric;
            }
        }
    }

    /**
     * Sets feature, source, reporting code and severity for the given type, and writes a default
     * description only when the current one is null or empty, so it must run after
     * errorDescription is assigned. The argument must not be null, because a switch on a null enum
     * throws NullPointerException; both constructors fix errorType before calling it. Five cases
     * also overwrite errorSourceCode with an empty string.
     */
    private void setErrorDetails(@NonNull CloudpathShared.CPErrorObserver CPError) {
        switch (CPError) {
            // Each case assigns all four classification fields, so no value is left over from
            // another type. An enum constant without its own case lands in the default branch,
            // which reports Fatal.
            case CloudpathErrorProviderNotSelected: {
                errorFeature = CloudpathShared.CPErrorFeature.Authentication;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Authentication; MVPD not provided";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorSSONotAvailable: {
                errorFeature = CloudpathShared.CPErrorFeature.Authentication;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Authentication; SSO permission denied";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Of the three concurrency types, only the terminate failure below is NonFatal;
            // heartbeat and initialization failures are Fatal.
            case CloudpathErrorHeartBeatResponseFailure:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Concurrency;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Concurrency; Heartbeat request response >= 400";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorTerminateFailure:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Concurrency;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Concurrency; Terminate failure";
                }
                // NonFatal, unlike the neighbouring concurrency cases.
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }case CloudpathErrorInitializationFailure:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Concurrency;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Concurrency; Request failure";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Both free-episode cases share feature, source and Fatal severity and differ only in
            // the fallback text.
            case CloudpathErrorFreeEpisodeNotAuthorized: {
                errorFeature = CloudpathShared.CPErrorFeature.FreeEpisodeTrial;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Free Episode Trial; Authorization error";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorFreeEpisodeInvalidResponse: {
                errorFeature = CloudpathShared.CPErrorFeature.FreeEpisodeTrial;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Free Episode Trial; Invalid response";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // NonFatal; the later CloudpathErrorMetaDataNotAvailable case with a similar meaning
            // is Fatal and uses a different source.
            case CloudpathErrorMetadataUrlNotAvailable:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Metadata unavailable";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Clears errorSourceCode, so a source code passed together with this type never
            // appears in getErrorSourceCode or toString.
            case CloudpathErrorContentLoadFailure:
            {
                errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorSourceCode = "";
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Content Load; No asset ID or channel ID";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            case  CloudpathErrorExternalVODContentLoadFailure:
            {
                errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Content Load; External VOD playVideo options dictionary wrong";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // A NonFatal content-load case; the fallback text ends with a trailing space, which is
            // kept as is.
            case  CloudpathErrorUnableToRetrieveShowTitle:
            {
                errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                errorSource = CloudpathShared.CPErrorSource.MPX;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Content Load; Unable to retrieve show title ";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Fatal, while most other content-load cases in this table are NonFatal.
            case CloudpathErrorRetransUrlNotAvailable:
            {
                errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Content Load; Retrans not available";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // NonFatal, although its feature is authentication like the Fatal cases above.
            case CloudpathErrorNoRequestorIdFound:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Authentication;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Authentication; No requester ID found";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }case CloudpathErrorNoConfiguration:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "No configuration";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }case CloudpathErrorUnableToGetLiveMetadata:
            {
                errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Content Load; Geo request failure due to response serialization";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Also reached from defineErrorType when no source code is given and the description
            // contains "Service Zip"; in that path the caller's non-empty description is kept, so
            // this fallback text is not used.
            case CloudpathErrorServiceZipNotAvailable: {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; Service zip not available";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // NonFatal, although it shares feature and source with the Fatal service-zip case
            // above.
            case CloudPathTVEEntitlementError: {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "User is not tveAuthorized in geo check request";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            case CloudpathErrorResponseFailure:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "General request response >= 400";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // One of the few types whose reporting code is not NA; F1 is shared with
            // CloudpathErrorUserNotAuthenticated and CloudPathErrorAuthentication.
            case CloudpathErrorTempPassNotAvailable:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Authentication;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F1;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Authentication; No Temp Pass MVPD ID";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorTempPassExpired:{
                errorFeature = CloudpathShared.CPErrorFeature.Authorization;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Authorization; Temp Pass expired";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Also reached from defineErrorType when the description contains "Parental Control
            // settings" and no source code is set; reporting code F2 is used only here.
            case CloudpathErrorTokenRequestFailedParentalRestriction:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Authorization;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F2;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Authorization; Token request failure due to parental restriction";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Reached from source codes 300 and 304 as well as explicitly. It clears
            // errorSourceCode and sets F3, so code "304" ends as this type with source code "",
            // NonFatal.
            case CloudpathErrorServiceZipBlank: {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorSourceCode = "";
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F3;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; Service zip not provided";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Reporting code F4, NonFatal.
            case CloudpathErrorLocationNotAvailable:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F4;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; Device location not available";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Clears errorSourceCode like the content-load and blank-service-zip cases, sets
            // reporting code F8 and reports Fatal.
            case CloudpathErrorInvalidAnvack:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorSourceCode = "";
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F8;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; Invalid anvack";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Reporting code F11, NonFatal.
            case CloudpathErrorHomeZipWarning:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F11;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; Home zip not provided";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Clears errorSourceCode and reports NonFatal.
            case CloudpathErrorConfigurationAlreadyLoaded:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorSourceCode = "";
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Configuration already loaded";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            case CloudpathErrorManifestRequestFailed: {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Content Load; Manifest request failure";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Reporting code F10 and Fatal severity.
            case CloudpathErrorVODRetransRequestFailed: {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F10;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; VOD retrans request failure";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // NonFatal; shares its source with CloudpathErrorUnableToRetrieveShowTitle and
            // CloudPathErrorMPX, but CloudPathErrorMPX is Fatal.
            case CloudpathErrorContextPlatformEntries: {
                errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                errorSource = CloudpathShared.CPErrorSource.MPX;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Content Load; Request response != 200";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            case CloudpathErrorContextRatingsImageDownload: {
                errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                errorSource = CloudpathShared.CPErrorSource.DPIM;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Content Load; Ratings image request response >= 400";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Fatal, while CloudPathErrorAuthorization further down, with the same feature and
            // source, is NonFatal.
            case CloudpathErrorContextValidateAuthZ: {
                errorFeature = CloudpathShared.CPErrorFeature.Authorization;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Authorization; Token request response >= 400";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Chosen by the ExoPlayer constructor for TYPE_SOURCE; the description then comes from
            // the source exception, so this fallback text applies only when the first constructor
            // receives this type with no description.
            case CloudpathErrorVideoLoadPlayback: {
                errorFeature = CloudpathShared.CPErrorFeature.JalvilixPlayer;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Jalvilix Player; Playback failure";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Fatal, whereas CloudpathErrorVideoLoadDeveloper below, with the same feature and
            // source, is NonFatal.
            case CloudpathErrorVideoLoadFailure: {
                errorFeature = CloudpathShared.CPErrorFeature.CloudpathPlayer;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Cloudpath Player; Video load failure";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorVideoLoadDeveloper: {
                errorFeature = CloudpathShared.CPErrorFeature.CloudpathPlayer;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Cloudpath Player; Video load failure - ANV_DATA_EVENT_VIDEO_LOAD_FAIL";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Chosen by the ExoPlayer constructor for TYPE_RENDERER, with the same description
            // rule as the TYPE_SOURCE case.
            case CloudpathErrorVideoPlayback: {
                errorFeature = CloudpathShared.CPErrorFeature.CloudpathPlayer;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Cloudpath Player; Playback failure";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Uses reporting code F1 like the authentication cases, but its feature is TVE
            // entitlement.
            case CloudpathErrorUserNotAuthenticated:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F1;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Authentication; User not authenticated";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Reached from source codes 311 and 301 when no explicit type is given; NonFatal.
            case CloudpathErrorServiceZipNotRecognized:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; GDT does not contain data for the specified service zip code";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Reached from source code 345 when no explicit type is given; NonFatal.
            case CloudpathErrorStreamingUserMVPDBlacklisted:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; User's MVPD is in MVPD blacklist (streaming rights)";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Reached from source codes 305 and 321 when no explicit type is given.
            case CloudpathErrorGeoZipNotRecognized:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; GDT does not contain data for the specified geo zip code";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // No source code in defineErrorType maps here and the ExoPlayer constructor never
            // picks it, so this case runs only when the type is passed explicitly.
            case CloudpathErrorStreamingChannelRights:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; Channel does not have TVE streaming rights";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Reached from source code 380; Fatal.
            case CloudpathErrorDeviceNotAllowed:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; User is not entitled because device is not in the allowed device list";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Reached from source code 351. It empties errorSourceCode, so that code is not
            // reported back even though it chose the type.
            case CloudpathErrorRetransStationRights:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorSourceCode = "";
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; Service station does not have retrans rights";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Reached from source code 353; Fatal.
            case CloudpathErrorRetransMVPDNotAvailableBlacklist:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; Channel subject to MVPD blacklist for retrans rules but user's MVPD is not known";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Reached from source codes 354, 005 and 004; the only NonFatal type among those the
            // retrans codes produce.
            case CloudpathErrorRetransUserMVPDBlacklisted:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; User's MVPD is in blacklist for retrans rule";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // Reached from source code 355; Fatal.
            case CloudpathErrorRetransMVPDNotAvailableWhitelist:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; Channel subject to MVPD whitelist for retrans rules but user's MVPD is not known";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Reached from source codes 356 and 346; Fatal.
            case CloudpathErrorRetransChannelRights:
            {
                errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "TVE Entitlement; Channel does not have retrans rights";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorModuleNotAvailable:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Module is not available in config";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorAuthInitializationError:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Authentication;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "access enabler has failed to configure";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorPlayerNotCreated:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "The player view could not be initialized";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorMetaDataNotAvailable:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "No metadata is available";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // The fallback description is the empty string, so getErrorDescription returns "" for
            // this type when the caller gave none; no other case leaves the description empty.
            case CloudpathErrorUnabletoRetrieveDataForChannelId:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorEntitledDataIsNullError:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Authentication;
                errorSource = CloudpathShared.CPErrorSource.Access;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Geoendpointdata has come back as null";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudPathErrorAuthentication:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Authentication;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F1;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "AccessEnabler error";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // The type defineErrorType picks for any description without a source code that
            // matches neither phrase; reported NonFatal.
            case CloudPathErrorAuthorization:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Authorization;
                errorSource = CloudpathShared.CPErrorSource.Adobe;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Access Enabler error. The token request has failed";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            case CloudPathErrorMPX:
            {
                errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                errorSource = CloudpathShared.CPErrorSource.MPX;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Metadata response code is not 200";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorDPIMMvpdList:
            {
                errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                errorSource = CloudpathShared.CPErrorSource.DPIM;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "DPIM ; when getting mvpds, response code is not 200";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorChromeCastReciever:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Chromecast;
                errorSource = CloudpathShared.CPErrorSource.Jalvilix;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "chromecast receiver error";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorPermissionDenied: {
                errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "external vod error";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorGooglePlayServicesUpdateRequired:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Chromecast;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Google Play Services Update is required";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            case CloudpathErrorIDMEpisodeTrialNotAvailable:
            {
                errorFeature = CloudpathShared.CPErrorFeature.FreeEpisodeTrial;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "IDM Trial is not setup";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorServiceZipRequired:
            {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "ServiceZip has not been set";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorAdMetaDataNotFound: {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Ad Metadata not available";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            case CloudpathErrorSiteSectionIdNotFound: {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Site Section Id not Found";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            case CloudpathErrorTrickplayNotAvailable: {
                errorFeature = CloudpathShared.CPErrorFeature.Trickplay;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Trickplay is not available";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            case CloudpathErrorInvalidCuePoint: {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "CuePoint not available";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            // The explicit generic type is NonFatal. The default branch below uses the same
            // feature, source and text but Fatal, so an unlisted type is reported more severely
            // than CloudpathErrorGeneric.
            case CloudpathErrorGeneric: {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Unknown Error";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            }
            case CloudPathErrorSsoMetaDataFailed: {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Adobe responded with MVPD endpoint is not responding.";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
            // Catches any enum constant without its own case above.
            default: {
                errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    errorDescription = "Unknown Error";
                }
                errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            }
        }
    }

    /**
     * Returns the code exactly as passed to a constructor; it plays no part in choosing the error
     * type.
     */
    public String getCode() {
        return code;
    }

    /**
     * Holds the caller's or exception's text when that was non-empty, otherwise the fallback
     * chosen by setErrorDetails.
     */
    public String getErrorDescription() {
        return errorDescription;
    }

    public CloudpathShared.CPErrorFeature getErrorFeature() {
        return errorFeature;
    }

    public CloudpathShared.CPErrorOmnitureCode getErrorOmnitureCode() {
        return errorOmnitureCode;
    }

    /**
     * Set only by setErrorDetails, from the type alone.
     */
    public CloudpathShared.CPErrorSeverity getErrorSeverity() {
        return errorSeverity;
    }

    /**
     * May differ from what was passed in: five types clear it to "", and the ExoPlayer constructor
     * stores the numeric exception type as text.
     */
    public String getErrorSourceCode() {
        return errorSourceCode;
    }

    /**
     * Never null after construction, since setErrorDetails depends on it.
     */
    public CloudpathShared.CPErrorObserver getErrorType() {
        return errorType;
    }

    public String getGuid() {
        return guid;
    }

    public Object getLocation() {
        return location;
    }

    /**
     * The value CloudpathShared.mvpdId held when this record was built.
     */
    public String getMvpdId() {
        return mvpdId;
    }

    @Override
    public String toString() {
        // Mixes direct field reads and getters, which return the same fields. Null fields print as
        // "null", location is rendered through its own toString, and each value is wrapped in
        // quote-and-space pairs.
        return "CloudpathError{" +
                " CP Version =' " + CPVersion + " ', " +
                "Code =' " + getCode() + " ', " +
                "MVPD=' " + getMvpdId() + " ', " +
                "Location=' " + getLocation() + " ', " +
                "GUID=' " + getGuid() + " ', " +
                "Content Type =' " + contentType + " ', " +
                "Error Type =' " + errorType + " ', " +
                "Error Feature =' " + getErrorFeature() + " ', " +
                "Error Source =' " + errorSource + " ', " +
                "Error Source Code =' " + getErrorSourceCode() + " ', " +
                "Error Omniture Code =' " + getErrorOmnitureCode() + " ', " +
                "Error Description =' " + getErrorDescription() + " ', " +
                "Error Severity =' " + getErrorSeverity() + " '}";
    }

    /**
     * Maps a player exception onto the same classification as the first constructor but skips
     * defineErrorType: the type comes from exception.type alone, and the code argument is only
     * stored. exception must be non-null, since its type field is read directly.
     */
    public CloudpathError(ExoPlaybackException exception, String code, Object location, String guid, CloudpathShared.CPErrorContentType contentType) {
        this.code = code;
        this.mvpdId = CloudpathShared.mvpdId;
        this.location = location;
        this.guid = guid;
        this.contentType = contentType;
        this.CPVersion = "4.10.71.2";
        // For the three handled types the matching accessor returns the wrapped cause, whose
        // toString (class name, plus message if any) becomes the description. A TYPE_RENDERER
        // exception, for example, yields CloudpathErrorVideoPlayback, Fatal, with errorSourceCode
        // holding the type number as text.
        switch (exception.type){
            case ExoPlaybackException.TYPE_SOURCE:
                // Concatenating with the empty string turns the int type into its decimal string.
                this.errorSourceCode = "" + exception.type;
                this.errorDescription = exception.getSourceException().toString();
                errorType = CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadPlayback;
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                this.errorSourceCode = "" + exception.type;
                this.errorDescription = exception.getRendererException().toString();
                errorType = CloudpathShared.CPErrorObserver.CloudpathErrorVideoPlayback;
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                this.errorSourceCode = "" + exception.type;
                this.errorDescription = exception.getUnexpectedException().toString();
                errorType = CloudpathShared.CPErrorObserver.CloudpathErrorGeneric;
                break;
            // Any other type value leaves both strings empty; setErrorDetails then fills "Unknown
            // Error" for the generic type, while errorSourceCode stays empty.
            default:
                this.errorSourceCode = "";
                this.errorDescription = "";
                errorType = CloudpathShared.CPErrorObserver.CloudpathErrorGeneric;
        }
        // Must come after the switch, which sets errorType and the description that the fallback
        // check reads.
        setErrorDetails(this.errorType);
    }
}
