/*
 * Supplies the LivePlayerEventsSubject from LivePlayerModule.createEventsSubject, which returns a
 * new subject per call. The handlers and the view model built in LivePlayerModule all take this
 * type, so they see the same events only if they are given one instance.
 */
package com.cylara.nbctvapp.live.di;

import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePlayerEventsSubjectFactory implements Factory<LivePlayerEventsSubject> {
  private final LivePlayerModule module;

  public LivePlayerEventsSubjectFactory(LivePlayerModule module) {
    this.module = module;
  }

  @Override
  public LivePlayerEventsSubject get() {
    return provideEventsSubject(module);
  }

  public static LivePlayerEventsSubjectFactory create(LivePlayerModule module) {
    return new LivePlayerEventsSubjectFactory(module);
  }

  public static LivePlayerEventsSubject provideEventsSubject(LivePlayerModule instance) {
    return Preconditions.checkNotNull(instance.createEventsSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
