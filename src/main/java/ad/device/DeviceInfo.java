/*
 * Gathers device, app and environment facts for the session macros and resolves macro templates
 * into concrete values. Most getters read Android system data from the context passed in;
 * getScreenSize uses the controller's stored context instead. The advertising ID is fetched on a
 * background task and cached in adInfo, so ID and tracking-limit queries return null or false
 * until it finishes. fillMacros merges a template object with caller options and the SessionStore,
 * which loadDefaults fills from these getters.
 */
package ad.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import ad.core.AdController;
import ad.session.SessionStore;

import ad.player.PlayerManager;

import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DeviceInfo {
    private static DeviceInfo instance = new DeviceInfo();
    /**
     * Written by the background task and read on caller threads; stays null if the lookup never
     * succeeds.
     */
    AdvertisingIdClient.Info adInfo = null;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() { return instance; }

    /**
     * The upper-case form is what SessionStore persists as the device ID; generateSessionId keeps
     * lower case for the per-launch session.
     */
    public String generateUuid() {
        UUID uniql = UUID.randomUUID();
        return uniql.toString().toUpperCase();
    }

    public String generateSessionId() {
        UUID uniql = UUID.randomUUID();
        return uniql.toString();
    }

    public String getScreenSize() {
        int width = getScreenWidth(AdController.getInstance().getContext());
        int height = getScreenHeight(AdController.getInstance().getContext());
        // A 1080 by 1920 pixel display gives "1080,1920".
        return String.format("%s,%s", width, height);
    }

    public String getNetworkId(Context context)
    {
        // Returning null when offline leaves the connection-type macro null.
        if(ConnectivityHelper.isConnected(context)) {
            return ConnectivityHelper.getConnectionType(context);
        }

        return null;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public String getApiLevel() {
        // getSdkLevel returns the same SDK_INT string, e.g. "30" for both.
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public String getSdkLevel() { return Integer.toString(Build.VERSION.SDK_INT); }

    public String getOsName() {
        return "android";
    }

    public String getLibraryVersion() {
        return "1.0.4";
    }

    public boolean isAdTrackingLimited() {
        // Reports false, not limited, while the advertising info is still unloaded.
        if(adInfo != null) {
            return adInfo.isLimitAdTrackingEnabled();
        }

        return false;
    }

    public void loadAdvertisingId(Context context) {
        new AdvertisingIdTask(context).execute();
    }

    public String getAdvertisingId() {
        if(adInfo != null) {
            return adInfo.getId();
        }

        return null;
    }

    public String getAppName(Context context){
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        String packageName = getPackageName(context);

        try {
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }

        // Falls back to "(unknown)" when the package lookup fails.
        String name = (String)(ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
        return name;
    }

    public String getManufacturer() { return android.os.Build.MANUFACTURER; }

    public String getModel () { return android.os.Build.MODEL; }

    public String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public String getAppVersionName(Context context) {
        String versionName = null;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        }
        catch(Exception ex) {

        }

        // Null on any failure, so the app-version macro may be null.
        return versionName;
    }

    public long getCurrentTimeMillis(){
        return new Date().getTime();
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    public String getAppVersionCode(Context context) {
        String versionCode = "";

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
            // A versionCode of 42 becomes "42"; a failed lookup leaves "".
            versionCode = String.format("%s", pInfo.versionCode);
        }
        catch(PackageManager.NameNotFoundException ex) {

        }

        return versionCode;
    }

    public int getTimezoneOffset() {
        // Result is minutes east of UTC: a raw offset of 3600000 ms plus 3600000 ms of DST gives
        // 7200000 ms, which is 120 minutes.
        TimeZone tz = new GregorianCalendar().getTimeZone();
        long offset = tz.getRawOffset();

        // Add the DST savings when daylight time is in effect
        if (tz.inDaylightTime(new Date()))
            offset += tz.getDSTSavings();

        // Convert in minutes
        int offSetIntMins = (int) (offset / 1000 / 60);

        return offSetIntMins;
    }

    public String getTrackingId() {
        // Reads the id query parameter of the player URL set in initialize, so a URL ending in
        // ?id=abc yields "abc", and null when the parameter is absent.
        String appUrl = PlayerManager.getInstance().getUrl();
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(appUrl);
        return sanitizer.getValue("id");
    }

    public String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getSimOperatorName();
        String operatorName = manager.getNetworkOperatorName();

        // Empty strings count as absent, so the SIM operator wins, then the network operator, else
        // null.
        if(carrierName.length() > 0) {
            return carrierName;
        }

        if(operatorName.length() > 0) {
            return operatorName;
        }

        return null;
    }

    // Nested objects pick their entry for the rule; other values come from the custom options,
    // then from the session store for % macros, else stay as given.
    public JSONObject fillMacros(JSONObject values, JSONObject customOptions, String rule) {
        JSONObject macroObj = new JSONObject();

        // Each key is handled inside its own try, so an exception skips only that key and leaves
        // it out of the result.
        for(int i = 0; i < values.names().length(); i++) {
            try {
                Object value = null;
                String propValue = values.get(values.names().getString(i)).toString();
                String key = values.names().getString(i);

                // Nested objects are detected by their text form; with rule "tablet",
                // {"phone":"320","tablet":"768"} yields "768", while a missing rule leaves value
                // null.
                if(propValue.startsWith("{") && propValue.endsWith("}")) {
                    JSONObject objRules = values.getJSONObject(values.names().getString(i));

                    if(objRules.has(rule)) {
                        value = objRules.getString(rule);
                    }
                }
                else {
                    if(customOptions.has(key)) {
                        value = customOptions.getString(key);
                    }
                    else if(propValue.contains("%")) {
                        // The whole value is the lookup key, so only an exact token such as
                        // "%SESSION_ID%" resolves; text around the token finds nothing and gives
                        // null.
                        value = SessionStore.getInstance().get(propValue);
                    }
                    else {
                        value = values.get(values.names().getString(i));
                    }
                }

                // With org.json, putting null drops the key, so unresolved entries are absent
                // rather than null.
                macroObj.put(key, value);
            }
            catch (Exception ex) {}
        }

        return macroObj;
    }

    public boolean isValidUrl(String url) {
        final Pattern URL_PATTERN = Patterns.WEB_URL;
        // The whole string must match, so a bare host with a path passes while text containing
        // spaces fails.
        return URL_PATTERN.matcher(url).matches();
    }

    /**
     * Fills the outer adInfo off the main thread; on any caught failure adInfo keeps its previous
     * value.
     */
    private class AdvertisingIdTask extends AsyncTask<Void, Void, Void> {
        private Context context;

        public AdvertisingIdTask(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... contexts) {
            Context ctx = this.context;

            // Below this API level no lookup is attempted and adInfo stays as it was.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){

                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
                } catch (IOException e) {
                } catch (GooglePlayServicesNotAvailableException e) {
                } catch (IllegalStateException e) {
                } catch (GooglePlayServicesRepairableException e) {
                }
            }

            return null;
        }
    }
}
