/*
 * Dagger factory binding RemoteConfigRepo to RemoteConfigRepoImpl: the implementation from its
 * provider is returned through the network module, which passes it back unchanged.
 */
package app.config.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigRepoFactory implements Factory<RemoteConfigRepo>
{
private final NetworkModule module;
private final Provider<RemoteConfigRepoImpl> configRepoImplProvider;

public RemoteConfigRepoFactory(final NetworkModule module, final Provider<RemoteConfigRepoImpl> provider) {
    this.module = module;
    this.configRepoImplProvider = provider;
}

public RemoteConfigRepo get() {
    return provideRemoteConfigRepo(this.module, this.configRepoImplProvider.get());
}

public static RemoteConfigRepo provideRemoteConfigRepo(final NetworkModule networkModule, final RemoteConfigRepoImpl configRepoImpl) {
    // The cast narrows to the bound interface; a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull((RemoteConfigRepo)networkModule.provideRemoteConfigRepo(configRepoImpl), "Cannot return null from a non-@Nullable @Provides method");
}
}
