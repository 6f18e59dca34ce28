package com.cylara.nbctvapp.settings.di;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.settings.presenter.AboutPresenter;

/**
 * Adds a non-null check on the holder that PresenterModule returns; the cast does not change the
 * value.
 */
public final class PresenterHolderFactory implements c.c.c_2<InstanceViewModelFactory<AboutPresenter>> {
    public static InstanceViewModelFactory<AboutPresenter> providePresenterHolder(AboutPresenter presenter) {
        InstanceViewModelFactory<AboutPresenter> providedInstance = PresenterModule.providePresenterHolder(presenter);
        c.c.f_2.a(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return (InstanceViewModelFactory)providedInstance;
    }
}
