/*
 * Supplies ProfileActions that ProfileModule.provideRepository builds from the Application. That
 * Application comes from the injected provider on each get(). The static provideRepository holds
 * the logic, so it can also be called with an Application already in hand.
 */
package com.cylara.nbctvapp.profile.di;

import javax.inject.Provider;
import android.app.Application;

import com.cylara.nbctvapp.profile.actions.ProfileActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory implements Factory<ProfileActions> {
    private final ProfileModule profileModule;

    private final Provider<Application> applicationProvider;

    public ProvideRepositoryFactory(ProfileModule profileModule, Provider<Application> applicationProvider) {
        this.profileModule = profileModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ProfileActions get() {
        return provideRepository(profileModule, applicationProvider.get());
    }

    public static ProvideRepositoryFactory create(ProfileModule profileModule, Provider<Application> applicationProvider) {
        return new ProvideRepositoryFactory(profileModule, applicationProvider);
    }

    public static ProfileActions provideRepository(ProfileModule profileModule, Application application) {
        ProfileActions provided = profileModule.provideRepository(application);
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null, the same outcome as the explicit null checks in the other factories
        // here.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
