/*
 * Dagger members injector for MainActivity: injectMembers fills only keyDownEvent, taking a fresh
 * value from its provider on each call. The androidInjector field is set only through the separate
 * static injectAndroidInjector. Both helpers write the package-private fields directly, so the
 * activity must be in this package.
 */
package com.cylara.nbctvapp.ui.main.view;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<KeyDownPressedEvent> keyDownPressedEventProvider;

  public MainActivityMembersInjector(Provider<KeyDownPressedEvent> keyDownPressedEventProvider) {
    this.keyDownPressedEventProvider = keyDownPressedEventProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<KeyDownPressedEvent> keyDownPressedEventProvider) {
    return new MainActivityMembersInjector(keyDownPressedEventProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectKeyDownPressedEvent(instance, keyDownPressedEventProvider.get());
  }

  public static void injectKeyDownPressedEvent(MainActivity instance, KeyDownPressedEvent keyDownEvent) {
    instance.keyDownEvent = keyDownEvent;
  }

  /**
   * Not called from injectMembers; a caller must invoke it before androidInjector() is used.
   */
  public static void injectAndroidInjector(MainActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
