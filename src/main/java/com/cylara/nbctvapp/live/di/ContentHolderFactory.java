/*
 * Produces a ContentHolder by delegating to LivePlayerModule.createContentHolder, which takes no
 * dependencies and builds a new NowPlayingState on every call.
 */
package com.cylara.nbctvapp.live.di;

import com.cylara.nbctvapp.live.cache.ContentHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentHolderFactory implements Factory<ContentHolder> {
  private final LivePlayerModule module;

  public ContentHolderFactory(LivePlayerModule module) {
    this.module = module;
  }

  @Override
  public ContentHolder get() {
    return provideContentHolder(module);
  }

  public static ContentHolderFactory create(LivePlayerModule module) {
    return new ContentHolderFactory(module);
  }

  public static ContentHolder provideContentHolder(LivePlayerModule instance) {
    // A null from the module fails here with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.createContentHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
