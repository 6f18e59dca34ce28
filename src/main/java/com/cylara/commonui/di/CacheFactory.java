/*
 * Supplies a SearchRepository by calling AppModule.provideCache on each get(), which yields a new
 * DefaultSearchRepository every time. A null result is rejected with a NullPointerException.
 */
package com.cylara.commonui.di;

import app.data.search.cache.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<SearchRepository> {
  private final AppModule module;

  public CacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SearchRepository get() {
    return provideCache(module);
  }

  public static CacheFactory create(AppModule module) {
    return new CacheFactory(module);
  }

  public static SearchRepository provideCache(AppModule instance) {
    SearchRepository repository = instance.provideCache();
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
