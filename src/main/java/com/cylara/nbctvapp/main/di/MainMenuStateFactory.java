/*
 * Dagger factory for MenuStateController that calls MainModule.provideMenuStateController on each
 * get().
 */
package com.cylara.nbctvapp.main.di;

import com.cylara.nbctvapp.menu.MenuStateController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainMenuStateFactory implements Factory<MenuStateController> {
  private final MainModule module;

  public MainMenuStateFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MenuStateController get() {
    // Every call yields a new controller with its own state LiveData; screens exchange menu
    // commands only if they hold the same instance, so one result has to be reused.
    return provideMenuStateController(module);
  }

  public static MainMenuStateFactory create(MainModule module) {
    return new MainMenuStateFactory(module);
  }

  public static MenuStateController provideMenuStateController(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideMenuStateController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
