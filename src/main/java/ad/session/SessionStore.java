/*
 * Keeps a process-wide map from macro tokens to session values, which fillMacros reads.
 * loadDefaults seeds it: one group of tokens is set to null for values put later, the rest come
 * from DeviceInfo and the controller's context, so initialize must have stored a context first.
 * The device ID is persisted in default shared preferences and stays the same across launches,
 * while the app session ID is regenerated on every loadDefaults call.
 */
package ad.session;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ad.core.AdController;
import ad.device.DeviceInfo;

import java.util.HashMap;

public class SessionStore {
    /**
     * Accepts null values, so get cannot tell an absent token from a null one.
     */
    private HashMap<String, Object> values = new HashMap<String, Object>();
    private static SessionStore instance = new SessionStore();

    private SessionStore() {
    }

    public static SessionStore getInstance() {
        return instance;
    }

    /**
     * HashMap.clone copies the map but not the values; callers must cast the returned Object.
     */
    public Object snapshot() { return values.clone(); }

    public Object get(String key) { return values.get(key); }

    public void put(String key, Object val) { values.put(key, val); }

    /**
     * Calling again overwrites every listed token, including values put earlier into the null
     * group.
     */
    public void loadDefaults() {

        values.put(Macros.type, null);
        values.put(Macros.appEventType, null);
        values.put(Macros.referrerAdId, null);
        values.put(Macros.campaignId, null);
        values.put(Macros.creativeId, null);
        values.put(Macros.lineItemId, null);
        values.put(Macros.adUnit1, null);
        values.put(Macros.adUnit2, null);
        values.put(Macros.macroC1, null);
        values.put(Macros.macroC2, null);
        values.put(Macros.macroC3, null);
        values.put(Macros.meta, null);
        values.put(Macros.macroC4, null);
        values.put(Macros.macroC5, null);
        values.put(Macros.pageId, null);
        values.put(Macros.referrerPageId, null);
        values.put(Macros.actionType, null);
        values.put(Macros.actionName, null);
        values.put(Macros.elementUrl, null);
        values.put(Macros.durationType, null);
        values.put(Macros.duration, null);
        values.put(Macros.sessionId, null);
        values.put(Macros.videoViewId, null);
        values.put(Macros.mediaVersion, null);
        values.put(Macros.userId, null);
        values.put(Macros.homeId, null);
        values.put(Macros.latitude, null);
        values.put(Macros.longitude, null);
        values.put(Macros.referrerSessionId, null);

        values.put(Macros.platformAppId, DeviceInfo.getInstance().getAppPackageName(AdController.getInstance().getContext()));
        values.put(Macros.platformAppVersion, DeviceInfo.getInstance().getAppVersionName(AdController.getInstance().getContext()));
        values.put(Macros.sdkVersion, DeviceInfo.getInstance().getLibraryVersion());
        // Stored as a boxed Boolean, like the Integer screen sizes and offset, not as text.
        values.put(Macros.trackFlag, DeviceInfo.getInstance().isAdTrackingLimited());
        // Null if the background advertising-ID lookup has not finished yet.
        values.put(Macros.advertiserId, DeviceInfo.getInstance().getAdvertisingId());
        values.put(Macros.deviceModel, DeviceInfo.getInstance().getModel());
        values.put(Macros.deviceVersion, DeviceInfo.getInstance().getApiLevel());
        values.put(Macros.clientWidth, DeviceInfo.getInstance().getScreenWidth(AdController.getInstance().getContext()));
        values.put(Macros.clientHeight, DeviceInfo.getInstance().getScreenHeight(AdController.getInstance().getContext()));
        values.put(Macros.appSessionId, DeviceInfo.getInstance().generateSessionId());
        values.put(Macros.connectionType, DeviceInfo.getInstance().getNetworkId(AdController.getInstance().getContext()));
        values.put(Macros.carrier, DeviceInfo.getInstance().getCarrierName(AdController.getInstance().getContext()));
        values.put(Macros.platform, DeviceInfo.getInstance().getOsName());
        values.put(Macros.clientOffset, DeviceInfo.getInstance().getTimezoneOffset());
        values.put(Macros.appId, DeviceInfo.getInstance().getTrackingId());

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AdController.getInstance().getContext());
        // A missing preference means first run, so a new ID is made and saved.
        String existingId =  pref.getString(Macros.deviceId, null);

        if(existingId == null) {
            existingId = DeviceInfo.getInstance().generateUuid();
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(Macros.deviceId, existingId);
            // apply writes in the background; the in-memory ID below is used at once either way.
            editor.apply();
        }

        values.put(Macros.deviceId, existingId);
    }
}
