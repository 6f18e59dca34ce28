/*
 * Supplies the ShowsContract binding, which needs no inputs; get hands the stored module to the
 * static helper, which rejects a null result.
 */
package com.cylara.nbctvapp.di.fragment;

import com.cylara.nbctvapp.shows.contract.ShowsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<ShowsContract> {
  private final FragmentModule module;

  public NavigatorFactory(FragmentModule module) {
    this.module = module;
  }

  public static NavigatorFactory create(FragmentModule module) {
    return new NavigatorFactory(module);
  }

  public static ShowsContract provideNavigator(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowsContract get() {
    // The module builds a new ShowsContractImpl on each call, so two get calls return two separate
    // objects.
    return provideNavigator(module);
  }
}
