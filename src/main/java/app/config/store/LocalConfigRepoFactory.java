/*
 * Dagger factory binding the LocalConfigRepo interface to LocalConfigRepoImpl: the implementation
 * comes from its provider and passes through the network module unchanged.
 */
package app.config.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalConfigRepoFactory implements Factory<LocalConfigRepo>
{
private final NetworkModule module;
private final Provider<LocalConfigRepoImpl> localConfigRepoImplProvider;

public LocalConfigRepoFactory(final NetworkModule module, final Provider<LocalConfigRepoImpl> provider) {
    this.module = module;
    this.localConfigRepoImplProvider = provider;
}

public LocalConfigRepo get() {
    return provideLocalConfigRepo(this.module, this.localConfigRepoImplProvider.get());
}

public static LocalConfigRepo provideLocalConfigRepo(final NetworkModule networkModule, final LocalConfigRepoImpl localConfigRepoImpl) {
    // The cast narrows to the bound interface; a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull((LocalConfigRepo)networkModule.provideLocalConfigRepo(localConfigRepoImpl), "Cannot return null from a non-@Nullable @Provides method");
}
}
