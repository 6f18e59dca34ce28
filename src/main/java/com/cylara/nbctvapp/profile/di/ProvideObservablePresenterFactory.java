/*
 * Supplies an InstanceViewModelFactory that wraps an AuthViewModel2. get() first takes the
 * presenter from the injected provider. It then passes the presenter through the static
 * provideObservablePresenter to ProfileModule, which throws NullPointerException rather than
 * return null.
 */
package com.cylara.nbctvapp.profile.di;

import javax.inject.Provider;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.auth.AuthViewModel2;

import dagger.internal.Factory;

public final class ProvideObservablePresenterFactory implements Factory<InstanceViewModelFactory<AuthViewModel2>> {
    private final ProfileModule profileModule;

    private final Provider<AuthViewModel2> authViewModel2Provider;

    public ProvideObservablePresenterFactory(ProfileModule profileModule, Provider<AuthViewModel2> authViewModel2Provider) {
        this.profileModule = profileModule;
        this.authViewModel2Provider = authViewModel2Provider;
    }

    @Override
    public InstanceViewModelFactory<AuthViewModel2> get() {
        // The provider is queried on each get(), so the wrapped presenter is whatever that
        // provider yields at that moment.
        return provideObservablePresenter(profileModule, authViewModel2Provider.get());
    }

    public static ProvideObservablePresenterFactory create(ProfileModule profileModule, Provider<AuthViewModel2> authViewModel2Provider) {
        return new ProvideObservablePresenterFactory(profileModule, authViewModel2Provider);
    }

    public static InstanceViewModelFactory<AuthViewModel2> provideObservablePresenter(ProfileModule profileModule, AuthViewModel2 authViewModel2) {
        // The module result is held as a raw InstanceViewModelFactory and returned under the typed
        // signature unchanged.
        InstanceViewModelFactory provided = profileModule.provideObservablePresenter(authViewModel2);
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }
}
