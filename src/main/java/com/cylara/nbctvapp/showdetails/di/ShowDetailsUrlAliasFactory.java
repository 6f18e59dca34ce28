/*
 * Produces the url alias String by handing the ShowDetailsActivity from its Provider to the
 * module's provideUrlAlias, which reads the "urlAlias" intent extra. get() looks the activity up
 * at call time, so that Provider must be able to supply the activity before any alias is
 * requested.
 */
package com.cylara.nbctvapp.showdetails.di;

import com.cylara.nbctvapp.ui.showdetails.view.ShowDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShowDetailsUrlAliasFactory implements Factory<String> {
  private final ShowDetailsModule module;

  private final Provider<ShowDetailsActivity> activityProvider;

  public ShowDetailsUrlAliasFactory(ShowDetailsModule module,
      Provider<ShowDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ShowDetailsUrlAliasFactory create(ShowDetailsModule module,
      Provider<ShowDetailsActivity> activityProvider) {
    return new ShowDetailsUrlAliasFactory(module, activityProvider);
  }

  public static String provideUrlAlias(ShowDetailsModule module, ShowDetailsActivity view) {
    // A missing extra gives null, and this check turns it into a NullPointerException with the
    // message, so an activity started without "urlAlias" fails here instead of handing null on.
    return Preconditions.checkNotNull(module.provideUrlAlias(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideUrlAlias(module, activityProvider.get());
  }
}
