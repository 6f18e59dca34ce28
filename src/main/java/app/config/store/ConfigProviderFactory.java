/*
 * Dagger factory that binds the ConfigProvider interface to its implementation: it takes a
 * ConfigProviderImpl from its provider and returns it through the network module, which hands back
 * the same object.
 */
package app.config.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProviderFactory implements Factory<ConfigProvider>
{
private final NetworkModule module;
private final Provider<ConfigProviderImpl> configProviderImplProvider;

public ConfigProviderFactory(final NetworkModule module, final Provider<ConfigProviderImpl> provider) {
    this.module = module;
    this.configProviderImplProvider = provider;
}

public ConfigProvider get() {
    return provideConfigProvider(this.module, this.configProviderImplProvider.get());
}

public static ConfigProvider provideConfigProvider(final NetworkModule networkModule, final ConfigProviderImpl configProviderImpl) {
    // The cast narrows to the bound interface; a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull((ConfigProvider)networkModule.provideConfigProvider(configProviderImpl), "Cannot return null from a non-@Nullable @Provides method");
}
}
