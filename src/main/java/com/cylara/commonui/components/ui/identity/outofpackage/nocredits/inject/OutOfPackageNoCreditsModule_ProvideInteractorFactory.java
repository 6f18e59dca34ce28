package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import app.data.repo.UserRepository;

import core.data.repository.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractor;

public final class OutOfPackageNoCreditsModule_ProvideInteractorFactory implements Factory<OutOfPackageNoCreditsInteractor> {
  public static OutOfPackageNoCreditsInteractor proxyProvideInteractor(
      OutOfPackageNoCreditsModule instance, UserRepository userRepository,
      SearchRepository searchRepository) {
    // Passes the repositories through and rejects a null interactor with an exception here.
    return Preconditions.checkNotNull(instance.provideInteractor(userRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
