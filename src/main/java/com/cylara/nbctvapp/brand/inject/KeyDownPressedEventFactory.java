/*
 * Supplies a KeyDownPressedEvent through BrandLandingModule.provideKeyDownPressedEvent. Like the
 * other no-argument factories here, it holds only the module.
 */
package com.cylara.nbctvapp.brand.inject;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyDownPressedEventFactory implements Factory<KeyDownPressedEvent> {
  private final BrandLandingModule module;

  public KeyDownPressedEventFactory(BrandLandingModule module) {
    this.module = module;
  }

  @Override
  public KeyDownPressedEvent get() {
    // Each call reaches the module, which returns a new KeyDownPressedEvent.
    return proxyProvideKeyDownPressedEvent(module);
  }

  public static KeyDownPressedEventFactory create(BrandLandingModule module) {
    return new KeyDownPressedEventFactory(module);
  }

  public static KeyDownPressedEvent proxyProvideKeyDownPressedEvent(BrandLandingModule instance) {
    // A null event from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideKeyDownPressedEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
