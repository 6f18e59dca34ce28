/*
 * Holds the app's process-wide environment settings behind one lazily created instance. Each
 * setting prefers a value from the remote config object and otherwise falls back to a resource
 * read through the stored Context or to a built-in constant. setContext must run before any getter
 * that reads resources, and setRemoteConfig or restoreConfig supply the remote object; until then,
 * and after clearConfig, getters answer with their defaults. Several URL getters choose between a
 * Spanish and a general remote value by the preferred language from AppPreferences. Platform, app
 * version, service name, device token and QA mode are plain fields set by callers, and QA mode
 * switches keys, secrets, the search path and HTTP logging.
 */
package com.cylara.logic.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.logic.AppResources;
import com.cylara.logic.IntRes;
import com.cylara.logic.ResourceIds;
import com.cylara.logic.model.ForcedUpdateInfo;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DeviceType;

/**
 * Class In charge of the Environment configuration
 * (e.g. Accounts properties, Api properties, etc).
 */
public class AppConfig {
    /**
     * Created on the first getInstance call and then returned to every caller, so all fields below
     * are shared app-wide.
     */
    private static AppConfig instance;
    /**
     * Null until setContext is called; the getters that read resources dereference it, which is
     * why isContextMissing exists for callers to check first.
     */
    private Context context;

    /**
     * Null means no remote values, so each getter uses its default. saveConfig writes this object
     * into a Bundle under the key "config", and restoreConfig reads it back.
     */
    private app.config.AppConfig remoteConfig;
    private String serviceName;
    private String deviceToken;
    private String appVersion;
    private String platform;
    /**
     * When true, getAmplitudeApiKey returns the dev key, getMparticleKey and getMparticleSecret
     * return the QA pair, getSearchUrl uses the QA path and isHttpLoggingEnabled reports true.
     */
    private boolean qaMode;

    /**
     * Returns the instance of AppConfig
     *
     * @see AppConfig
     */
    public synchronized static AppConfig getInstance() {
        // The method is synchronized, so two threads racing on the first call still end up sharing
        // one instance.
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Returns the Facebook app id
     */
    public String getFacebookAppId() {
        // The default is read before the remote check, so a Context is needed even when the remote
        // config supplies the value.
        String defaultValue = context.getString(AppResources.facebook_app_id);

        // The remote value wins whenever the config exists and the field is non-null; an empty
        // string is still returned as is.
        if(remoteConfig != null && remoteConfig.getFacebookId() != null){
            return remoteConfig.getFacebookId();
        }

        return defaultValue;
    }

    public String getFaqUrl() {
        String url = context.getResources().getString(AppResources.faq_url);

        String language = getLanguage();
        // "es" selects the Spanish remote field, and every other code selects the general one.
        // Both branches start from the same resource URL, so without a remote value the language
        // makes no difference.
        switch (language) {
            case "es":
                if (remoteConfig != null && remoteConfig.getFaqEs() != null) {
                    url = remoteConfig.getFaqEs();
                }
                break;
            default:
                if (remoteConfig != null && remoteConfig.getFaq() != null) {
                    url = remoteConfig.getFaq();
                }
                break;
        }
        return url;
    }

    /**
     * Returns the support e-mail address for the current device type
     */
    public String getSupportEmail() {
        // Checked before the phone and tablet tests, so this address is returned whatever isPhone
        // or isTablet would report.
        if (DeviceType.getInstance().isFireTablet()) {
            if (remoteConfig != null && remoteConfig.getFeedbackEmailAddressFiretablet() != null) {
                return remoteConfig.getFeedbackEmailAddressFiretablet();
            }
            return context.getResources().getString(AppResources.email_support_address_firetablet);
        }
        // Devices that are neither phone nor tablet go through the two TV checks in turn. If
        // neither matches, the general Android resource address is returned without consulting the
        // remote config.
        if (!DeviceType.getInstance().isPhone() && !DeviceType.getInstance().isTablet()) {
            if (DeviceType.getInstance().isAndroidTv()) {
                if (remoteConfig != null && remoteConfig.getFeedbackEmailAddressAndroidtv() != null) {
                    return remoteConfig.getFeedbackEmailAddressAndroidtv();
                }
                return context.getResources().getString(AppResources.email_support_address_androidtv);
            }
            if (DeviceType.getInstance().isFireTv()) {
                if (remoteConfig != null && remoteConfig.getFeedbackEmailAddressFiretv() != null) {
                    return remoteConfig.getFeedbackEmailAddressFiretv();
                }
                return context.getResources().getString(AppResources.email_support_address_firetv);
            }
            return context.getResources().getString(AppResources.email_support_address_android);
        }
        // Phones and tablets take the remote Android address if present, else the same Android
        // resource address.
        if (remoteConfig != null && remoteConfig.getFeedbackEmailAddressAndroid() != null) {
            return remoteConfig.getFeedbackEmailAddressAndroid();
        }
        return context.getResources().getString(AppResources.email_support_address_android);
    }

    public String getUserAgent() {
        return buildUserAgent();
    }

    public String getBouncerBaseUrl() {
        // The default is the back-end base URL followed by a path from resources; it is built even
        // when the remote value is used.
        String defaultValue = getBackendBaseUrl() + context.getResources().getString(AppResources.bouncer_base_url);

        if (remoteConfig != null && remoteConfig.getIdmBouncer() != null) {
            // Only the remote value is trimmed, and only by one trailing slash: "a/b/" becomes
            // "a/b" and "a/b//" becomes "a/b/".
            return remoteConfig.getIdmBouncer().replaceAll("/$", "");
        }
        return defaultValue;
    }

    public int getMaxRetries() {
        // Only a positive remote value counts; 0 or a negative number means unset. For example, 0
        // yields 10 and 5 yields 5.
        if (remoteConfig != null && remoteConfig.getIdmPolling() > 0) {
            return remoteConfig.getIdmPolling();
        }
        return 10;
    }

    public int getRetryLimit() {
        // Same rule as getMaxRetries: a positive remote value is returned, otherwise 2.
        if (remoteConfig != null && remoteConfig.getIdmVersion() > 0) {
            return remoteConfig.getIdmVersion();
        }
        return 2;
    }

    public String getIdmSecret() {
        String defaultValue = context.getResources().getString(AppResources.idm_secret);

        if (remoteConfig != null && remoteConfig.getIdmSecret() != null) {
            return remoteConfig.getIdmSecret();
        }
        return defaultValue;
    }

    public String getIdmRealm() {
        String defaultValue = context.getResources().getString(AppResources.idm_realm);

        if (remoteConfig != null && remoteConfig.getIdmRealm() != null) {
            return remoteConfig.getIdmRealm();
        }
        return defaultValue;
    }

    public String getAuthBaseUrl() {
        String defaultValue = getBackendBaseUrl() + context.getResources().getString(AppResources.nbc_auth_base_url);

        if (remoteConfig != null && remoteConfig.getIdmBaseUrl() != null) {
            return remoteConfig.getIdmBaseUrl();
        }
        return defaultValue;
    }

    public String getOpenAmUrl() {
        String defaultValue = getBackendBaseUrl() + context.getResources().getString(AppResources.nbc_auth_open_am_url);

        if (remoteConfig != null && remoteConfig.getIdmService() != null) {
            return remoteConfig.getIdmService();
        }
        return defaultValue;
    }

    public String getOpenIdmUrl() {
        String defaultValue = getBackendBaseUrl() + context.getResources().getString(AppResources.nbc_auth_open_idm_url);

        if (remoteConfig != null && remoteConfig.getIdmSelfService() != null) {
            return remoteConfig.getIdmSelfService();
        }
        return defaultValue;
    }

    /**
     * The current Environment Api Base Url
     *
     * @return - api base url
     */
    String getApiMainUrl() {
        // Package-private; RequestFactory and getTertiaryApiUrl build REST URLs from it. A remote
        // value replaces the whole URL rather than just the path.
        if(remoteConfig != null && remoteConfig.getParkApiUrl() != null) {
            return remoteConfig.getParkApiUrl();
        }
        return getBackendBaseUrl() + context.getResources().getString(AppResources.api_main_url);
    }

    public String getParkApiBaseUrl() {
        if (remoteConfig != null && remoteConfig.getParkApiBaseUrl() != null) {
            return remoteConfig.getParkApiBaseUrl();
        }
        return getBackendBaseUrl() + context.getResources().getString(AppResources.park_api_base_url);
    }

    public String getHmacSecret() {
        // Always read from resources; the remote config has no override for it.
        return context.getResources().getString(AppResources.hmac_secret);
    }

    /**
     * Returns the session timeout in seconds
     *
     * @return session timeout, 600 unless the remote config sets a positive value
     */
    public int getSessionTimeoutSeconds() {
        // A remote value of 0 falls back to 600 (60 * 10); 300 is returned as 300.
        if (remoteConfig != null && remoteConfig.getIdmTimeout() > 0) {
            return remoteConfig.getIdmTimeout();
        }
        return 60 * 10;
    }

    /**
     * Return the SessionTimeout in mills
     *
     * @return sessionTimeout
     */
    public int getSessionTimeoutMillis() {
        // The remote value is taken as seconds and scaled by 1000, so 30 gives 30000. The default
        // 1000 * 2 * 60 is 120000.
        if (remoteConfig != null && remoteConfig.getVideoProgressSaveInterval() > 0) {
            return 1000 * remoteConfig.getVideoProgressSaveInterval();
        }
        return 1000 * 2 * 60;
    }

    public String getMixpanelProjectNumber() {
        if (remoteConfig != null && remoteConfig.getMixpanelGoogleProjectNumber() != null) {
            return remoteConfig.getMixpanelGoogleProjectNumber();
        }
        return context.getResources().getString(AppResources.mixpanel_google_project_number);
    }

    public String getPrivacyPolicyUrl() {
        String url = context.getResources().getString(AppResources.privacy_policy_url);

        String language = getLanguage();
        switch (language) {
            case "es":
                if (remoteConfig != null && remoteConfig.getPrivacyPolicyEs() != null) {
                    url = remoteConfig.getPrivacyPolicyEs();
                }
                break;
            default:
                if (remoteConfig != null && remoteConfig.getPrivacyPolicy() != null) {
                    url = remoteConfig.getPrivacyPolicy();
                }
                break;
        }
        return url;
    }

    public String getDoNotSellUrl() {
        String url = context.getResources().getString(AppResources.do_not_sell_my_personal_info_url);

        String language = getLanguage();
        switch (language) {
            case "es":
                if (remoteConfig != null && remoteConfig.getDoNotSellMyPersonalInfo_es() != null) {
                    url = remoteConfig.getDoNotSellMyPersonalInfo_es();
                }
                break;
            default:
                if (remoteConfig != null && remoteConfig.getDoNotSellMyPersonalInfo() != null) {
                    url = remoteConfig.getDoNotSellMyPersonalInfo();
                }
                break;
        }
        return url;
    }

    public String getTermsOfUseUrl() {
        String url = context.getResources().getString(AppResources.terms_of_use_url);

        String language = getLanguage();
        switch (language) {
            case "es":
                if (remoteConfig != null && remoteConfig.getTermsConditionsEs() != null) {
                    url = remoteConfig.getTermsConditionsEs();
                }
                break;
            default:
                if (remoteConfig != null && remoteConfig.getTermsConditions() != null) {
                    url = remoteConfig.getTermsConditions();
                }
                break;
        }
        return url;
    }

    public String getTermsOfUse() {
        return context.getResources().getString(AppResources.terms_of_use);
    }

    public String getManageAccountUrl() {
        String defaultValue = context.getResources().getString(AppResources.manage_my_account_url);

        if (remoteConfig != null && remoteConfig.getManageMyAccountUrl() != null) {
            return remoteConfig.getManageMyAccountUrl();
        }
        return defaultValue;
    }

    public String getAboutUrl() {
        String defaultValue = context.getResources().getString(AppResources.about_url);

        if (remoteConfig != null && remoteConfig.getAbout() != null) {
            return remoteConfig.getAbout();
        }
        return defaultValue;
    }

    public String getAccessibilityUrl() {
        String url = context.getResources().getString(AppResources.accessibility_url);

        String language = getLanguage();
        switch (language) {
            case "es":
                if (remoteConfig != null && remoteConfig.getAccessabilityUrlEs() != null) {
                    url = remoteConfig.getAccessabilityUrlEs();
                }
                break;
            default:
                if (remoteConfig != null && remoteConfig.getAccessabilityUrl() != null) {
                    url = remoteConfig.getAccessabilityUrl();
                }
                break;
        }
        return url;
    }

    public String getDnsFormattedUrl() {
        String brandSegment = context.getResources().getString(AppResources.privacy_policy_brand);
        String intakeSegment = context.getResources().getString(AppResources.privacy_policy_intake);
        // The format resource receives three arguments in this order: the language-chosen URL, the
        // brand segment and the intake segment. getPrivacyPolicyFormattedUrl fills the same
        // template.
        return String.format(context.getResources().getString(AppResources.dns_format_url), getDoNotSellUrl(), brandSegment, intakeSegment);
    }

    public String getPrivacyPolicyFormattedUrl() {
        String brandSegment = context.getResources().getString(AppResources.privacy_policy_brand);
        String intakeSegment = context.getResources().getString(AppResources.privacy_policy_intake);
        // Same template and argument order as getDnsFormattedUrl, with the privacy policy URL in
        // the first slot.
        return String.format(context.getResources().getString(AppResources.dns_format_url), getPrivacyPolicyUrl(), brandSegment, intakeSegment);
    }

    public String getVideoViewingPolicyUrl() {
        String url = context.getResources().getString(AppResources.video_viewing_policy_url);

        String language = getLanguage();
        switch (language) {
            case "es":
                if (remoteConfig != null && remoteConfig.getVideoViewingPolicyUrlEs() != null) {
                    url = remoteConfig.getVideoViewingPolicyUrlEs();
                }
                break;
            default:
                if (remoteConfig != null && remoteConfig.getVideoViewingPolicyUrl() != null) {
                    url = remoteConfig.getVideoViewingPolicyUrl();
                }
                break;
        }
        return url;
    }

    public String getEmailPreferencesUrl() {
        String defaultValue = context.getResources().getString(AppResources.email_preferences_url);

        if (remoteConfig != null && remoteConfig.getEmailPreferences() != null) {
            return remoteConfig.getEmailPreferences();
        }
        return defaultValue;
    }

    public String getImageBaseUrl() {
        if(remoteConfig != null && remoteConfig.getImageBaseUrl() != null) {
            return remoteConfig.getImageBaseUrl();
        }
        return getBackendBaseUrl() + context.getResources().getString(AppResources.image_base_url);
    }

    public String getProviderImageBaseUrl() {
        if(remoteConfig != null && remoteConfig.getMvpdServiceDomain() != null) {
            return remoteConfig.getMvpdServiceDomain();
        }
        return context.getResources().getString(AppResources.provider_image_base_url);
    }

    public String getImagePolicy() {
        if(remoteConfig != null && remoteConfig.getImagePolicy() != null) {
            return remoteConfig.getImagePolicy();
        }
        return context.getResources().getString(AppResources.image_policy);
    }

    public String getAdsMetadataBaseUrl() {
        String defaultOption = getBackendBaseUrl() + context.getResources().getString(AppResources.nbc_ads_metadata_base_url);

        if (remoteConfig != null && remoteConfig.getAdsMetadaServiceBaseUrl() != null) {
            return remoteConfig.getAdsMetadaServiceBaseUrl();
        }
        return defaultOption;
    }

    /**
     * Returns the Amplitude Api key
     *
     * @return - String Api key
     */
    public String getAmplitudeApiKey() {
        // Chosen only by QA mode; the remote config is never consulted for this key.
        if (qaMode)
            return context.getResources().getString(AppResources.amplitude_dev_api_key);
        else {
            return context.getResources().getString(AppResources.amplitude_prod_api_key);
        }
    }

    public ToolbarConfig getToolbarConfig() {
        // A new ToolbarConfig is built on each call from the current brand identifier, so later
        // remote config changes show up in the next one.
        return new ToolbarConfig(getBrandIdentifier());
    }

    public String getBrandIdentifier() {
        String brand = "nbc-default";
        // isValidValue accepts any non-null String, so only a null remote value keeps the built-in
        // default; an empty string replaces it.
        if (remoteConfig != null && isValidValue(remoteConfig.getLeanplumNotificationChannelId())) {
            brand = remoteConfig.getLeanplumNotificationChannelId();
        }
        return brand;
    }

    public int getThrottleCount() {
        int throttleCount = 3;
        // A remote -1 counts as unset and keeps 3; any other value, including 0, replaces it. For
        // example, 5 yields 5.
        if (remoteConfig != null && isValidValue(remoteConfig.getLeanplumNotificationChannelImportance())) {
            throttleCount = remoteConfig.getLeanplumNotificationChannelImportance();
        }
        return throttleCount;
    }

    public String getDefaultMessageTitle() {
        String title = "Default Messages";
        if (remoteConfig != null && isValidValue(remoteConfig.getLeanplumNotificationChannelName())) {
            title = remoteConfig.getLeanplumNotificationChannelName();
        }
        return title;
    }

    public boolean isFeatureEnabled() {
        boolean isLiveDenialPromptEnabled = true;
        if (remoteConfig != null && remoteConfig.getLiveDenialPromptEnabled() != null) {
            // parseBoolean ignores case and treats anything but "true" as false: "TRUE" gives
            // true, "yes" gives false. A missing value leaves the result true.
            isLiveDenialPromptEnabled = Boolean.parseBoolean(remoteConfig.getLiveDenialPromptEnabled());
        }
        return isLiveDenialPromptEnabled;
    }

    public String getContactUsLink() {
        String defaultValue = context.getResources().getString(AppResources.contact_us_link);

        if (remoteConfig != null && remoteConfig.getContactUs() != null) {
            return remoteConfig.getContactUs();
        }
        return defaultValue;
    }

    public int getMparticleUploadInterval() {
        return context.getResources().getInteger(IntRes.mparticle_upload_interval);
    }

    public String getMparticleKey() {
        String key;
        if (isQAMode()) {
            key = context.getResources().getString(AppResources.mparticle_qa_key);
        } else if (remoteConfig != null && remoteConfig.getMparticleKey() != null) {
            key = remoteConfig.getMparticleKey();
        } else {
            key = context.getResources().getString(AppResources.mparticle_live_key);
        }
        return key;
    }

    public String getMparticleSecret() {
        String secret;
        // The secret has no remote override; only QA mode picks between the two resources.
        if (isQAMode())
            secret = context.getResources().getString(AppResources.mparticle_qa_secret);
        else {
            secret = context.getResources().getString(AppResources.mparticle_live_secret);
        }
        return secret;
    }

    private String buildUserAgent() {
        // The resource prefix is joined directly with the platform; if setPlatform has not run
        // yet, string concatenation appends the text "null".
        String userId = context.getResources().getString(AppResources.request_header_user_agent);
        userId += getPlatform();
        return userId;
    }

    public String getChromecastReceiverId() {
        // Persisted in shared preferences, so the value outlives this object; null is returned
        // when nothing was saved.
        return AppPreferences.getPreferences().getString("chromecast_receiver_id", null);
    }

    public void saveChromecastReceiverId(String chromecastReceiverId) {
        SharedPreferences.Editor edit = AppPreferences.getPreferences().edit();
        edit.putString("chromecast_receiver_id", chromecastReceiverId);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following getChromecastReceiverId already sees the new value.
        edit.apply();
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getScheduleUrl() {
        String defaultValue = context.getResources().getString(AppResources.schedule_url);

        if (remoteConfig != null && remoteConfig.getScheduleUrl() != null) {
            return remoteConfig.getScheduleUrl();
        }
        return defaultValue;
    }

    public Boolean isMarketingOptIn() {
        boolean nielsenEnabled = false;
        if (remoteConfig != null && remoteConfig.getNielsenEnabled() != null) {
            // The comparison is exact and case-sensitive: "TRUE" yields false here, while
            // isFeatureEnabled would treat it as true. A missing value yields false.
            nielsenEnabled = remoteConfig.getNielsenEnabled().equals("true");
        }
        return nielsenEnabled;
    }

    public String getMparticleAppName() {
        return context.getResources().getString(AppResources.mparticle_app_name);
    }

    public boolean isEnabledFromConfig() {
        // False when there is no remote config; otherwise the remote flag alone decides.
        return remoteConfig != null && remoteConfig.getLiveVideoEnabled();
    }

    public String getSearchUrl() {
        // QA mode selects "/envs-conveyor/search" and otherwise "/conveyor/search", both appended
        // to the back-end base URL.
        return getBackendBaseUrl() + (qaMode ? "/envs-conveyor/search" : "/conveyor/search");
    }

    public String getBffAppName() {
        return context.getResources().getString(AppResources.bff_app_name);
    }

    public String getBffBaseUrl() {
        if (remoteConfig != null && remoteConfig.getBffBaseUrl() != null) {
            return remoteConfig.getBffBaseUrl();
        }
        return getBackendBaseUrl() + context.getResources().getString(AppResources.bff_base_url);
    }

    public String getXParkRequestor() {
        return context.getResources().getString(AppResources.x_park_requestor);
    }

    public String getAlgoliaAppId() {
        return context.getResources().getString(AppResources.algolia_app_id);
    }

    public String getAlgoliaApiKey() {
        return context.getResources().getString(AppResources.algolia_api_key);
    }

    public String getAlgoliaSearchIndex() {
        String defaultValue = context.getResources().getString(AppResources.algolia_search_index);

        if (remoteConfig != null && remoteConfig.getAlgolia_search_index() != null) {
            return remoteConfig.getAlgolia_search_index();
        }
        return defaultValue;
    }

    public String getCpcConfigBrandName() {
        return context.getResources().getString(AppResources.cpc_config_brand_name);
    }

    public boolean isConfigFlagEnabled() {
        return remoteConfig.isProfilerEnabled();
    }

    public String getLanguage() {
        return AppPreferences.getPreferredLanguage();
    }

    public String getVskId() {
        // The default is computed before the remote check by comparing the upper-cased BFF app
        // name with a fixed literal; getInstance() returns this same object.
        String defaultOption = getInstance().getBffAppName().toUpperCase().equals("NBC") ? context.getString(AppResources.vsk_id_nbc) : context.getString(AppResources.vsk_id_bravo);
        if (remoteConfig != null && remoteConfig.getVskId() != null) {
            return remoteConfig.getVskId();
        }
        return defaultOption;
    }

    public String getEnvironment() {
        String defaultOption = "PROD";
        // The built-in "PROD" is used whenever the remote field is null.
        if (remoteConfig != null && remoteConfig.getCpcProdReleaseEviroment() != null) {
            return remoteConfig.getCpcProdReleaseEviroment();
        }
        return defaultOption;
    }

    public String getCpcAppKey() {
        String defaultValue = context.getResources().getString(AppResources.cpc_app_key);

        if (remoteConfig != null && remoteConfig.getCpcProdReleaseKey() != null) {
            return remoteConfig.getCpcProdReleaseKey();
        }
        return defaultValue;
    }

    public String getCpcAppSecret() {
        return context.getResources().getString(AppResources.cpc_app_secret);
    }

    public boolean isGoogleAuthEnabled() {
        boolean isGoogleAuthEnabled;
        // With a remote config present its flag decides alone, even when false; the resource
        // boolean is read only when the remote config is null.
        if (remoteConfig == null) {
            isGoogleAuthEnabled = context.getResources().getBoolean(ResourceIds.is_google_auth_enabled);
        } else {
            isGoogleAuthEnabled = remoteConfig.isGoogleAuthEnabled();
        }
        return isGoogleAuthEnabled;
    }

    public boolean isLaunchDarklyEnabled() {
        boolean isLaunchDarklyEnabled;
        if (remoteConfig == null) {
            isLaunchDarklyEnabled = context.getResources().getBoolean(ResourceIds.is_launchdarkly_enabled);
        } else {
            isLaunchDarklyEnabled = remoteConfig.isLaunchDarklyEnabled();
        }
        return isLaunchDarklyEnabled;
    }

    public String getDeepLinkingBrandUrl() {
        return context.getString(AppResources.deep_linking_brand_url);
    }

    public boolean isOneAppEnabled() {
        if (remoteConfig == null) {
            // Same rule as isGoogleAuthEnabled: the resource flag is read only without a remote
            // config.
            return context.getResources().getBoolean(ResourceIds.oneApp);
        } else {
            return remoteConfig.isOneApp();
        }
    }

    public String getLabelingBrandName() {
        return context.getResources().getString(AppResources.labeling_brand_name);
    }

    public String getGardatixKey() {
        String gardatixKey;
        // An empty remote key also falls back to the resource value, unlike most getters here,
        // which accept empty strings.
        if (remoteConfig != null && remoteConfig.getGardatixKey() != null && !remoteConfig.getGardatixKey().isEmpty()) {
            gardatixKey = remoteConfig.getGardatixKey();
        } else {
            gardatixKey = context.getResources().getString(AppResources.gardatixKey);
        }

        return gardatixKey;
    }

    public String getAppleSsoRedirectUri() {
        String redirectUri;
        if (remoteConfig != null && remoteConfig.getAppleSSORedirectUri() != null) {
            redirectUri = remoteConfig.getAppleSSORedirectUri();
        } else {
            redirectUri = context.getResources().getString(AppResources.apple_sso_redirect_uri);
        }

        return redirectUri;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String formatWithUserAgent(@NonNull String formatString) {
        // The format string is given one argument built as platform, space and version in
        // parentheses; for platform P and version V it is "P (V)".
        return String.format(formatString, getPlatform() + " (" + getAppVersion() + ")");
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isContextMissing() {
        return context == null;
    }

    public ForcedUpdateInfo getConfigWrapper() {
        return new ForcedUpdateInfo(remoteConfig);
    }

    public String getSignInProviderUrl() {
        // The default is a resource prefix followed by the BFF app name and "&lang=" plus the
        // language code. A remote activation URL replaces this whole string, so no language
        // parameter is added to it.
        String defaultOption = context.getString(AppResources.sign_in_tv_provider_url) + getBffAppName() + "&lang=" + getLanguage();
        String url = defaultOption;
        String language = getLanguage();
        switch (language) {
            case "es":
                if (remoteConfig != null && remoteConfig.getActivationUrlEs() != null) {
                    url = remoteConfig.getActivationUrlEs();
                }
                break;
            default:
                if (remoteConfig != null && remoteConfig.getActivationUrl() != null) {
                    url = remoteConfig.getActivationUrl();
                }
                break;
        }
        return url;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setQAMode(boolean qaMode) {
        this.qaMode = qaMode;
    }

    public boolean isQAMode() {
        return qaMode;
    }

    // Names under which other callers reach the settings above.
    public boolean isQaMode() {
        // Alias of isQAMode; both spellings read the same field.
        return isQAMode();
    }

    public void setQaMode(boolean qaMode) {
        setQAMode(qaMode);
    }

    /** HTTP bodies are logged only in QA mode. */
    public boolean isHttpLoggingEnabled() {
        // HTTP logging follows QA mode exactly, so turning QA mode on also turns logging on.
        return isQAMode();
    }

    public String getEnvironmentName() {
        return getEnvironment();
    }

    public String getLanguageCode() {
        return getLanguage();
    }

    public void setChromecastReceiverId(String chromecastReceiverId) {
        saveChromecastReceiverId(chromecastReceiverId);
    }

    /** The brand logo is described by the brand's name. */
    public String getLogoDescription() {
        return getLabelingBrandName();
    }

    public String getAppName() {
        return context.getString(com.cylara.logic.R.string.app_name);
    }

    /** Base URL of the app's back end (res/values/backend.xml), without a trailing slash. */
    public String getBackendBaseUrl() {
        // Read from resources on each call; the URL getters above append their paths to it.
        return context.getString(AppResources.backend_base_url);
    }

    /** Base URL of the player configuration files. */
    public String getConfigUrl() {
        // The player configuration path is always appended to the back-end base URL; the remote
        // config cannot change it.
        return getBackendBaseUrl() + "/config/android/player/";
    }

    /** Base URL of the BFF GraphQL API. */
    public String getPrimaryApiUrl() {
        // Returns the same value as getSecondaryApiUrl; both delegate to getBffBaseUrl.
        return getBffBaseUrl();
    }

    /** Base URL of the BFF persisted-query API. */
    public String getSecondaryApiUrl() {
        return getBffBaseUrl();
    }

    /** Base URL of the REST API (requests name absolute URLs). */
    public String getTertiaryApiUrl() {
        // Adds a trailing slash to the REST base URL from getApiMainUrl, remote or default.
        return getApiMainUrl() + "/";
    }

    /**
     * Sets the remote config
     * @param remoteConfig
     */
    public void setRemoteConfig(app.config.AppConfig remoteConfig) {
        // Replaces the whole object at once; passing null has the same effect as clearConfig.
        this.remoteConfig = remoteConfig;
    }

    /**
     * Saves the app config
     * @param savedInstanceState
     */
    public void saveConfig(Bundle savedInstanceState) {
        // Nothing is stored when there is no remote config, and the Bundle must be non-null
        // whenever one exists.
        if (remoteConfig != null)
            savedInstanceState.putSerializable("config", remoteConfig);
    }

    /**
     * Restore the saved config
     * @param savedInstanceState
     */
    public void restoreConfig(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // If the Bundle has no "config" entry, the current remote config is kept rather than
        // cleared.
        if (savedInstanceState.getSerializable("config") != null) {
            remoteConfig = (app.config.AppConfig) savedInstanceState.getSerializable("config");
        }
    }

    /**
     * Checks if the given object is a String or an int other than -1
     *
     * @param value
     * @return boolean
     */
    private boolean isValidValue(Object value) {
        // Any String, even an empty one, passes. Null fails. Any other value is cast to Integer
        // and passes unless it equals -1.
        if (value instanceof String) {
            return true;
        } else if (value != null && (int) value != -1) {
            return true;
        }
        return false;
    }

    /**
     *
     * @return true if remoteConfig is null
     */
    public boolean isConfigMissing() {
        return remoteConfig == null;
    }

    /**
     * The body is empty, so calling it has no effect on any field.
     */
    public void releaseResources() {
    }

    public void clearConfig() {
        // After this, the getters answer with their defaults, and the boolean feature flags read
        // their resource values again.
        remoteConfig = null;
    }
}
