package com.cylara.nbctvapp.bff.di;

import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Never null in practice, because getUrlAlias substitutes "" for a missing extra.
 */
public final class MovieUrlAliasFactory implements Factory<String> {
  public static String provideUrlAlias(BffModule instance, MovieDetailsActivity activity) {
    return Preconditions.checkNotNull(instance.getUrlAlias(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
