/*
 * Dagger factory that creates a new DefaultUserRepository on every get(), pulling the GraphQL
 * service, preference store and remote module from their providers at that moment. The static
 * create method gives the same construction as the constructor.
 */
package app.data.repo;

import app.data.repo.remote.GraphQlService;
import app.prefs.PreferenceStore;
import app.remote.RemoteModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserRepositoryFactory implements Factory<DefaultUserRepository> {
    private final Provider<GraphQlService> graphQlServiceProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<RemoteModule> remoteModuleProvider;

    public DefaultUserRepositoryFactory(Provider<GraphQlService> graphQlServiceProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<RemoteModule> remoteModuleProvider) {
        this.graphQlServiceProvider = graphQlServiceProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.remoteModuleProvider = remoteModuleProvider;
    }

    @Override
    public DefaultUserRepository get() {
        // Providers are read at call time, not in the constructor, so creating the factory does
        // not build any dependency.
        return new DefaultUserRepository(graphQlServiceProvider.get(), preferenceStoreProvider.get(), remoteModuleProvider.get());
    }

    public static DefaultUserRepositoryFactory create(Provider<GraphQlService> graphQlServiceProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<RemoteModule> remoteModuleProvider) {
        return new DefaultUserRepositoryFactory(graphQlServiceProvider, preferenceStoreProvider, remoteModuleProvider);
    }
}
