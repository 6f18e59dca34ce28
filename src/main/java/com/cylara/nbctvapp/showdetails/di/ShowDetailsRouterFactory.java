/*
 * Supplies the show-details router by calling the module's provideRouter, which builds a new
 * ShowDetailsRouterImpl, and rejecting a null result. With no other inputs, get() and the static
 * provideShowDetailsRouter do the same work.
 */
package com.cylara.nbctvapp.showdetails.di;

import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowDetailsRouterFactory implements Factory<ShowDetailsRouter> {
  private final ShowDetailsModule module;

  public ShowDetailsRouterFactory(ShowDetailsModule module) {
    this.module = module;
  }

  public static ShowDetailsRouterFactory create(ShowDetailsModule module) {
    return new ShowDetailsRouterFactory(module);
  }

  public static ShowDetailsRouter provideShowDetailsRouter(ShowDetailsModule module) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowDetailsRouter get() {
    return provideShowDetailsRouter(module);
  }
}
