package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import app.data.remote.search.SearchRepository;
import app.data.repo.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractor;

public final class OutOfPackageNbcAuthModule_ProvideInteractorFactory implements Factory<OutOfPackageNbcAuthInteractor> {
  public static OutOfPackageNbcAuthInteractor provideInteractor(OutOfPackageNbcAuthModule instance,
      UserRepository userRepository, SearchRepository searchRepository) {
    // Fails fast if the module ever returns null; the interactor needs both repositories to be
    // supplied by the graph.
    return Preconditions.checkNotNull(instance.provideInteractor(userRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
