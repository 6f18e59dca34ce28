/*
 * Supplies AlgoliaSearchClient by taking a Context from its provider on every get and passing it
 * to SearchModule.provideLogicDependency.
 */
package com.cylara.nbctvapp.search.di;

import android.content.Context;

import com.cylara.logic.network.AlgoliaSearchClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextDependencyFactory implements Factory<AlgoliaSearchClient> {
  private final SearchModule module;

  private final Provider<Context> contextProvider;

  public ContextDependencyFactory(SearchModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlgoliaSearchClient get() {
    return provideLogicDependency(module, contextProvider.get());
  }

  public static AlgoliaSearchClient provideLogicDependency(SearchModule instance, Context context) {
    // Static so the client can be built without a factory instance; a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLogicDependency(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
