/*
 * Holds the placeholder tokens, each wrapped in percent signs, that serve as keys in SessionStore
 * and that fillMacros looks up when a template value contains a percent sign. A value resolves
 * only when it equals a stored token exactly, since the whole value is used as the key. The fields
 * are public, static and non-final, so reassigning one changes the keys that loadDefaults writes
 * and lookups read.
 */
package ad.session;

public class Macros {
    /**
     * These numbered slots, like the other null defaults, are seeded with null by loadDefaults.
     */
    public static String macroC3 = "%C3%";
    public static String macroC4 = "%C4%";
    public static String macroC5 = "%C5%";
    public static String advertiserId = "%ADVERTISER_ID%";
    public static String referrerSessionId = "%REFERRER_SESSION_ID%";
    public static String sessionId = "%SESSION_ID%";
    public static String appSessionId = "%APP_SESSION_ID%";
    public static String campaignId = "%CAMAIGN_ID%";
    public static String creativeId = "%CREATIVE_ID%";
    public static String lineItemId = "%LINE_ITEM_ID%";
    public static String adUnit1 = "%AD_UNIT1%";
    public static String adUnit2 = "%AD_UNIT2%";
    public static String pageId = "%PAGE_ID%";
    public static String referrerPageId = "%REFERRER_PAGE_ID%";
    public static String meta = "%META%";
    public static String actionType = "%ACTION_TYPE%";
    public static String actionName = "%ACTION_NAME%";
    public static String videoViewId = "%VIDEO_VIEW_ID%";
    public static String elementUrl = "%ELEMENT_URL%";
    public static String durationType = "%DURATION_TYPE%";
    public static String duration = "%DURATION%";
    /**
     * Filled from getOsName when defaults load.
     */
    public static String platform = "%PLATFORM%";
    public static String type = "%TYPE%";
    public static String appEventType = "%APP_EVENT_TYPE%";
    public static String idPlaceholder = "%ID%";
    public static String platformAppId = "%PLATFORM_APP_ID%";
    public static String platformAppVersion = "%PLATFORM_APP_V%";
    public static String appId = "%APP_ID%";
    public static String trackFlag = "%TRACK_FLAG%";
    public static String mediaVersion = "%MEDIA_VER%";
    public static String referrerAdId = "%REFERRER_AD_ID%";
    /**
     * Also used as the shared-preferences key that keeps the device ID across launches.
     */
    public static String deviceId = "%DEVICE_ID%";
    public static String deviceModel = "%DEVICE_MODEL%";
    public static String deviceVersion = "%DEVICE_VERSION%";
    public static String clientHeight = "%CLIENT_HEIGHT%";
    public static String clientWidth = "%CLIENT_WIDTH%";
    public static String clientTime = "%CLIENT_TIME%";
    public static String clientOffset = "%CLIENT_OFFSET%";
    public static String homeId = "%HOME_ID%";
    public static String latitude = "%LATITUDE%";
    public static String longitude = "%LONGITUDE%";
    public static String connectionType = "%CONNECTION_TYPE%";
    public static String carrier = "%CARRIER%";
    public static String sdkVersion = "%SDK_V%";
    public static String userId = "%USER_ID%";
    public static String macroC1 = "%C1%";
    public static String macroC2 = "%C2%";
}
