/*
 * Dagger factory that turns a MainViewModel2 into an InstanceViewModelFactory: get() takes a view
 * model from presenterProvider and passes it to MainModule.createPresenterWrapper.
 */
package com.cylara.nbctvapp.main.di;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.main.viewmodel.MainViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainWrapperFactory implements Factory<InstanceViewModelFactory<MainViewModel2>> {
  private final MainModule module;

  private final Provider<MainViewModel2> presenterProvider;

  public MainWrapperFactory(MainModule module,
      Provider<MainViewModel2> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InstanceViewModelFactory<MainViewModel2> get() {
    // The provider is asked on each call, so unless it caches, every wrapper is built around its
    // own newly made view model; a null wrapper from the module throws NullPointerException.
    return createPresenterWrapper(module, presenterProvider.get());
  }

  public static MainWrapperFactory create(MainModule module,
      Provider<MainViewModel2> presenterProvider) {
    return new MainWrapperFactory(module, presenterProvider);
  }

  public static InstanceViewModelFactory<MainViewModel2> createPresenterWrapper(MainModule instance,
      MainViewModel2 viewModel) {
    return Preconditions.checkNotNull(instance.createPresenterWrapper(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
