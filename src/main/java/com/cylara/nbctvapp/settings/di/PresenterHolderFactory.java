/*
 * Wraps an already-built AboutPresenter in an InstanceViewModelFactory. get() asks its provider
 * for a presenter and passes it to PresenterModule.providePresenterHolder. When that provider is
 * AboutPresenterFactory, each get() therefore wraps a newly built presenter instead of reusing
 * one.
 */
package com.cylara.nbctvapp.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.settings.presenter.AboutPresenter;

public final class PresenterHolderFactory implements Factory<InstanceViewModelFactory<AboutPresenter>> {
    private final Provider<AboutPresenter> presenterProvider;

    public PresenterHolderFactory(Provider<AboutPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public InstanceViewModelFactory<AboutPresenter> get() {
        return providePresenterHolder(presenterProvider.get());
    }

    public static PresenterHolderFactory create(Provider<AboutPresenter> presenterProvider) {
        return new PresenterHolderFactory(presenterProvider);
    }

    public static InstanceViewModelFactory<AboutPresenter> providePresenterHolder(AboutPresenter presenter) {
        InstanceViewModelFactory<AboutPresenter> providedInstance = PresenterModule.providePresenterHolder(presenter);
        // A null holder from the module is turned into a NullPointerException with the message
        // below.
        Preconditions.checkNotNull(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return (InstanceViewModelFactory)providedInstance;
    }
}
