/*
 * Dagger factory that builds a new SharedPreferenceStore on each get call. It takes the
 * SharedPreferences from its provider at that moment rather than at construction.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class SharedPreferenceStoreFactory implements dagger.internal.Factory<SharedPreferenceStore> {
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public SharedPreferenceStoreFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static helper equivalent to the constructor.
     */
    public static SharedPreferenceStoreFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new SharedPreferenceStoreFactory(preferencesProvider);
    }

    @Override
    public SharedPreferenceStore get() {
        return new SharedPreferenceStore(preferencesProvider.get());
    }
}
