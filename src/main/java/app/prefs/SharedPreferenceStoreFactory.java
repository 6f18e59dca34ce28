package app.prefs;

import android.content.SharedPreferences;

/**
 * Creates a new SharedPreferenceStore on every get(); the store itself holds only the preferences
 * handed in.
 */
public final class SharedPreferenceStoreFactory implements c.c.c_2<SharedPreferenceStore> {
    private final e.a.a_2<SharedPreferences> preferencesProvider;

    public SharedPreferenceStoreFactory(e.a.a_2<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static SharedPreferenceStoreFactory create(e.a.a_2<SharedPreferences> preferencesProvider) {
        return new SharedPreferenceStoreFactory(preferencesProvider);
    }

    @Override
    public SharedPreferenceStore get() {
        // The SharedPreferences instance comes from the provider each time, so callers share
        // whatever instance it supplies.
        return new SharedPreferenceStore(preferencesProvider.get());
    }
}
