/*
 * Stores and reads the user's language and live-channel and broadcast values in Android
 * SharedPreferences under fixed string keys. Each getter returns null when its key is absent,
 * except the preferred language, which defaults to "en".
 */
package app.prefs;

import android.content.SharedPreferences;

public class SharedPreferenceStore implements PreferenceStore {

    private final SharedPreferences preferences;

    public SharedPreferenceStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public void setPreferredLanguage(String language) {
        // commit writes synchronously on the calling thread, so the new language is persisted
        // before this returns; its boolean result is ignored.
        preferences.edit().putString("user_preferred_language", language).commit();
    }

    @Override
    public void setLastPlayedChannel(String callsign) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString("live_last_played_channel", callsign).apply();
    }

    @Override
    public String getLastPlayedChannel() {
        return preferences.getString("live_last_played_channel", null);
    }

    @Override
    public String getCallsign() {
        return preferences.getString("callsign", null);
    }

    @Override
    public String getBroadcastRegion() {
        return preferences.getString("broadcastRegion", null);
    }

    @Override
    public String getPreferredLanguage() {
        return preferences.getString("user_preferred_language", "en");
    }

    @Override
    public String getTelemundoCallsign() {
        return preferences.getString("telemundocallsign", null);
    }

    @Override
    public String getBroadcastCoastType() {
        return preferences.getString("broadcastCoastType", null);
    }


}
