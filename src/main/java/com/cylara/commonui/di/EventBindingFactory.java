/*
 * Supplies a RemoteModule by handing out the RemoteDataSource instance taken from trackerProvider,
 * so consumers asking for RemoteModule get that same object.
 */
package com.cylara.commonui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.remote.RemoteDataSource;
import app.remote.RemoteModule;
import javax.inject.Provider;

public final class EventBindingFactory implements Factory<RemoteModule> {
  private final NetworkModule module;

  private final Provider<RemoteDataSource> trackerProvider;

  public EventBindingFactory(NetworkModule module, Provider<RemoteDataSource> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RemoteModule get() {
    return proxyBindEventTracker(module, trackerProvider.get());
  }

  public static EventBindingFactory create(NetworkModule module,
      Provider<RemoteDataSource> trackerProvider) {
    return new EventBindingFactory(module, trackerProvider);
  }

  public static RemoteModule proxyBindEventTracker(NetworkModule instance,
      RemoteDataSource tracker) {
    // bindEventTracker returns its argument unchanged, so the tracker passed in is what gets
    // null-checked and returned. A null from trackerProvider ends in NullPointerException.
    instance.bindEventTracker(tracker);
    return Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
  }
}
