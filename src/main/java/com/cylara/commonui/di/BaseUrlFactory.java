/*
 * Supplies the back end base URL by delegating to NetworkModule.provideBaseUrl, which reads it
 * from the AppConfig singleton rather than from an injected dependency.
 */
package com.cylara.commonui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public BaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideBaseUrl(module);
  }

  public static BaseUrlFactory create(NetworkModule module) {
    return new BaseUrlFactory(module);
  }

  /**
   * A null URL from the config becomes a NullPointerException here instead of reaching consumers.
   */
  public static String proxyProvideBaseUrl(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
