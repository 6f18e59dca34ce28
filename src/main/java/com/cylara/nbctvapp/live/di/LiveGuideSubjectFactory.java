/*
 * Supplies a LiveGuideEventsSubject from LivePlayerModule.createGuideEventsSubject. That method
 * takes no inputs and builds a new subject on every call, so consumers share one subject only if
 * they receive the same instance.
 */
package com.cylara.nbctvapp.live.di;

import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveGuideSubjectFactory implements Factory<LiveGuideEventsSubject> {
  private final LivePlayerModule module;

  public LiveGuideSubjectFactory(LivePlayerModule module) {
    this.module = module;
  }

  @Override
  public LiveGuideEventsSubject get() {
    return provideGuideEventsSubject(module);
  }

  public static LiveGuideSubjectFactory create(LivePlayerModule module) {
    return new LiveGuideSubjectFactory(module);
  }

  public static LiveGuideEventsSubject provideGuideEventsSubject(LivePlayerModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(instance.createGuideEventsSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
