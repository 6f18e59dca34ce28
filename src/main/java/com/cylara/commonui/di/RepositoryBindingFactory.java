package com.cylara.commonui.di;

import app.data.repo.DefaultUserRepository;
import app.data.repo.UserRepository;
import c.c.c_2;
import c.c.f_2;
import e.a.a_2;

public final class RepositoryBindingFactory implements c_2<UserRepository> {
  private final AppModule module;

  private final a_2<DefaultUserRepository> repository;

  public RepositoryBindingFactory(AppModule module, a_2<DefaultUserRepository> repository) {
    this.module = module;
    this.repository = repository;
  }

  @Override
  public UserRepository get() {
    return bindRepository(module, repository.get());
  }

  public static RepositoryBindingFactory create(
      AppModule module, a_2<DefaultUserRepository> repository) {
    return new RepositoryBindingFactory(module, repository);
  }

  /**
   * The module's result is ignored; the repository passed in is checked and returned directly.
   */
  public static UserRepository bindRepository(AppModule instance, DefaultUserRepository repository) {
    instance.bindRepository(repository);
    f_2.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
