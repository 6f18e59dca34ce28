package com.cylara.commonui.di;

import app.data.search.cache.SearchRepository;
import c.c.c_2;
import c.c.f_2;

public final class CacheFactory implements c_2<SearchRepository> {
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

  /**
   * The module creates a new DefaultSearchRepository on each call, so instances are not shared
   * through this factory.
   */
  public static SearchRepository provideCache(AppModule instance) {
    SearchRepository repository = instance.provideCache();
    f_2.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
