/*
 * Dagger factory for MenuSelectionState that calls MainModule.provideSelectionState.
 */
package com.cylara.nbctvapp.main.di;

import com.cylara.nbctvapp.menu.MenuSelectionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainSelectionStateFactory implements Factory<MenuSelectionState> {
  private final MainModule module;

  public MainSelectionStateFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MenuSelectionState get() {
    // Each call creates a new selection state that starts at HOME with no deep link, so code that
    // must agree on the selected item has to share one result.
    return provideSelectionState(module);
  }

  public static MainSelectionStateFactory create(MainModule module) {
    return new MainSelectionStateFactory(module);
  }

  public static MenuSelectionState provideSelectionState(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideSelectionState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
