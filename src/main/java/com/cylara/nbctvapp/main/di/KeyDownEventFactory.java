/*
 * Dagger factory that hands out KeyDownPressedEvent objects by calling
 * MainModule.provideKeyDownEvent; each get() calls the module again, which builds a new event, and
 * a null from the module becomes a NullPointerException carrying the message shown.
 */
package com.cylara.nbctvapp.main.di;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyDownEventFactory implements Factory<KeyDownPressedEvent> {
  private final MainModule module;

  public KeyDownEventFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public KeyDownPressedEvent get() {
    return provideKeyDownEvent(module);
  }

  public static KeyDownEventFactory create(MainModule module) {
    return new KeyDownEventFactory(module);
  }

  public static KeyDownPressedEvent provideKeyDownEvent(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideKeyDownEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
