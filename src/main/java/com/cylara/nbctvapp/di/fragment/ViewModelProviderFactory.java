/*
 * Wraps a BrandViewModel in an InstanceViewModelFactory. get asks the presenter provider for a
 * view model, passes it to FragmentModule.provideViewModelProvider, and rejects a null result with
 * NullPointerException.
 */
package com.cylara.nbctvapp.di.fragment;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.brand.BrandViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelProviderFactory implements Factory<InstanceViewModelFactory<BrandViewModel>> {
  private final FragmentModule module;

  /**
   * Called once per get, so each returned InstanceViewModelFactory holds the BrandViewModel the
   * provider gave at that moment.
   */
  private final Provider<BrandViewModel> fragmentPresenterProvider;

  public ViewModelProviderFactory(FragmentModule module,
      Provider<BrandViewModel> fragmentPresenterProvider) {
    this.module = module;
    this.fragmentPresenterProvider = fragmentPresenterProvider;
  }

  public static ViewModelProviderFactory create(FragmentModule module,
      Provider<BrandViewModel> fragmentPresenterProvider) {
    return new ViewModelProviderFactory(module, fragmentPresenterProvider);
  }

  /**
   * Lets a caller that already holds a BrandViewModel build the wrapper without going through
   * providers.
   */
  public static InstanceViewModelFactory<BrandViewModel> provideViewModelProvider(
      FragmentModule instance, BrandViewModel fragmentPresenter) {
    return Preconditions.checkNotNull(instance.provideViewModelProvider(fragmentPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InstanceViewModelFactory<BrandViewModel> get() {
    return provideViewModelProvider(module, fragmentPresenterProvider.get());
  }
}
