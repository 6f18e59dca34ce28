/*
 * Dagger-style factory for the String page alias. The get method takes a MovieDetailsActivity from
 * its provider and asks BffModule.getUrlAlias to read the alias from that activity's intent.
 */
package com.cylara.nbctvapp.bff.di;

import javax.inject.Provider;
import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovieUrlAliasFactory implements Factory<String> {
  private final BffModule instance;

  private final Provider<MovieDetailsActivity> activityProvider;

  public MovieUrlAliasFactory(BffModule instance, Provider<MovieDetailsActivity> activityProvider) {
    this.instance = instance;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // An activity must be available from the provider when this is called, because the alias is
    // read from its intent.
    return provideUrlAlias(instance, activityProvider.get());
  }

  public static MovieUrlAliasFactory create(BffModule instance, Provider<MovieDetailsActivity> activityProvider) {
    return new MovieUrlAliasFactory(instance, activityProvider);
  }

  public static String provideUrlAlias(BffModule instance, MovieDetailsActivity activity) {
    // This check throws if getUrlAlias returns null. A missing extra goes through the module's
    // empty-string fallback first, so a missing extra alone does not reach this check as null.
    return Preconditions.checkNotNull(instance.getUrlAlias(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
