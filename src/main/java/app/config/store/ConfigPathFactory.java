/*
 * Dagger factory that reads the selected config path from shared preferences through the network
 * module and rejects a null result.
 */
package app.config.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigPathFactory implements Factory<String>
{
private final NetworkModule module;
private final Provider<SharedPreferences> prefsProvider;

public ConfigPathFactory(final NetworkModule module, final Provider<SharedPreferences> provider) {
    this.module = module;
    this.prefsProvider = provider;
}

public String get() {
    return provideConfigPath(this.module, this.prefsProvider.get());
}

public static String provideConfigPath(final NetworkModule networkModule, final SharedPreferences sharedPreferences) {
    // An unset preference yields the module's empty-string default, which passes this check; only
    // a null would throw.
    return Preconditions.checkNotNull(networkModule.provideConfigPath(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
}
}
