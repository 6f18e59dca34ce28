/*
 * Supplies GraphQlService by returning the GraphQlRepository instance obtained from
 * repositoryProvider, so on each get the interface and the repository resolve to one object.
 */
package com.cylara.commonui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.repo.remote.GraphQlRepository;
import app.data.repo.remote.GraphQlService;
import javax.inject.Provider;

public final class RepositoryBindingFactory2 implements Factory<GraphQlService> {
  private final NetworkModule module;

  private final Provider<GraphQlRepository> repositoryProvider;

  public RepositoryBindingFactory2(NetworkModule module,
      Provider<GraphQlRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GraphQlService get() {
    return proxyBindRepository(module, repositoryProvider.get());
  }

  public static RepositoryBindingFactory2 create(NetworkModule module,
      Provider<GraphQlRepository> repositoryProvider) {
    return new RepositoryBindingFactory2(module, repositoryProvider);
  }

  public static GraphQlService proxyBindRepository(NetworkModule instance,
      GraphQlRepository repository) {
    // bindRepository returns its argument unchanged, so the repository passed in is what gets
    // null-checked and returned. A null from repositoryProvider ends in NullPointerException here.
    instance.bindRepository(repository);
    return Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
