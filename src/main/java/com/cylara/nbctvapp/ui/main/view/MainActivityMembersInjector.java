package com.cylara.nbctvapp.ui.main.view;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;

public final class MainActivityMembersInjector implements c.b_2<MainActivity> {
  /**
   * Supplies the key handler that onKeyDown uses; it must be set before any key event arrives.
   */
  public static void injectKeyDownPressedEvent(MainActivity instance, KeyDownPressedEvent keyDownEvent) {
    instance.keyDownEvent = keyDownEvent;
  }
}
