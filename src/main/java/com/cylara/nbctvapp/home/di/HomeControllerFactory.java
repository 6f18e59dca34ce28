/*
 * Supplies an InstanceViewModelFactory wrapping HomeViewModel2. get takes a presenter from its
 * provider and hands it to the static provideHomeController, which calls HomeModule and rejects a
 * null result. The class has no create method, so it is built through its constructor.
 */
package com.cylara.nbctvapp.home.di;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.home.viewmodel.HomeViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeControllerFactory implements Factory<InstanceViewModelFactory<HomeViewModel2>> {
  private final HomeModule module;

  private final Provider<HomeViewModel2> presenterProvider;

  public HomeControllerFactory(HomeModule module, Provider<HomeViewModel2> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InstanceViewModelFactory<HomeViewModel2> get() {
    // Whether the same HomeViewModel2 is wrapped each time depends on presenterProvider, since it
    // is asked anew on every call.
    return provideHomeController(module, presenterProvider.get());
  }

  public static InstanceViewModelFactory<HomeViewModel2> provideHomeController(HomeModule instance, HomeViewModel2 presenter) {
    return Preconditions.checkNotNull(
            instance.provideHomeController(presenter),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
