package com.cylara.nbctvapp.bff.di;

import com.cylara.core.data.search.repository.SearchRepository;
import app.data.repo.UserRepository;
import com.cylara.nbctvapp.bff.interactor.BffContentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module and rejects a null interactor, since the provider method is not nullable.
 */
public final class BffInteractorFactory implements Factory<BffContentInteractor> {
  public static BffContentInteractor provideInteractor(BffModule instance,
      UserRepository userRepository, SearchRepository searchRepository, String urlAlias) {
    return Preconditions.checkNotNull(instance.provideInteractor(userRepository, searchRepository, urlAlias), "Cannot return null from a non-@Nullable @Provides method");
  }
}
