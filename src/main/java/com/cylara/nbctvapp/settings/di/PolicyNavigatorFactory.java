package com.cylara.nbctvapp.settings.di;

import android.app.Application;

import com.cylara.nbctvapp.settings.cache.PolicyNavigator;

/**
 * Checks that the navigator from PresenterModule is not null before returning it.
 */
public final class PolicyNavigatorFactory implements c.c.c_2<PolicyNavigator> {

    public static PolicyNavigator provideNavigator(Application application) {
        PolicyNavigator providedInstance = PresenterModule.provideNavigator(application);
        c.c.f_2.a(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return (PolicyNavigator)providedInstance;
    }
}
