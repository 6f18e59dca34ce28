/*
 * Wraps the live player view model in an InstanceViewModelFactory: get() first resolves the view
 * model from its provider, then hands it to the module's createPresenterHolder, rejecting a null
 * result. The module and the provider are fixed at construction.
 */
package com.cylara.nbctvapp.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.liveplayer.viewmodel.LivePlayerViewModel2;
import javax.inject.Provider;

public final class PresenterHolderFactory
    implements Factory<InstanceViewModelFactory<LivePlayerViewModel2>> {
  private final LivePlayerModule component;

  /**
   * Resolved on every get() call, so each holder wraps whatever view model the provider yields at
   * that moment rather than one fixed when this factory was built.
   */
  private final Provider<LivePlayerViewModel2> presenterProvider;

  public PresenterHolderFactory(LivePlayerModule component,
      Provider<LivePlayerViewModel2> presenterProvider) {
    this.component = component;
    this.presenterProvider = presenterProvider;
  }

  public static PresenterHolderFactory create(LivePlayerModule component,
      Provider<LivePlayerViewModel2> presenterProvider) {
    return new PresenterHolderFactory(component, presenterProvider);
  }

  public static InstanceViewModelFactory<LivePlayerViewModel2> providePresenterHolder(
      LivePlayerModule component, LivePlayerViewModel2 presenter) {
    return Preconditions.checkNotNull(component.createPresenterHolder(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InstanceViewModelFactory<LivePlayerViewModel2> get() {
    return providePresenterHolder(component, presenterProvider.get());
  }
}
