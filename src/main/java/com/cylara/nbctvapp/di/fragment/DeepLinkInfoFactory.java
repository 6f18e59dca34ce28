/*
 * Supplies the DeeplinkData for a ShowsFragment. get obtains the fragment from its provider, and
 * FragmentModule.provideDeepLinkInfo reads the deep link values out of that fragment's arguments.
 */
package com.cylara.nbctvapp.di.fragment;

import com.cylara.commonui.deeplink.DeeplinkData;
import com.cylara.nbctvapp.shows.ui.ShowsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeepLinkInfoFactory implements Factory<DeeplinkData> {
  private final FragmentModule module;

  private final Provider<ShowsFragment> fragmentProvider;

  public DeepLinkInfoFactory(FragmentModule module, Provider<ShowsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static DeepLinkInfoFactory create(FragmentModule module,
      Provider<ShowsFragment> fragmentProvider) {
    return new DeepLinkInfoFactory(module, fragmentProvider);
  }

  public static DeeplinkData provideDeepLinkInfo(FragmentModule instance, ShowsFragment fragment) {
    // The module returns an empty DeeplinkData rather than null when the fragment has no
    // arguments, so this check does not trip for a fragment without arguments.
    return Preconditions.checkNotNull(instance.provideDeepLinkInfo(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeeplinkData get() {
    return provideDeepLinkInfo(module, fragmentProvider.get());
  }
}
