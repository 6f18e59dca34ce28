/*
 * Supplies an ActionTracker by delegating to ProfileModule.provideActionTracker. get() and the
 * static provideActionTracker run the same path, and create only wraps the constructor. A null
 * from the module becomes a NullPointerException, so callers never receive null.
 */
package com.cylara.nbctvapp.profile.di;

import com.cylara.nbctvapp.profile.tracking.ActionTracker;

import dagger.internal.Factory;

public final class ProvideActionTrackerFactory implements Factory<ActionTracker> {
    private final ProfileModule profileModule;

    public ProvideActionTrackerFactory(ProfileModule profileModule) {
        this.profileModule = profileModule;
    }

    @Override
    public ActionTracker get() {
        return provideActionTracker(profileModule);
    }

    public static ProvideActionTrackerFactory create(ProfileModule profileModule) {
        return new ProvideActionTrackerFactory(profileModule);
    }

    public static ActionTracker provideActionTracker(ProfileModule profileModule) {
        ActionTracker provided = profileModule.provideActionTracker();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }
}
