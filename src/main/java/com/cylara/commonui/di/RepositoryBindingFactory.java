/*
 * Exposes a DefaultUserRepository under the UserRepository interface. Each get() takes the
 * concrete repository from its provider and runs it through the static bindRepository. That method
 * calls AppModule.bindRepository, null-checks the repository it was given, and returns that same
 * object.
 */
package com.cylara.commonui.di;

import app.data.repo.DefaultUserRepository;
import app.data.repo.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryBindingFactory implements Factory<UserRepository> {
  private final AppModule module;

  private final Provider<DefaultUserRepository> repository;

  public RepositoryBindingFactory(AppModule module, Provider<DefaultUserRepository> repository) {
    this.module = module;
    this.repository = repository;
  }

  @Override
  public UserRepository get() {
    return bindRepository(module, repository.get());
  }

  public static RepositoryBindingFactory create(
      AppModule module, Provider<DefaultUserRepository> repository) {
    return new RepositoryBindingFactory(module, repository);
  }

  public static UserRepository bindRepository(AppModule instance, DefaultUserRepository repository) {
    // The module's return value is not used, and the argument itself is what gets returned.
    instance.bindRepository(repository);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
