/*
 * Adapts FragmentModule's analytics binding to Dagger's Factory interface. The constructor or
 * create stores the module and an Application provider; each get pulls the Application and passes
 * it to the static provideAppRepository, which delegates to the module.
 */
package com.cylara.nbctvapp.di.fragment;

import android.app.Application;
import com.cylara.nbctvapp.shows.analytics.ShowsAnalytics2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ShowsAnalytics2 from the Application supplied by the provider each time get is called.
 */
public final class AppRepositoryFactory implements Factory<ShowsAnalytics2> {
  private final FragmentModule module;

  private final Provider<Application> applicationProvider;

  public AppRepositoryFactory(FragmentModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppRepositoryFactory create(FragmentModule module,
      Provider<Application> applicationProvider) {
    return new AppRepositoryFactory(module, applicationProvider);
  }

  public static ShowsAnalytics2 provideAppRepository(FragmentModule instance,
      Application application) {
    // Throws NullPointerException with the given message if the module returns null, so a caller
    // never receives a null ShowsAnalytics2.
    return Preconditions.checkNotNull(instance.provideAppRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowsAnalytics2 get() {
    // The Application provider is consulted on every call rather than once at construction.
    return provideAppRepository(module, applicationProvider.get());
  }
}
