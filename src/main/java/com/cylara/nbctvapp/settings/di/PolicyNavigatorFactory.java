/*
 * Dagger factory for PolicyNavigator. get() takes the Application from its provider and hands it
 * to PresenterModule.provideNavigator, which wraps it in a new PolicyNavigatorImpl, so each call
 * returns a separate instance.
 */
package com.cylara.nbctvapp.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.Application;

import com.cylara.nbctvapp.settings.cache.PolicyNavigator;

public final class PolicyNavigatorFactory implements Factory<PolicyNavigator> {
    private final Provider<Application> applicationProvider;

    public PolicyNavigatorFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PolicyNavigator get() {
        return provideNavigator(applicationProvider.get());
    }

    public static PolicyNavigatorFactory create(Provider<Application> applicationProvider) {
        return new PolicyNavigatorFactory(applicationProvider);
    }


    public static PolicyNavigator provideNavigator(Application application) {
        PolicyNavigator providedInstance = PresenterModule.provideNavigator(application);
        // A null from the module becomes a NullPointerException here instead of reaching the
        // presenter.
        Preconditions.checkNotNull(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return (PolicyNavigator)providedInstance;
    }
}
