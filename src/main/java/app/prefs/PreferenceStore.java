package app.prefs;

/**
 * Read and write access to user preferences; getters may return null when a key has never been
 * written.
 */
public interface PreferenceStore {

    /**
     * Sets the preferred language for the user.
     */
    void setPreferredLanguage(String language);

    /**
     * Returns broadcast coast type from preferences.
     */
    String getBroadcastCoastType();

    /**
     * Sets the last played channel's callsign.
     */
    void setLastPlayedChannel(String callsign);

    /**
     * Returns the last played Live channel callsign.
     */
    String getLastPlayedChannel();

    /**
     * Returns determined callsign from preferences.
     */
    String getCallsign();

    /**
     * Returns current broadcast region.
     */
    String getBroadcastRegion();

    /**
     * Returns preferred language from preferences.
     */
    String getPreferredLanguage();

    /**
     * Returns telemundo callsign from preferences.
     */
    String getTelemundoCallsign();

}
