package com.cylara.nbctvapp.profile.di;

import android.app.Application;

import com.cylara.nbctvapp.profile.actions.ProfileActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ProfileActions from ProfileModule and refuses a null result.
 */
public final class ProvideRepositoryFactory implements Factory<ProfileActions> {
    public static ProfileActions provideRepository(ProfileModule profileModule, Application application) {
        ProfileActions provided = profileModule.provideRepository(application);
        // Throws NullPointerException with this message if the module returns null, so consumers
        // never receive a null repository.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
