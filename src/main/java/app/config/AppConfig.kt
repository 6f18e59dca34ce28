/*
 * Holds remote app settings that Gson builds from one JSON object, with each property bound to the
 * key named in its SerializedName annotation. Every constructor parameter has a default, so Kotlin
 * also emits a no-argument constructor. Gson can create the object through it and then overwrite
 * only the keys present, leaving the rest at their defaults. The data-class machinery supplies
 * value equality, hashCode, copy and component functions over all properties, while toString is
 * written out by hand. Instances are Serializable, and every property type here (String, Boolean,
 * Int and Long) supports that.
 */
package app.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key, not the property name, is what must match the server, so a property can be renamed
 * freely but its annotation string cannot; for example the key LS fills liveVideoEnabled and nr
 * fills isProfilerEnabled. A missing key keeps its default: most flags fall back to false, but
 * liveVideoEnabled, isRecommendationShelfEnabled and isZeroBounceEnabled fall back to true.
 * leanplumNotificationChannelImportance falls back to -1, and every other Int falls back to 0, so
 * an absent key and an explicit 0 look the same. Properties declared val cannot be reassigned from
 * Kotlin, but copy builds a changed instance, and Gson still fills them reflectively.
 */
data class AppConfig(
    @SerializedName("min_version_number") var minVersionNumber: String? = null,
    @SerializedName("park_api_url") var parkApiUrl: String? = null,
    @SerializedName("park_api_base_url") val parkApiBaseUrl: String? = null,
    @SerializedName("image_base_url") var imageBaseUrl: String? = null,
    @SerializedName("mixpanel_token") var mixpanelToken: String? = null,
    @SerializedName("mixpanel_google_project_number") var mixpanelGoogleProjectNumber: String? = null,
    @SerializedName("mvpd_service_domain") var mvpdServiceDomain: String? = null,
    @SerializedName("LS") var liveVideoEnabled: Boolean = true,
    @SerializedName("nbc_android_homepage_collection") var nbcAndroidHomepageCollection: String? = null,
    @SerializedName("cpc_prod_release_key") var cpcProdReleaseKey: String? = null,
    @SerializedName("cpc_prod_release_environment") var cpcProdReleaseEviroment: String? = null,
    @SerializedName("nielsen_enabled") var nielsenEnabled: String? = null,
    @SerializedName("about") var about: String? = null,
    @SerializedName("terms_conditions") var termsConditions: String? = null,
    @SerializedName("terms_conditions_es") var termsConditionsEs: String? = null,
    @SerializedName("faq") var faq: String? = null,
    @SerializedName("faq_es") var faqEs: String? = null,
    @SerializedName("privacy_policy") var privacyPolicy: String? = null,
    @SerializedName("privacy_policy_es") var privacyPolicyEs: String? = null,
    @SerializedName("do_not_sell_my_personal_info") var doNotSellMyPersonalInfo: String? = null,
    @SerializedName("do_not_sell_my_personal_info_es") var doNotSellMyPersonalInfo_es: String? = null,
    @SerializedName("nbc_contact_us") var contactUs: String? = null,
    @SerializedName("manage_my_account_url") var manageMyAccountUrl: String? = null,
    @SerializedName("nbc_auth_reset_password_url") var nbcAuthResetPasswordUrl: String? = null,
    @SerializedName("feedback_email_address_android") var feedbackEmailAddressAndroid: String? = null,
    @SerializedName("feedback_email_address_firetablet") var feedbackEmailAddressFiretablet: String? = null,
    @SerializedName("feedback_email_address_androidtv") var feedbackEmailAddressAndroidtv: String? = null,
    @SerializedName("feedback_email_address_firetv") var feedbackEmailAddressFiretv: String? = null,
    @SerializedName("forced_update_header") var forcedUpdateHeader: String? = null,
    @SerializedName("forced_update_description") var forcedUpdateDescription: String? = null,
    @SerializedName("forced_update_button_text") var forcedUpdateButtonText: String? = null,
    @SerializedName("forced_update_button_destination") var forcedUpdateButtonDestination: String? = null,
    @SerializedName("nr") var isProfilerEnabled: Boolean = false,
    @SerializedName("nbc_android_tv_homepage_collection") var nbcAndroidTVCollection: String? = null,
    @SerializedName("nbc_app_collection_of_end_card_recommendations") var nbcAndroidEndCardRecommendationCollection: String? = null,
    @SerializedName("endcard_countdown_timer") var endcardCountdownTimer: Int = 0,
    @SerializedName("identity_enabled") var nbcIdentityEnabled: Boolean = false,
    @SerializedName("mparticle_key") var mparticleKey: String? = null,
    @SerializedName("idm_host") var idmBaseUrl: String? = null,
    @SerializedName("idm_service") var idmService: String? = null,
    @SerializedName("idm_selfservice") var idmSelfService: String? = null,
    @SerializedName("idm_bouncer") var idmBouncer: String? = null,
    @SerializedName("idm_realm") var idmRealm: String? = null,
    @SerializedName("idm_polling") var idmPolling: Int = 0,
    @SerializedName("idm_timeout") var idmTimeout: Int = 0,
    @SerializedName("idm_disabled") var idmDisabled: Boolean = false,
    @SerializedName("idm_secret") var idmSecret: String? = null,
    @SerializedName("identity_success_line1") var firstSuccessLine: String? = null,
    @SerializedName("identity_success_line2") var secondSuccessLine: String? = null,
    @SerializedName("identity_success_line3") var thirdSuccessLine: String? = null,
    @SerializedName("facebook_id") var facebookId: String? = null,
    @SerializedName("idmVersion") var idmVersion: Int = 0,
    @SerializedName("activation_page_text") var activationPageText: String? = null,
    @SerializedName("activation_page_text_es") var activationPageTextEs: String? = null,
    @SerializedName("activation_url") var activationUrl: String? = null,
    @SerializedName("activation_url_es") var activationUrlEs: String? = null,
    @SerializedName("image_policy") var imagePolicy: String? = null,
    @SerializedName("live_access_denial_prompt") var liveDenialPromptEnabled: String? = null,
    @SerializedName("vsk_id") var vskId: String? = null,
    @SerializedName("algolia_search_index") var algolia_search_index: String? = null,
    @SerializedName("recommendation_shelf_url") var recommendationShelfUrl: String? = null,
    @SerializedName("recommendation_shelf_enabled") var isRecommendationShelfEnabled: Boolean = true,
    @SerializedName("smart_tile_url") var smartTitleUrl: String? = null,
    @SerializedName("smart_tile_bff_enabled") var smartTileBFFEnabled: Boolean = false,
    @SerializedName("video_progress_save_interval") var videoProgressSaveInterval: Int = 0,
    @SerializedName("ads_metadata_service_base_url") var adsMetadaServiceBaseUrl: String? = null,
    @SerializedName("leanplum_notification_channel_id") var leanplumNotificationChannelId: String? = null,
    @SerializedName("leanplum_notification_channel_name") var leanplumNotificationChannelName: String? = null,
    @SerializedName("leanplum_notification_channel_importance") var leanplumNotificationChannelImportance: Int = -1,
    @SerializedName("bff_base_url") val bffBaseUrl: String? = null,
    @SerializedName("is_google_auth_enabled") val isGoogleAuthEnabled: Boolean = false,
    @SerializedName("launchdarkly_key") val launchDarklyKey: String? = null,
    @SerializedName("launchdarkly_user_key") val launchDarklyUserKey: String? = null,
    @SerializedName("launchdarkly_wait_seconds") val launchDarklyWaitSeconds: Int = 0,
    @SerializedName("is_launchdarkly_enabled") val isLaunchDarklyEnabled: Boolean = false,
    @SerializedName("oneApp") val isOneApp: Boolean = false,
    @SerializedName("gardatix") val gardatixKey: String? = null,
    @SerializedName("schedule_url") val scheduleUrl: String? = null,
    @SerializedName("terms_of_use_title") val termsOfUseTitle: String? = null,
    @SerializedName("email_preferences_url") val emailPreferences: String? = null,
    @SerializedName("video_viewing_policy_url") val videoViewingPolicyUrl: String? = null,
    @SerializedName("video_viewing_policy_url_es") val videoViewingPolicyUrlEs: String? = null,
    @SerializedName("accessability_url") val accessabilityUrl: String? = null,
    @SerializedName("accessability_url_es") val accessabilityUrlEs: String? = null,
    @SerializedName("timestamp")  var timestamp: Long = 0,
    @SerializedName("apple_sso_client_id") val appleSSOClientId: String? = null,
    @SerializedName("apple_sso_redirect_uri") val appleSSORedirectUri: String? = null,
    @SerializedName("zero_bounce_base_url") val zeroBounceBaseUrl: String? = null,
    @SerializedName("zero_bounce_enabled")  var isZeroBounceEnabled: Boolean = true) : Serializable{
    // Overrides the generated text form while keeping the same layout of the class name followed
    // by name=value pairs in constructor order. Because it is spelled out by hand, a new
    // constructor property will not appear here unless it is added to the string. By contrast,
    // equals, hashCode and copy pick up new properties on their own. Note that timestamp takes
    // part in equality, so two configs that agree on every other value still compare unequal when
    // their timestamps differ. The returned string includes every key and token property verbatim,
    // so anything that logs it will record those values.
    override fun toString(): String {
        // Nullable properties print as null and primitives print their values, so a default
        // AppConfig() renders as AppConfig(minVersionNumber=null, … liveVideoEnabled=true, …
        // leanplumNotificationChannelImportance=-1, … timestamp=0, … isZeroBounceEnabled=true).
        // Each label is written to match its property name exactly, including spellings such as
        // cpcProdReleaseEviroment and adsMetadaServiceBaseUrl, so searching logs for a property
        // name finds its entry.
        return "AppConfig(minVersionNumber=$minVersionNumber, parkApiUrl=$parkApiUrl, parkApiBaseUrl=$parkApiBaseUrl, imageBaseUrl=$imageBaseUrl, mixpanelToken=$mixpanelToken, mixpanelGoogleProjectNumber=$mixpanelGoogleProjectNumber, mvpdServiceDomain=$mvpdServiceDomain, liveVideoEnabled=$liveVideoEnabled, nbcAndroidHomepageCollection=$nbcAndroidHomepageCollection, cpcProdReleaseKey=$cpcProdReleaseKey, cpcProdReleaseEviroment=$cpcProdReleaseEviroment, nielsenEnabled=$nielsenEnabled, about=$about, termsConditions=$termsConditions, termsConditionsEs=$termsConditionsEs, faq=$faq, faqEs=$faqEs, privacyPolicy=$privacyPolicy, privacyPolicyEs=$privacyPolicyEs, doNotSellMyPersonalInfo=$doNotSellMyPersonalInfo, doNotSellMyPersonalInfo_es=$doNotSellMyPersonalInfo_es, contactUs=$contactUs, manageMyAccountUrl=$manageMyAccountUrl, nbcAuthResetPasswordUrl=$nbcAuthResetPasswordUrl, feedbackEmailAddressAndroid=$feedbackEmailAddressAndroid, feedbackEmailAddressFiretablet=$feedbackEmailAddressFiretablet, feedbackEmailAddressAndroidtv=$feedbackEmailAddressAndroidtv, feedbackEmailAddressFiretv=$feedbackEmailAddressFiretv, forcedUpdateHeader=$forcedUpdateHeader, forcedUpdateDescription=$forcedUpdateDescription, forcedUpdateButtonText=$forcedUpdateButtonText, forcedUpdateButtonDestination=$forcedUpdateButtonDestination, isProfilerEnabled=$isProfilerEnabled, nbcAndroidTVCollection=$nbcAndroidTVCollection, nbcAndroidEndCardRecommendationCollection=$nbcAndroidEndCardRecommendationCollection, endcardCountdownTimer=$endcardCountdownTimer, nbcIdentityEnabled=$nbcIdentityEnabled, mparticleKey=$mparticleKey, idmBaseUrl=$idmBaseUrl, idmService=$idmService, idmSelfService=$idmSelfService, idmBouncer=$idmBouncer, idmRealm=$idmRealm, idmPolling=$idmPolling, idmTimeout=$idmTimeout, idmDisabled=$idmDisabled, idmSecret=$idmSecret, firstSuccessLine=$firstSuccessLine, secondSuccessLine=$secondSuccessLine, thirdSuccessLine=$thirdSuccessLine, facebookId=$facebookId, idmVersion=$idmVersion, activationPageText=$activationPageText, activationPageTextEs=$activationPageTextEs, activationUrl=$activationUrl, activationUrlEs=$activationUrlEs, imagePolicy=$imagePolicy, liveDenialPromptEnabled=$liveDenialPromptEnabled, vskId=$vskId, algolia_search_index=$algolia_search_index, recommendationShelfUrl=$recommendationShelfUrl, isRecommendationShelfEnabled=$isRecommendationShelfEnabled, smartTitleUrl=$smartTitleUrl, smartTileBFFEnabled=$smartTileBFFEnabled, videoProgressSaveInterval=$videoProgressSaveInterval, adsMetadaServiceBaseUrl=$adsMetadaServiceBaseUrl, leanplumNotificationChannelId=$leanplumNotificationChannelId, leanplumNotificationChannelName=$leanplumNotificationChannelName, leanplumNotificationChannelImportance=$leanplumNotificationChannelImportance, bffBaseUrl=$bffBaseUrl, isGoogleAuthEnabled=$isGoogleAuthEnabled, launchDarklyKey=$launchDarklyKey, launchDarklyUserKey=$launchDarklyUserKey, launchDarklyWaitSeconds=$launchDarklyWaitSeconds, isLaunchDarklyEnabled=$isLaunchDarklyEnabled, isOneApp=$isOneApp, gardatixKey=$gardatixKey, scheduleUrl=$scheduleUrl, termsOfUseTitle=$termsOfUseTitle, emailPreferences=$emailPreferences, videoViewingPolicyUrl=$videoViewingPolicyUrl, videoViewingPolicyUrlEs=$videoViewingPolicyUrlEs, accessabilityUrl=$accessabilityUrl, accessabilityUrlEs=$accessabilityUrlEs, timestamp=$timestamp, appleSSOClientId=$appleSSOClientId, appleSSORedirectUri=$appleSSORedirectUri, zeroBounceBaseUrl=$zeroBounceBaseUrl, isZeroBounceEnabled=$isZeroBounceEnabled)"
    }
}
