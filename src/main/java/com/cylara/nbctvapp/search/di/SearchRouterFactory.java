/*
 * Supplies SearchRouter by calling SearchModule.provideSearchRouter.
 */
package com.cylara.nbctvapp.search.di;

import com.cylara.commonui.components.ui.search.router.SearchRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRouterFactory implements Factory<SearchRouter> {
  private final SearchModule module;

  public SearchRouterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchRouter get() {
    return provideSearchRouter(module);
  }

  public static SearchRouter provideSearchRouter(SearchModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
